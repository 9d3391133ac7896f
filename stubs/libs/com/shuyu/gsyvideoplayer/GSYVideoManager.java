// Stand-in for GSYVideoPlayer (not served): one shared playback slot and the full-screen player.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

/** Like the library, only one player plays at a time: starting one releases the other. */
public final class GSYVideoManager {

    private static WeakReference<StandardGSYVideoPlayer> playing = new WeakReference<>(null);
    private static WeakReference<StandardGSYVideoPlayer> fullscreen = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    /** Stops the player that holds the shared slot. */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = playing.get();
        playing = new WeakReference<>(null);
        if (player != null) {
            player.release();
        }
    }

    /** Leaves full screen if a player of this activity is in it; true when it did. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullscreen.get();
        if (player == null || activityOf(player.getContext()) != activityOf(context)) {
            return false;
        }
        player.exitWindowFullscreen();
        return true;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Called by a player that starts: the one playing before is released. */
    public static void setPlayingPlayer(StandardGSYVideoPlayer player) {
        StandardGSYVideoPlayer before = playing.get();
        playing = new WeakReference<>(player);
        if (before != null && before != player) {
            before.release();
        }
    }

    /** Called by a player that enters (player) or leaves (null) full screen. */
    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreen = new WeakReference<>(player);
    }
}
