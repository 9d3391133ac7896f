package com.torlevex.musen.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.torlevex.musen.R;

/**
 * Centred dialog, 4/5 of the screen wide, whose content comes from initView(). initView() runs
 * inside the constructor, so it must not read fields of the subclass.
 */
public abstract class CenterDialog {

    protected Context context;
    protected Dialog dialog;

    public CenterDialog(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ScreenUtils.getScreenWidth() * 4 / 5,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(initView(), layoutParams);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        dialog.setCanceledOnTouchOutside(true);
    }

    public abstract View initView();

    public void showDialog() {
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (!isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void cancelDialog() {
        if (!isFinishing() && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * The dialog's own screen, not whichever screen was created last.
     */
    private boolean isFinishing() {
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
