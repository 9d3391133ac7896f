package com.torlevex.musen.lvy.utils

import android.os.SystemClock

object FastClickUtils {
    private const val MIN_CLICK_DELAY_TIME = 500L
    private var lastClickTime = -MIN_CLICK_DELAY_TIME

    /**
     * True when called again within 500 ms of the last accepted click.
     */
    @JvmStatic
    fun isFastClick(): Boolean {
        val curClickTime = SystemClock.elapsedRealtime()
        if (curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true
        }
        lastClickTime = curClickTime
        return false
    }
}
