/*
 * Hosts the main screen: two fragments in a pager tied to a tab strip, a settings button, a logout
 * button that clears the stored session, and a two-press back exit. initView asks for storage,
 * camera, audio and phone-state permissions, then builds the pages without waiting for the answer.
 * The exit flag lives in the companion object and is reset by a timer.
 */
package com.torlevex.musen.lvy.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermission
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.torlevex.musen.R
import com.torlevex.musen.android.activity.LoginActivity
import com.torlevex.musen.lvy.base.BaseActivity
import com.torlevex.musen.lvy.ui.adapter.MyPagerAdapter
import com.torlevex.musen.lvy.ui.fragment.AppointmentFrag
import com.torlevex.musen.lvy.ui.fragment.HomeHistoryFrag
import com.torlevex.musen.lvy.utils.DialogUtils
import com.torlevex.musen.utils.SPUtils
import kotlinx.android.synthetic.main.act_main.*
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.onPageChangeListener
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class MainAct : BaseActivity() {


    companion object {
        /**
         * The first back press sets this and a timer clears it 2000 ms later; a back press while
         * it is true finishes the activity. Because it lives in the companion object, every
         * MainAct instance shares it.
         */
        var isExit = false
    }

    private val mTitles = arrayOf("预约", "记录")
    private val mFragments = ArrayList<Fragment>()
    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .permission(Permission.RECORD_AUDIO)
                .permission(Permission.READ_PHONE_STATE)
                .request(object : OnPermission {
                    // all is true only when every requested permission was granted. The outcome is
                    // only logged here.
                    override fun hasPermission(granted: MutableList<String>?, all: Boolean) {
                        if (all) {
                            LogUtils.e("所有权限通过")
                        }
                    }

                    override fun noPermission(denied: MutableList<String>?, never: Boolean) {
                        // never marks a permanent denial, which the system will not ask about
                        // again.
                        if (never) {
                            LogUtils.e("被永久拒绝授权，请手动授予${denied}权限")
                        } else {
                            LogUtils.e("获取${denied}权限失败")
                        }
                    }

                })
        initFragment()
        initViewPager()

    }

    override fun bindLayout(): Int = R.layout.act_main

    override fun doBusiness() {



    }

    private fun initFragment() {
        val extras = Bundle()
        mFragments.add(AppointmentFrag.newInstance(extras))
        mFragments.add(HomeHistoryFrag.newInstance(extras))
        // mTitles and mFragments are matched by position, so "预约" labels AppointmentFrag and "记录"
        // labels HomeHistoryFrag.
        val adapter = MyPagerAdapter(supportFragmentManager, mFragments, mTitles)
        viewPager.adapter = adapter
        // With two fragments the limit is 1, so both pages stay alive while switching tabs.
        viewPager.offscreenPageLimit = mFragments.size - 1
        tabLayout.setViewPager(viewPager)
    }

    private fun initViewPager() {

        viewPager.onPageChangeListener {
        }
    }


    fun click(view: View) {
        // Ids other than the two buttons do nothing.
        when (view.id) {

            R.id.img_setting -> {
                startActivity<SettingAct>()
            }
            R.id.img_logout -> {
                DialogUtils.showDialog(this, "是否确定退出程序？",false)
                        .setMyCallback(object : DialogUtils.MyCallback {
                            // Runs only on confirm. It blanks the stored user fields and sets the
                            // login flag to false before opening LoginActivity and finishing.
                            override fun okBtnClick() {
                                SPUtils.setUid("")
                                SPUtils.setidentity("")
                                SPUtils.setimghead("")
                                SPUtils.setusername("")
                                SPUtils.setPhone("")
                                SPUtils.setIsLonin(false)
                                startActivity<LoginActivity>()
                                finish()
                            }
                        })
            }
        }

    }

    /**
     * 监听返回--是否退出程序
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is always consumed and routed to exitBy2Click; any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click()
            return true
        }
        return false
    }

    private fun exitBy2Click() {
        if (!isExit) {
            isExit = true
            ToastUtils.showShort("再次点击退出「易体能」")
            // Each first press starts a new Timer, whose task runs on the timer's own thread after
            // 2000 ms.
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    isExit = false
                }

            }, 2000)

        } else {
            finish()
        }
    }
}
