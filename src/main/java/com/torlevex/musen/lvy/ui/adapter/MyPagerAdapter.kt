/*
 * Serves a fixed list of fragments to a ViewPager by position, with optional tab titles.
 */
package com.torlevex.musen.lvy.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyPagerAdapter : FragmentPagerAdapter {

    private var mFragments: MutableList<out Fragment>
    private var mTitles: Array<String>? = null

    /**
     * fm must be non-null, since it is unwrapped with !! before it reaches the superclass.
     */
    constructor(fm: FragmentManager?, mFragments: MutableList<out Fragment>) : super(fm!!) {
        this.mFragments = mFragments
    }

    constructor(fm: FragmentManager?, mFragments: MutableList<out Fragment>, mTitles: Array<String>) : super(fm!!) {
        this.mFragments = mFragments
        this.mTitles = mTitles
    }

    override fun getItem(position: Int) = mFragments[position]

    override fun getCount(): Int = mFragments.size

    /**
     * Needs the titles constructor: mTitles is unwrapped with !!, and it must hold at least
     * getCount entries.
     */
    override fun getPageTitle(position: Int) = mTitles!![position]

}
