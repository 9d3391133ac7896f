package com.torlevex.musen.lvy.event

/**
 * code 276: compression progress (0..100), code 277: compression failed.
 */
class ProgressEvent {
    var code: Int = 0
    var progress: Int = 0
}
