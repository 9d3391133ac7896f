/*
 * Hosts the main screen: a ViewPager holding a single HomeFragment, paired with a tab bar that is
 * built but then hidden. initData fills the titles, builds the pager and tabs through
 * initTabLayout, starts a permission check and stores a video setting chosen by API level.
 * Permission results go from onRequestPermissionsResult through EasyPermissions into the granted
 * and denied callbacks, and onActivityResult repeats the check. The back key is intercepted so
 * that leaving takes two presses within two seconds, tracked by the isExit flag and a Timer.
 */
package com.torlevex.musen;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torlevex.musen.android.bean.TabEntity;
import com.torlevex.musen.android.fragment.HomeFragment;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.utils.PermissionUtil;
import com.torlevex.musen.utils.SPUtils;
import com.torlevex.musen.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {


    @BindView(R.id.viewpager)
    CustomViewPager viewPager;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;

    private Camera.Parameters cameraParameters;
    private String[] mTitles;
    /**
     * Both icon arrays are read in parallel with mTitles inside initTabLayout, so each must hold
     * at least as many entries as there are titles or the loop throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] mIconUnSelectIds = {
            R.drawable.logout
    };
    private int[] mIconSelectIds = {
            R.drawable.logout
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initData() {
        // Titles must be set before initTabLayout runs, because it reads mTitles for the tab loop,
        // the offscreen limit and, through the adapter, the page titles.
        mTitles = new String[]{"首页"};
        initTabLayout();
        PermissionUtil.checkPermission(this);//权限判断
        // API levels below 21 (Lollipop) store 0 and all others store 1; for example a device on
        // API 19 stores 0 and one on API 28 stores 1.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            SPUtils.setVideoDPI(0);
        } else {
            SPUtils.setVideoDPI(1);
        }
    }

    private void initTabLayout() {
        Bundle bundle = new Bundle();
        // Only one fragment is added while the tabs come from mTitles, so the fragment count and
        // the tab count match only while both hold exactly one entry.
        mFragments.add(HomeFragment.newInstance(bundle));
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnSelectIds[i]));
        }

        tabLayout.setTabData(mTabEntities);
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Using the page count as the limit keeps every page alive instead of letting the pager
        // destroy pages that scroll off screen.
        viewPager.setOffscreenPageLimit(mTitles.length);
        // This listener and the page listener below mirror each other: a tab tap moves the pager
        // and a swipe moves the selected tab, keeping both in step.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        viewPager.setCurrentItem(0);
        viewPager.setScanScroll(true);
        // The tab bar is hidden once setup is done, so the pager is the only visible navigation.
        tabLayout.setVisibility(View.GONE);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into a call to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 用户点击拒绝并不再提示
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionUtil.showPermissionDialog(this, getString(R.string.rationale_ask_again));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissionUtil.RC_SD_PERM) {//从系统设置权限页面返回后重新检查权限
            PermissionUtil.checkPermission(this);
        }
    }

    /**
     * Serves pages straight from mFragments and titles from mTitles; getPageTitle indexes mTitles
     * by page position, so there must be a title for every fragment.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    /**
     * Set by the first back press and cleared by the timer after 2000 ms; while it is true, the
     * next back press finishes the activity.
     */
    private boolean isExit;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.exitBy2Click();
            // Returning true consumes the back key, so the default handling does not close the
            // activity on the first press.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exitBy2Click() {
        if (!this.isExit) {
            this.isExit = true;
            ToastUtils.showShort("再次点击退出「易体能」");
            // Example: a back press at 0 s shows the toast and sets the flag; a press at 1.5 s
            // finishes; a press at 2.5 s instead finds the flag cleared and shows the toast again.
            // A new Timer is created for each first press.
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                public void run() {
                    MainActivity.this.isExit = false;
                }
            }, 2000L);
        } else {
            finish();
        }

    }

    @Override
    protected int initView() {
        return R.layout.activity_main;
    }


}
