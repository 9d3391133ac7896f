/*
 * Paging by touch is on until setScroll(false) is called. The flag is read on every touch event,
 * so a change takes effect from the next event.
 */
package com.torlevex.musen.lvy.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager whose swiping can be switched off with setScroll(false).
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    private var canScroll = true

    fun setScroll(scroll: Boolean) {
        canScroll = scroll
    }

    /**
     * With canScroll false, both methods return false without reaching ViewPager, so a swipe never
     * turns the page.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent): Boolean = canScroll && super.onTouchEvent(ev)
}
