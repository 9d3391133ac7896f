// Stand-in for Anko support-v4 (not served), on androidx: startActivity<T> from a Fragment, ViewPager listener DSL.
package org.jetbrains.anko.support.v4

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import org.jetbrains.anko.internals.AnkoInternals

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(requireActivity(), T::class.java, params)

/** Adds a page-change listener whose parts are set in the block. */
fun ViewPager.onPageChangeListener(init: ViewPagerPageChangeListener.() -> Unit) {
    addOnPageChangeListener(ViewPagerPageChangeListener().apply(init))
}

class ViewPagerPageChangeListener : ViewPager.OnPageChangeListener {

    private var scrolled: ((Int, Float, Int) -> Unit)? = null
    private var selected: ((Int) -> Unit)? = null
    private var stateChanged: ((Int) -> Unit)? = null

    fun onPageScrolled(listener: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit) {
        scrolled = listener
    }

    fun onPageSelected(listener: (position: Int) -> Unit) {
        selected = listener
    }

    fun onPageScrollStateChanged(listener: (state: Int) -> Unit) {
        stateChanged = listener
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrolled?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        selected?.invoke(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        stateChanged?.invoke(state)
    }
}
