/*
 * Bottom sheet that lists JLbean names for the user to pick one. init builds a Dialog placed near
 * the bottom, shows each bean's name as a row, and caps the list height when there are more than
 * four entries. Unlike the FitnessNumber sheet, it keeps the initial scroll position. The item
 * click listener from setListener is attached only in showDialog, so set it before showing.
 * dismissDialog and cancelDialog do nothing unless the dialog is showing.
 */
package com.torlevex.musen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.JLbean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class MyBottomJLDialog {
    protected Context mContext;
    private Dialog dialog;
    private List<JLbean> data;
    private ListView listView;
    private android.widget.AdapterView.OnItemClickListener listener;
    /**
     * Still true when init runs, because field initializers run before the constructor body; only
     * setShowFour can lift the cap.
     */
    private boolean isShowFour = true;

    /**
     * The constructor applies the height cap; setting this flag afterwards applies or lifts it.
     */
    public void setShowFour(boolean showFour) {
        isShowFour = showFour;
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // With the flag on and more than four entries, the height is fixed at 190 dp. Otherwise
        // the list wraps its content, even if it was capped before.
        params.height = showFour && data.size() > 4 ? SizeUtils.dp2px(190) : ViewGroup.LayoutParams.WRAP_CONTENT;
        listView.setLayoutParams(params);
    }

    public void setListener(android.widget.AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public MyBottomJLDialog(Context context, List<JLbean> data) {
        this.mContext = context;
        this.data = data;
        init();
    }

    private void init() {
        dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_listview, null);
        //将布局设置给Dialog
        dialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.bottom_anim);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            // The offset is four fifths of the screen height in integer math: a 2000 px tall
            // screen gives 1600.
            lp.y = ScreenUtils.getScreenHeight() * 4 / 5;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.onWindowAttributesChanged(lp);
            //设置点击外围解散
            dialog.setCanceledOnTouchOutside(true);
        }

        listView = view.findViewById(R.id.listView);
        TextView tvcancel = view.findViewById(R.id.tv_cancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel also runs the dialog's cancel listener when one is set, which dismiss
                // would not.
                dialog.cancel();
            }
        });
        listView.setAdapter(new CommonAdapter<JLbean>(mContext, R.layout.item_select_list1, data) {
            @Override
            protected void convert(ViewHolder holder, JLbean jLbean, int i) {
                // Each row shows the name of the bean at that position.
                holder.setText(R.id.tv_name, data.get(i).getName());
            }
        });
        if (isShowFour) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // With four entries or fewer, the list height from the layout is kept.
            if (data.size() > 4) {
                params.height = SizeUtils.dp2px(190);
            }
            listView.setLayoutParams(params);
        }
    }

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // Attached again on each show, so the latest listener from setListener applies.
        listView.setOnItemClickListener(listener);

    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void cancelDialog() {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
    }
}
