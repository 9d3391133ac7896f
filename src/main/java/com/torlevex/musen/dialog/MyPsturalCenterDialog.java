/*
 * Centred dialog that shows a preview image, an optional play button and a grid of TestContentBean
 * choices. It hands the chosen bean to a dialogcallback when OK is tapped. The constructor stores
 * the inputs and init builds the whole view: type 1 hides the play button, while type 2 shows it
 * and makes it open PlayLoactionVideo with the local video path. Tapping a grid cell records the
 * bean and tells the adapter which position was picked, and OK passes that bean, or the first one
 * if none was tapped. The close icon dismisses, No cancels, and OK leaves the dialog open.
 */
package com.torlevex.musen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.torlevex.musen.R;
import com.torlevex.musen.android.activity.PlayLoactionVideo;
import com.torlevex.musen.android.adapter.MyPsturalCenterDialogAdapter;
import com.torlevex.musen.android.bean.TestContentBean;
import com.torlevex.musen.utils.GlideUtils;

import java.util.List;

public class MyPsturalCenterDialog {

    protected Context mContext;
    private Dialog dialog;
    private List<TestContentBean> data;
    private GridView gridView;
    private ImageView ivdismiss;
    private ImageView ivpic;
    private ImageView ivplay;
    private TextView tvok, tvno;
    private TextView tv_title;
    private MyPsturalCenterDialogAdapter madapter;
    /**
     * The last bean tapped in the grid; it stays null until the user taps one.
     */
    private TestContentBean bean;
    /**
     * Must be set before OK is tapped, because the OK handler calls it without a null check.
     */
    private dialogcallback listener;
    private boolean isShowFour = true;
    private String VideoFistPath;
    /**
     * 1 hides the play button and 2 shows it; any other value leaves the visibility from the
     * layout.
     */
    private int type;
    private String LocationVideoPath;


    public void setListener(dialogcallback listener) {
        this.listener = listener;
    }

    /**
     * VideoFist is the preview image path, and LocationVideoPath is handed to the player when type
     * is 2.
     */
    public MyPsturalCenterDialog(Context context, List<TestContentBean> data, String VideoFist, int type, String LocationVideoPath) {
        this.mContext = context;
        this.data = data;
        this.VideoFistPath = VideoFist;
        this.type = type;
        this.LocationVideoPath = LocationVideoPath;
        init();
    }

    private void init() {
        dialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        View view = LayoutInflater.from(mContext).inflate(R.layout.postural_dialog, null);
        //将布局设置给Dialog
        // 4/5 of the screen width in pixels. For example, 1080 px gives 864 px.
        int widthPx = ScreenUtils.getScreenWidth() * 4 / 5;
        dialog.setContentView(view, new LinearLayout.LayoutParams(widthPx,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.promptdialog_anim);
            dialogWindow.setGravity(Gravity.CENTER);
            // Touches outside the dialog do not close it.
            dialog.setCanceledOnTouchOutside(false);
        }
        gridView = view.findViewById(R.id.gv_item);
        ivdismiss = view.findViewById(R.id.iv_dismiss_dialog);
        ivpic = view.findViewById(R.id.iv_pic);
        ivplay = view.findViewById(R.id.iv_play);
        tvok = view.findViewById(R.id.tv_ok);
        tvno = view.findViewById(R.id.tv_no);
        tv_title = view.findViewById(R.id.tv_title);
        madapter = new MyPsturalCenterDialogAdapter(mContext, data);
        gridView.setAdapter(madapter);
        if (type == 1) {
            ivplay.setVisibility(View.GONE);
        } else if (type == 2) {
            ivplay.setVisibility(View.VISIBLE);
        }
        ivplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again on click, so with any type other than 2 the button does nothing,
                // even when it is visible.
                if (type == 2) {
                    Intent intent = new Intent(mContext, PlayLoactionVideo.class);
                    intent.putExtra("LocationVideoPath", LocationVideoPath);
                    mContext.startActivity(intent);
                }
            }
        });


        ivdismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        GlideUtils.show(ivpic, VideoFistPath, R.drawable.default_3to2);
        tvno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No uses cancel, so any cancel listener runs, while the close icon above only
                // dismisses.
                cancelDialog();
            }
        });
        tvok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Falls back to the first bean when nothing was tapped, so data must hold at least
                // one item.
                if (bean == null) {
                    listener.getValue(data.get(0));
                } else {
                    listener.getValue(bean);
                }
            }
        });

        gridView.setFocusable(true);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the bean from the adapter at the tapped position, then passes that
                // position to the adapter's chacktext.
                bean = (TestContentBean) parent.getAdapter().getItem(position);
                madapter.chacktext(position);

            }
        });
    }

    public void showDialog() {
        if (!dialog.isShowing()) {
            dialog.show();
        }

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

    /**
     * Changes the heading; works any time after construction.
     */
    public void setTitle(String str) {
        tv_title.setText(str);
    }

    /**
     * Receives the bean chosen when OK is tapped.
     */
    public interface dialogcallback {
        void getValue(TestContentBean bean);
    }

}
