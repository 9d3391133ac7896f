// Stand-in for FlycoDialog (not served): an alert dialog with optional title, content and 1-2 buttons built in code.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {

    private boolean titleShow = true;
    private String title = "温馨提示";
    private String content = "";
    private int titleTextColor = Color.BLACK, contentTextColor = Color.DKGRAY, dividerColor = Color.LTGRAY;
    private float titleTextSize = 18f, contentTextSize = 15f;
    private int contentGravity = Gravity.CENTER_VERTICAL;
    private int btnNum = 2;
    private String[] btnTexts = {"取消", "确定"};
    private int[] btnTextColors = {Color.BLACK};
    private float[] btnTextSizes = {15f};
    private int bgColor = Color.WHITE;
    private float cornerRadius = 3f, widthScale = 0.88f;
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        float dp = getContext().getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(cornerRadius * dp);
        root.setBackground(bg);
        int pad = (int) (15 * dp);
        if (titleShow) {
            TextView tvTitle = text(title, titleTextColor, titleTextSize);
            tvTitle.setPadding(pad, pad, pad, 0);
            root.addView(tvTitle);
        }
        TextView tvContent = text(content, contentTextColor, contentTextSize);
        tvContent.setGravity(contentGravity);
        tvContent.setPadding(pad, pad, pad, pad);
        root.addView(tvContent);
        View line = new View(getContext());
        line.setBackgroundColor(dividerColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) dp)));
        LinearLayout buttons = new LinearLayout(getContext());
        for (int i = 0; i < btnNum; i++) {
            final int index = i;
            TextView btn = text(i < btnTexts.length ? btnTexts[i] : "",
                    btnTextColors[Math.min(i, btnTextColors.length - 1)],
                    btnTextSizes[Math.min(i, btnTextSizes.length - 1)]);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(0, pad * 2 / 3, 0, pad * 2 / 3);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listeners are read at click time: the callers set them after show().
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        setContentView(root);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * widthScale),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String s, int color, float size) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextColor(color);
        tv.setTextSize(size);
        return tv;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    public NormalDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog titleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    public NormalDialog titleTextSize(float size) {
        this.titleTextSize = size;
        return this;
    }

    public NormalDialog contentTextColor(int color) {
        this.contentTextColor = color;
        return this;
    }

    public NormalDialog contentTextSize(float size) {
        this.contentTextSize = size;
        return this;
    }

    public NormalDialog contentGravity(int gravity) {
        this.contentGravity = gravity;
        return this;
    }

    /**
     * The count is silently clamped to one or two buttons in this stub, unlike FlycoDialog, which
     * accepts up to three and throws an IllegalStateException for a count outside one to three.
     * For example, btnNum(3) gives two buttons here, and btnNum(0) gives one.
     */
    public NormalDialog btnNum(int btnNum) {
        this.btnNum = Math.max(1, Math.min(btnNum, 2));
        return this;
    }

    public NormalDialog btnText(String... texts) {
        this.btnTexts = texts;
        return this;
    }

    /**
     * An empty array is ignored here, and buttons past the end of the array reuse its last colour,
     * unlike FlycoDialog, which throws when the array holds fewer than one or more than three
     * colours.
     */
    public NormalDialog btnTextColor(int... colors) {
        if (colors.length > 0) {
            this.btnTextColors = colors;
        }
        return this;
    }

    public NormalDialog btnTextSize(float... sizes) {
        if (sizes.length > 0) {
            this.btnTextSizes = sizes;
        }
        return this;
    }

    public NormalDialog dividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public NormalDialog bgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public NormalDialog cornerRadius(float radiusDp) {
        this.cornerRadius = radiusDp;
        return this;
    }

    public NormalDialog widthScale(float scale) {
        this.widthScale = scale;
        return this;
    }

    /** The pressed-state colour of the buttons is not drawn by this stand-in. */
    public NormalDialog btnPressColor(int color) {
        return this;
    }
}
