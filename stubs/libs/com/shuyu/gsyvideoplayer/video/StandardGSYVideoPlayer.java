// Stand-in for GSYVideoPlayer (not served): a plain player view that plays through the platform VideoView.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Holds a VideoView, a cover (thumb) container, a top bar with back button and title, a centre
 * start/pause button and a full-screen button. The library's own decoders, caching, gestures,
 * screen lock and rotation are not rebuilt: full screen fills the activity's window in the
 * current orientation.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private VideoView videoView;
    private FrameLayout thumbContainer;
    private ImageView backButton;
    private TextView titleTextView;
    private ImageView startButton;
    private ImageView fullscreenButton;

    private String url;
    private int currentState = CURRENT_STATE_NORMAL;
    private boolean thumbPlay = true;
    private boolean pausedByHost;
    private VideoAllCallBack videoAllCallBack;

    // Where the player sat before full screen.
    private View placeholder;
    private boolean clearedFullscreenFlag;
    private boolean hidActionBar;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(CURRENT_STATE_AUTO_COMPLETE);
                if (videoAllCallBack != null) {
                    videoAllCallBack.onAutoComplete(url, titleTextView.getText());
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setState(CURRENT_STATE_ERROR);
                return true;
            }
        });

        thumbContainer = new FrameLayout(context);
        thumbContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thumbPlay) {
                    startPlayLogic();
                }
            }
        });
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        topBar.addView(titleTextView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == CURRENT_STATE_PLAYING) {
                    pause();
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    resume();
                } else {
                    startPlayLogic();
                }
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /**
     * Keeps the address and title for the next start. cacheWithPlay is not rebuilt: the VideoView
     * streams. Always true, as the library answers for a usable address.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (currentState != CURRENT_STATE_NORMAL) {
            release();
        }
        this.url = url;
        titleTextView.setText(title);
        return true;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether a tap on the cover starts playback. */
    public void setThumbPlay(boolean thumbPlay) {
        this.thumbPlay = thumbPlay;
    }

    /** Full-screen animation is not rebuilt. */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /** Sensor rotation is not rebuilt. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    /** The full-screen lock button is not rebuilt. */
    public void setNeedLockFull(boolean needLockFull) {
    }

    /** Full screen keeps the current orientation, so there is no landscape lock to apply. */
    public void setLockLand(boolean lockLand) {
    }

    /** Full screen keeps the current orientation whatever the video's size. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The address given to setUp, or null. */
    public String getUrl() {
        return url;
    }

    /** One of the CURRENT_STATE_ values. */
    public int getCurrentState() {
        return currentState;
    }

    /** Starts from the beginning; the player that played before is released. */
    public void startPlayLogic() {
        if (url == null) {
            return;
        }
        GSYVideoManager.setPlayingPlayer(this);
        pausedByHost = false;
        if (videoAllCallBack != null) {
            videoAllCallBack.onStartPrepared(url, titleTextView.getText());
        }
        videoView.setVideoPath(url);
        videoView.start();
        setState(CURRENT_STATE_PLAYING);
    }

    /** Pauses for the host's onPause; onVideoResume continues only what this paused. */
    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            pause();
            pausedByHost = true;
        }
    }

    public void onVideoResume() {
        if (pausedByHost && currentState == CURRENT_STATE_PAUSE) {
            resume();
        }
        pausedByHost = false;
    }

    /** Stops playback and shows the cover again; the address stays for the next start. */
    public void release() {
        videoView.stopPlayback();
        pausedByHost = false;
        setState(CURRENT_STATE_NORMAL);
    }

    private void pause() {
        videoView.pause();
        setState(CURRENT_STATE_PAUSE);
    }

    private void resume() {
        videoView.start();
        setState(CURRENT_STATE_PLAYING);
    }

    private void setState(int state) {
        currentState = state;
        boolean showCover = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_AUTO_COMPLETE;
        thumbContainer.setVisibility(showCover ? VISIBLE : GONE);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * Moves this player over the whole content of the activity; a placeholder with the same id
     * and size keeps its place. hideStatusBar hides the status bar, hideActionBar the platform
     * action bar if there is one. Called again while in full screen, it goes back.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean hideActionBar, boolean hideStatusBar) {
        if (placeholder != null) {
            exitWindowFullscreen();
            return this;
        }
        Activity activity = activityOf(context);
        ViewGroup parent = (ViewGroup) getParent();
        if (activity == null || parent == null) {
            return this;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        int position = videoView.getCurrentPosition();
        placeholder = new View(getContext());
        placeholder.setId(getId());
        int index = parent.indexOfChild(this);
        parent.removeView(this);
        parent.addView(placeholder, index, getLayoutParams());
        content.addView(this, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        keepPosition(position);
        if (hideStatusBar) {
            int flags = activity.getWindow().getAttributes().flags;
            clearedFullscreenFlag = (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (hideActionBar && activity.getActionBar() != null && activity.getActionBar().isShowing()) {
            activity.getActionBar().hide();
            hidActionBar = true;
        }
        GSYVideoManager.setFullscreenPlayer(this);
        if (videoAllCallBack != null) {
            videoAllCallBack.onEnterFullscreen(url, titleTextView.getText());
        }
        return this;
    }

    /** Puts the player back where the placeholder stands. */
    public void exitWindowFullscreen() {
        if (placeholder == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) placeholder.getParent();
        int position = videoView.getCurrentPosition();
        ((ViewGroup) getParent()).removeView(this);
        if (parent != null) {
            int index = parent.indexOfChild(placeholder);
            parent.removeView(placeholder);
            parent.addView(this, index, placeholder.getLayoutParams());
        }
        placeholder = null;
        keepPosition(position);
        Activity activity = activityOf(getContext());
        if (activity != null) {
            if (clearedFullscreenFlag) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (hidActionBar && activity.getActionBar() != null) {
                activity.getActionBar().show();
            }
        }
        clearedFullscreenFlag = false;
        hidActionBar = false;
        GSYVideoManager.setFullscreenPlayer(null);
        if (videoAllCallBack != null) {
            videoAllCallBack.onQuitFullscreen(url, titleTextView.getText());
        }
    }

    /** Moving the VideoView drops its surface; it reopens at the same place once re-attached. */
    private void keepPosition(int position) {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            videoView.seekTo(position);
            if (currentState == CURRENT_STATE_PLAYING) {
                videoView.start();
            }
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
