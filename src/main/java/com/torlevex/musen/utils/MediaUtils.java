/*
 * Requests or abandons transient audio focus on the music stream through the system AudioManager,
 * with no listener. It reports whether the system answered AUDIOFOCUS_REQUEST_GRANTED.
 */
package com.torlevex.musen.utils;

import android.content.Context;
import android.media.AudioManager;

public class MediaUtils {

    /**
     * Throwing here makes even reflective instantiation fail; the class offers only a static
     * method.
     */
    private MediaUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * @param focus   true:requestFocus;false:abandonFocus
     * @return 请求或放弃音频焦点是否成功
     */
    public static boolean muteAudioFocus(Context context, boolean focus){
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(focus){
            return audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }else{
            return audioManager.abandonAudioFocus(null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

}
