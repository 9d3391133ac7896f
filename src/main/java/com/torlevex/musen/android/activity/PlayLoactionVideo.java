/*
 * Plays a single video whose path arrives in the launching intent under "LocationVideoPath", using
 * the NormalVideoControl from the layout returned by initView. initData configures the player's
 * buttons and fullscreen behaviour, then passes the path to startPlay, which releases other
 * players and sets this one up with a cover image. An empty path only shows a toast. Lifecycle
 * callbacks resume, pause and release playback through GSYVideoManager.
 */
package com.torlevex.musen.android.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.torlevex.musen.R;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.lvy.widget.NormalVideoControl;
import com.torlevex.musen.utils.GlideUtils;

public class PlayLoactionVideo extends BaseActivity {

    @BindView(R.id.videoPlayer)
    NormalVideoControl videoPlayer;
String locationvideopaht;
    @Override
    protected void initData() {
        initVideoPlayer();


        locationvideopaht = getIntent().getStringExtra("LocationVideoPath");

        // TextUtils.isEmpty covers both null and "", so only a non-empty path reaches startPlay.
        if (!TextUtils.isEmpty(locationvideopaht)) {
            startPlay(locationvideopaht, "");
        }else{
            toastShow("视频链接异常");
        }
    }

    /**
     * 初始化播放器
     */
    private void initVideoPlayer() {
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(view -> videoPlayer.startWindowFullscreen(PlayLoactionVideo.this, true, true));
        videoPlayer.getBackButton().setOnClickListener(view -> onBackPressed());
        videoPlayer.getTitleTextView().setVisibility(View.GONE);//设置不可见
        videoPlayer.getBackButton().setVisibility(View.GONE);  //设置不可见

        //设置旋转
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setShowFullAnimation(false);
        //是否需要屏幕锁定功能
        videoPlayer.setNeedLockFull(true);
        //视频宽度大于手机宽度时
        videoPlayer.setAutoFullWithSize(true);

    }


    /**
     * 开始播放
     */
    private void startPlay(String videoPath, String coverUrl) {
        if (videoPath!=null) {
            // Releasing all players first leaves only this one active in the shared
            // GSYVideoManager.
            GSYVideoManager.releaseAllVideos();
            videoPlayer.setUp(videoPath, true, "");

            //自定义封面
            ImageView imageView = new ImageView(mContext);
            // A new cover view is built on each call, cropped to fill, with default_3to2 as the
            // fallback image.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.show(imageView, coverUrl, R.drawable.default_3to2);
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.setThumbPlay(false);//设置缩略图不可播放

        }else{
            ToastUtils.showShort("播放链接异常");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is dropped before release so no player events reach this destroyed
        // activity.
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 全屏变小屏
     */
    @Override
    public void onBackPressed() {
        // When this returns true it has just closed the fullscreen window, so one press only
        // shrinks the video and the next finishes the activity.
        if (GSYVideoManager.backFromWindowFull(PlayLoactionVideo.this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int initView() {
        return R.layout.activity_play_loaction_view;
    }
}
