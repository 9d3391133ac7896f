/*
 * LinearLayoutManager whose vertical scrolling can be turned off by a flag; items still lay out
 * normally.
 */
package com.torlevex.musen.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager whose scrolling can be switched off.
 */
public class MyLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public MyLayoutManager(Context context) {
        super(context);
    }

    /**
     * 设置是否可以滑动
     */
    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold; a horizontal orientation already makes super return false.
        return isScrollEnabled && super.canScrollVertically();
    }
}
