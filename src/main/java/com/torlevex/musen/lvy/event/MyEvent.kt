package com.torlevex.musen.lvy.event

/**
 * code 0x111: the privacy agreement was accepted.
 */
class MyEvent {
    var code: Int = 0
}
