package com.torlevex.musen.lvy.widget

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The standard player as it is; the screens configure it themselves (title and back hidden,
 * fullscreen button, thumbnail).
 */
class NormalVideoControl : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
