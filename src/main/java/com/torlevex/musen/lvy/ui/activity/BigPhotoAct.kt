/*
 * Shows a swipeable full-screen set of photos, given by the "urlList" string list and a starting
 * "index" in the launching intent, with a "current/total" title kept in step with the selected
 * page.
 */
package com.torlevex.musen.lvy.ui.activity

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.BarUtils
import com.torlevex.musen.R
import com.torlevex.musen.lvy.base.BaseActivity
import com.torlevex.musen.lvy.ui.adapter.BigPhotoAdapter
import com.torlevex.musen.lvy.view.NoScrollViewPager
import kotlinx.android.synthetic.main.act_big_photo.*

class BigPhotoAct : BaseActivity() {


    private var photoList: ArrayList<String>? = null
    //默认选中第一个，索引=0
    var index: Int = 0
    // The adapter is lazy, so it takes photoList as it stands on first access in doBusiness. Using
    // it before initView sets the list would bind it to null.
    private val mAdapter: BigPhotoAdapter by lazy { BigPhotoAdapter(this@BigPhotoAct, photoList) }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        BarUtils.setStatusBarVisibility(this, false)
        photoList = intent.getStringArrayListExtra("urlList")
        index = intent.getIntExtra("index", 0)
        // For example, index 2 of five photos gives "3/5". With no list, the total falls back to
        // 1.
        val title = "${index + 1}/${photoList?.size ?: 1}"
        tv_big_photo_title.text = title
    }

    override fun bindLayout(): Int = R.layout.act_big_photo

    override fun doBusiness() {

        viewPager.adapter = mAdapter

        viewPager.currentItem = index
        viewPager.setScroll(true)
        photoList?.let {
            // Keeps every page loaded; for example, 5 photos give a limit of 4. For one photo,
            // ViewPager raises the 0 to its minimum of 1.
            viewPager.offscreenPageLimit = (it.size - 1)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    index = position
                    val title = "${index + 1}/${it.size}"
                    tv_big_photo_title.text = title
                }

            })
        }
    }
}
