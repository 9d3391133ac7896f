// Stand-in for FlycoDialog (not served): a bottom sheet listing items above a cancel button, built in code.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

public class ActionSheetDialog extends Dialog {

    private final String[] items;
    private int lvBgColor = Color.WHITE;
    private int itemTextColor = Color.BLACK;
    private int cancelTextColor = Color.BLACK;
    private OnOperItemClickL onOperItemClickL;

    /** {@code animateView} only served the library's open animation; it is not used here. */
    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context);
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(lvBgColor);
        listView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(itemTextColor);
                return tv;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read at click time: the callers set it after show(). They dismiss the dialog themselves.
                if (onOperItemClickL != null) {
                    onOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(listView);
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setTextColor(cancelTextColor);
        cancel.setTextSize(17f);
        cancel.setGravity(Gravity.CENTER);
        cancel.setBackgroundColor(lvBgColor);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        cancel.setPadding(0, pad, 0, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = pad / 2;
        root.addView(cancel, lp);
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        this.onOperItemClickL = onOperItemClickL;
    }

    /** No title is drawn by this stand-in; the callers all hide it. */
    public ActionSheetDialog isTitleShow(boolean titleShow) {
        return this;
    }

    public ActionSheetDialog lvBgColor(int color) {
        this.lvBgColor = color;
        return this;
    }

    public ActionSheetDialog itemTextColor(int color) {
        this.itemTextColor = color;
        return this;
    }

    /** Colour of the cancel text. */
    public ActionSheetDialog cancelText(int color) {
        this.cancelTextColor = color;
        return this;
    }

    /**
     * The height is ignored here, so the list keeps the platform ListView divider, unlike
     * FlycoDialog, which draws a divider of the given dp height between items.
     */
    public ActionSheetDialog dividerHeight(float heightDp) {
        return this;
    }
}
