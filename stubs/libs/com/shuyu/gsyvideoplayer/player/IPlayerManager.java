// Stand-in for GSYVideoPlayer (not served): marks a decoder choice for PlayerFactory.
package com.shuyu.gsyvideoplayer.player;

/**
 * The stand-in players render through the platform VideoView, so a manager only names the
 * decoder the app asked for; no decoder is rebuilt.
 */
public interface IPlayerManager {
}
