/*
 * Shows the profile header from values stored in SPUtils and handles taps on the settings rows by
 * view id. Logout asks for confirmation, blanks the stored user fields, clears the login flag,
 * opens LoginActivity and finishes every activity. The intro, agreement and privacy rows open
 * WebViewAct with a pageType of 1, 2 or 3, which picks the local page. Tapping the avatar opens
 * BigPhotoAct on a one-item list.
 */
package com.torlevex.musen.lvy.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.gcssloop.widget.RCImageView
import com.torlevex.musen.R
import com.torlevex.musen.android.activity.LoginActivity
import com.torlevex.musen.lvy.base.BaseActivity
import com.torlevex.musen.lvy.utils.DialogUtils
import com.torlevex.musen.lvy.utils.GlideUtils
import com.torlevex.musen.utils.SPUtils
import org.jetbrains.anko.startActivity

class SettingAct : BaseActivity() {
    override fun bindLayout() = R.layout.act_setting

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        findViewById<TextView>(R.id.toolbar_title).text = "设置"
    }

    override fun doBusiness() {
        // The header is filled from local storage only, so it shows whatever SPUtils held when
        // doBusiness ran.
        GlideUtils.show(this, SPUtils.getimghead(), findViewById<RCImageView>(R.id.img_avatar))
        findViewById<TextView>(R.id.tv_nick).text = SPUtils.getusername()
        findViewById<TextView>(R.id.tv_phone).text = SPUtils.getPhone()
    }

    /**
     * The handler is chosen by the tapped view's id; any id not matched below does nothing.
     */
    fun click(view: View) {
        when (view.id) {
            R.id.tv_logout -> {
                DialogUtils.showDialog(this,
                    "是否确定退出程序？",
                    false).setMyCallback(object :DialogUtils.MyCallback{
                    override fun okBtnClick() {
                        // Each user field is overwritten with an empty string and the login flag
                        // is set false, so the next SplashAct.go2Act sends the user to
                        // LoginActivity instead of MainAct.
                        SPUtils.setUid("")
                        SPUtils.setidentity("")
                        SPUtils.setimghead("")
                        SPUtils.setusername("")
                        SPUtils.setPhone("")
                        SPUtils.setIsLonin(false)
                        startActivity<LoginActivity>()
                        // Finishing every open screen keeps Back on the login screen from
                        // returning to settings or the logged-out main screen.
                        ActivityUtils.finishAllActivities()
                    }
                })
            }
            R.id.tv_company_intro -> {
                // The page opens only when isNotFastClick returns true; the same guard is used on
                // all three rows.
                if (isNotFastClick()) {
                    // titleName becomes the toolbar text in WebViewAct, and pageType 1 selects the
                    // company intro asset in its doBusiness.
                    startActivity<WebViewAct>("titleName" to "公司介绍", "pageType" to 1)
                }
            }
            R.id.tv_user_agreement -> {
                if (isNotFastClick()) {
                    startActivity<WebViewAct>("titleName" to "用户协议", "pageType" to 2)
                }
            }
            R.id.tv_privacy -> {
                if (isNotFastClick()) {
                    startActivity<WebViewAct>("titleName" to "隐私政策", "pageType" to 3)
                }
            }
            R.id.img_avatar -> {
                // With no stored avatar URL, the tap is ignored, so BigPhotoAct never receives a
                // blank entry.
                if (SPUtils.getimghead().isNullOrBlank()) {
                    return
                }
                // BigPhotoAct takes a list and a start index; here the list holds the single
                // avatar URL and the index is 0.
                val urlList = arrayListOf<String>()
                urlList.add(SPUtils.getimghead())
                startActivity<BigPhotoAct>(
                    "urlList" to urlList,
                    "index" to 0
                )
            }
        }
    }
}
