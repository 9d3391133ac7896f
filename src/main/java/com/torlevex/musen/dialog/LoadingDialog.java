/*
 * Small modal loading dialog: a progress wheel whose colour changes on a timer, plus one line of
 * text. The constructor inflates the layout, starts the colour timer, sizes the window to a
 * fraction of the screen and blocks the back key. Callers set the text with setLoadingText and
 * then show the dialog like any other Dialog.
 */
package com.torlevex.musen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torlevex.musen.R;
import com.torlevex.musen.view.loading.ProgressHelper;
import com.torlevex.musen.view.loading.ProgressWheel;

public class LoadingDialog extends Dialog {

    private Context context;
    private TextView tv_prompt;

    private ProgressWheel iv_Img;
    /**
     * Starts at -1, so the first tick moves it to 0.
     */
    private int colorIndex = -1; // 当前颜色序号

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoaingDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loadingdialog, null);
        setContentView(view);
        iv_Img = view.findViewById(R.id.iv_Img);

        final ProgressHelper mProgressHelper = new ProgressHelper(context);
        mProgressHelper.setProgressWheel(iv_Img);

        // The timer starts when the dialog is constructed, not when show() is called. It ticks
        // every 800 ms for 8.8 s in total, and after that the colour stays where it is. A dialog
        // kept and shown again later, as BaseLazyFragment does, keeps the last colour.
        new CountDownTimer(8800, 800) {// 每800毫秒切换一次进度条颜色
            public void onTick(long millisUntilFinished) {
                // Modulo 7 keeps colorIndex in 0..6, one value per case. Cases 2 and 6 use the same color.
                colorIndex = (colorIndex + 1) % 7;
                switch (colorIndex) {
                    case 0:
                        mProgressHelper.setBarColor(context.getResources().getColor(R.color.blue_btn_bg_color));
                        break;

                    case 1:
                        mProgressHelper.setBarColor(context.getResources().getColor(R.color.material_deep_teal_50));
                        break;

                    case 2:
                        mProgressHelper.setBarColor(context.getResources().getColor(R.color.success_stroke_color));
                        break;

                    case 3:
                        mProgressHelper.setBarColor(context.getResources().getColor(R.color.material_deep_teal_20));
                        break;

                    case 4:
                        mProgressHelper.setBarColor(context.getResources().getColor(R.color.material_blue_grey_80));
                        break;

                    case 5:
                        mProgressHelper.setBarColor(context.getResources().getColor(R.color.warning_stroke_color));
                        break;

                    case 6:
                        mProgressHelper.setBarColor(context.getResources().getColor(R.color.success_stroke_color));
                        break;
                }
            }

            public void onFinish() {
                colorIndex = -1;
            }
        }.start();
        tv_prompt = view.findViewById(R.id.tv_prompt);


        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setWindowAnimations(R.style.promptdialog_anim);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The window is a third of the screen wide and a sixth of it high; on a 1080 x 2400
        // display that is 360 x 400 px.
        wl.width = dm.widthPixels / 3;
        wl.height = dm.heightPixels / 6;
        window.setAttributes(wl);
        //点击返回按钮不消失
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            // Consumes both the down and up events of the back key; every other key falls through
            // to the default handling.
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                /*返回true则拦截*/
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Works any time after construction, because initView has already found tv_prompt.
     */
    public void setLoadingText(String loadingText) {
        tv_prompt.setText(loadingText);
    }
}
