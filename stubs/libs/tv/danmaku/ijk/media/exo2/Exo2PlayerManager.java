// Stand-in for GSYVideoPlayer-exo2 (not served): names the ExoPlayer decoder; ExoPlayer is not rebuilt.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
