/*
 * Home page that shows two AppointmentFragment lists in a ViewPager under a sliding tab strip.
 * initData builds one list for each entry of mTitles and passes the index as "type", so tab i
 * shows list i. It then gives the lists and titles to MyPagerAdapter and links the tab strip to
 * the pager.
 */
package com.torlevex.musen.android.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.torlevex.musen.R;
import com.torlevex.musen.base.BaseLazyFragment;
import com.torlevex.musen.lvy.ui.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：预约（AppointmentFragment type 0）和记录（type 1）两个列表
 */
public class HomeFragment extends BaseLazyFragment {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String[] mTitles = {"预约", "记录"};
    private List<Fragment> mFragments = new ArrayList<>();

    public static Fragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initView() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Clearing first means a repeated initData call still leaves exactly mTitles.length lists
        // instead of adding duplicates.
        mFragments.clear();
        for (int i = 0; i < mTitles.length; i++) {
            Bundle bundle = new Bundle();
            // 0: 预约列表, 1: 历史记录
            bundle.putInt("type", i);
            mFragments.add(AppointmentFragment.newInstance(bundle));
        }
        // The lists are children of this page, and the pager tells them when they are visible.
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), mFragments, mTitles));
        // The tab strip takes its tabs from the pager's adapter, so the adapter has to be set
        // first.
        tabLayout.setViewPager(viewPager);
    }
}
