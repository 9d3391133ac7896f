/*
 * Handler bound to the creating thread's Looper that holds its target weakly, so getRef() returns
 * null once the target has been collected.
 */
package com.torlevex.musen.lvy.base

import android.os.Handler
import java.lang.ref.WeakReference

open class UIHandler<T>(target: T) : Handler() {
    @JvmField
    var ref: WeakReference<T>? = null

    init {
        this.ref = WeakReference(target)
    }

    fun getRef(): T? {
        var t: T? = null
        if (this.ref != null && this.ref!!.get() != null) {
            t = this.ref!!.get()
        }
        return t
    }
}
