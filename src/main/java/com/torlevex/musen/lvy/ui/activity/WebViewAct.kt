/*
 * Shows one page in a WebView, with the toolbar title taken from the "titleName" extra or "详情" if
 * none is given. pageType, read from the intent, picks one of three bundled HTML files under
 * android_asset; any other value leaves the WebView empty. agreement(type) instead fetches an
 * AgreementBean through HomeImpl and loads its description as HTML, showing a loading view until
 * the call finishes. onDestroy clears the WebView's history and cache and then destroys it.
 */
package com.torlevex.musen.lvy.ui.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.torlevex.musen.R
import com.torlevex.musen.lvy.base.BaseActivity
import com.torlevex.musen.lvy.model.bean.AgreementBean
import com.torlevex.musen.lvy.model.http.GsonUtils
import com.torlevex.musen.lvy.model.http.OnCallBack
import com.torlevex.musen.lvy.model.impl.HomeImpl

/**
 * 1.公司简介
 * 2.用户协议
 * 3.隐私政策
 */
class WebViewAct : BaseActivity() {
    // 1:公司简介 2:用户协议 3:隐私政策
    private var pageType: Int? = null
    private var titleName: String? = null

    override fun bindLayout() = R.layout.act_webview
    private var url: String? = null
    private var data: String? = null

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        titleName = intent.getStringExtra("titleName")
        url = intent.getStringExtra("url")
        data = intent.getStringExtra("data")
        // getIntExtra returns 0 when the extra is missing, so pageType is never null after this
        // line, and 0 matches no branch in doBusiness.
        pageType = intent.getIntExtra("pageType", 0)
        findViewById<TextView>(R.id.toolbar_title).text = titleName ?: "详情"
    }

    override fun doBusiness() {
        when (pageType) {
            1 -> {
                findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/guanyuwomen.html")
            }
            2 -> {
                findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/yonghuxieyi.html")
            }
            3 -> {
                findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/yinsixieyi.html")
            }
        }
    }

    /**
     * The loading view shown here is dismissed in _onFinished below.
     */
    private fun agreement(type: Int) {
        showLoading()
        HomeImpl().agreement(type)
            .setOnCallBack(object : OnCallBack {
                override fun _onSuccess(result: String?) {
                    // If GsonUtils returns null, nothing is loaded; a null or blank description
                    // shows the fixed placeholder text instead.
                    val bean = GsonUtils.getResult(result, AgreementBean::class.java)
                    if (bean != null) {
                        if (bean.description.isNullOrBlank()) {
                            findViewById<WebView>(R.id.webView).loadData("暂无内容",
                                "text/html; charset=UTF-8",
                                "UTF-8")
                        } else {
                            // The !! cannot fail, because the isNullOrBlank check above has
                            // already ruled out null.
                            findViewById<WebView>(R.id.webView).loadData(bean.description!!,
                                "text/html; charset=UTF-8",
                                "UTF-8")
                        }
                    }
                }

                override fun _onFinished() {
                    dismissLoading()
                }
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // clearCache(true) also removes disk-cached files. After destroy() the WebView must not be
        // used again.
        val webView = findViewById<WebView>(R.id.webView)
        webView.clearHistory()
        webView.clearCache(true)
        webView.destroy()
    }
}
