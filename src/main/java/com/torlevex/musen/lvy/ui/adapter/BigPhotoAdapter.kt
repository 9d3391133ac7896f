/*
 * Pages through a list of image URLs. Each page is a zoomable PhotoView built when the ViewPager
 * asks for it and removed when the ViewPager discards it. A null list gives zero pages.
 */
package com.torlevex.musen.lvy.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.luck.picture.lib.photoview.PhotoView
import com.torlevex.musen.lvy.utils.GlideUtils

class BigPhotoAdapter(private val context: Context, private val list: List<String>?) : PagerAdapter() {

    override fun getCount(): Int = list?.size ?: 0

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = PhotoView(context)
        GlideUtils.showNoCenterCrop(context, list?.get(position) ?: "", view)
        container.addView(view)
        return view
    }

    /**
     * instantiateItem returns the view itself as the page key, so an identity comparison is enough
     * to match them.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

}
