/*
 * Builds its layout in code. A missing path ends the activity with a toast. Otherwise a vertical
 * layout shows a 200dp cover image above the path text, and tapping the cover starts
 * PlayLoactionVideo with the path under the extra "LocationVideoPath".
 */
package com.torlevex.musen.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.torlevex.musen.R;
import com.torlevex.musen.utils.GlideUtils;

/**
 * Opened by HtmlActivity with the video recorded or picked there. Shows the video's screenshot
 * (when one is given) and path; tapping the screenshot plays the video.
 */
public class DailogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String videoPath = getIntent().getStringExtra(MediaRecorderActivity.VIDEO_URI);
        String screenshot = getIntent().getStringExtra(MediaRecorderActivity.VIDEO_SCREENSHOT);
        // finish does not stop onCreate, so the return keeps the views from being built for a null
        // or empty path.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.showShort("视频录制失败");
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 16dp converted to pixels, used both for the outer padding and for the gap above the
        // path.
        int padding = SizeUtils.dp2px(16);
        root.setPadding(padding, padding, padding, padding);

        ImageView cover = new ImageView(this);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Without a screenshot, the default_3to2 drawable is set directly.
        if (!TextUtils.isEmpty(screenshot)) {
            GlideUtils.showLocal(cover, screenshot, R.drawable.default_3to2);
        } else {
            cover.setImageResource(R.drawable.default_3to2);
        }
        //播放录制的视频
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoPath is final so this listener can capture it.
                startActivity(new Intent(DailogActivity.this, PlayLoactionVideo.class)
                        .putExtra("LocationVideoPath", videoPath));
            }
        });
        // Full width and a fixed 200dp height, which CENTER_CROP fills.
        root.addView(cover, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(200)));

        TextView tvPath = new TextView(this);
        tvPath.setText(videoPath);
        tvPath.setPadding(0, padding, 0, 0);
        root.addView(tvPath);

        setContentView(root);
    }
}
