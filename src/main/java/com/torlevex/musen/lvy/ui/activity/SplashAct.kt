/*
 * Decides which screen follows the splash. If the stored agreement flag is "0", it shows
 * AgreementDialog after 300 ms and waits for a MyEvent with code 273 before moving on 800 ms
 * later. Otherwise it moves on after 2000 ms. Moving on opens MainAct when logged in, or
 * LoginActivity when not, then finishes. All delays go through MyHandler, and onDestroy
 * unregisters from EventBus and drops pending messages.
 */
package com.torlevex.musen.lvy.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import com.torlevex.musen.R
import com.torlevex.musen.android.activity.LoginActivity
import com.torlevex.musen.lvy.base.BaseActivity
import com.torlevex.musen.lvy.base.UIHandler
import com.torlevex.musen.lvy.event.MyEvent
import com.torlevex.musen.lvy.ui.dialog.AgreementDialog
import com.torlevex.musen.utils.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SplashAct : BaseActivity() {
    private val agreementDialog: AgreementDialog by lazy {
        AgreementDialog(this)
    }

    override fun bindLayout() = R.layout.act_splash

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {

    }

    override fun doBusiness() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // doBusiness call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Message 2 shows the agreement dialog, message 1 moves on to the next screen
        if ("0" == SPUtils.getAgreement()) {
            myHandler.sendEmptyMessageDelayed(2, 300)
        } else {
            myHandler.sendEmptyMessageDelayed(1, 2000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Dropping all pending messages stops a delayed go2Act or dialog from running after the
        // activity is destroyed.
        myHandler.removeCallbacksAndMessages(null)
    }

    private fun go2Act() {
        val intent = Intent()
        if (SPUtils.getIsLogin()) {
            intent.setClass(this, MainAct::class.java)
        } else {
            intent.setClass(this, LoginActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    /**
     * Only code 273 schedules the move on, 800 ms later; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun myEvent(event: MyEvent) {
        if (event.code == 273) {
            myHandler.sendEmptyMessageDelayed(1, 800)
        }
    }

    /**
     * The handler is created on first use in doBusiness and keeps its own reference to this
     * activity.
     */
    private val myHandler: MyHandler by lazy {
        MyHandler(this)
    }

    private class MyHandler(activity: SplashAct) : UIHandler<SplashAct>(activity) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // When ref yields no activity, the message is dropped without action.
            ref?.get()?.run {
                when (msg.what) {
                    1 -> {
                        go2Act()
                    }
                    2 -> {
                        agreementDialog.showDialog()
                    }
                }
            }
        }
    }
}
