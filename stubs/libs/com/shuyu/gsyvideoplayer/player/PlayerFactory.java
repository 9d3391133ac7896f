// Stand-in for GSYVideoPlayer (not served): remembers which player manager the app chose.
package com.shuyu.gsyvideoplayer.player;

public final class PlayerFactory {

    private static Class<? extends IPlayerManager> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends IPlayerManager> manager) {
        playManager = manager;
    }

    public static Class<? extends IPlayerManager> getPlayManager() {
        return playManager;
    }
}
