/*
 * Splash screen that waits 2000 ms after initData, then opens MainAct if getislogin() reports a
 * login or LoginActivity otherwise, and finishes itself either way.
 */
package com.torlevex.musen.android.activity;

import android.content.Intent;
import android.os.Handler;

import com.torlevex.musen.R;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.lvy.ui.activity.MainAct;

public class WelcomeActivity extends BaseActivity {

    private Handler mHandler;
    private MyThread mMyThread;

    @Override
    protected int initView() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initData() {
        mHandler = new Handler();
        mMyThread = new MyThread();
        mHandler.postDelayed(mMyThread, 2000);
    }

    // Opens the main screen when logged in, otherwise the login screen
    private class MyThread implements Runnable {
        @Override
        public void run() {
            Intent intent = new Intent();
            if (getislogin()) {
                intent.setClass(WelcomeActivity.this, MainAct.class);
            } else {
                intent.setClass(WelcomeActivity.this, LoginActivity.class);
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Removes the pending delayed runnable after back closes this screen, so the main or login
        // screen is not opened afterward.
        mHandler.removeCallbacks(mMyThread);
    }
}
