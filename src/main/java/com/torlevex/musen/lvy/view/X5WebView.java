/*
 * Provides a WebView built on the Tencent X5 SDK that keeps every clicked link inside itself and
 * applies fixed settings when it is built: no saved passwords, no file access, an application
 * cache with no size limit, single-column layout and the default cache mode.
 */
package com.torlevex.musen.lvy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {
    TextView title;

    public X5WebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Field initializers run as soon as super() returns, so client is already assigned when it
        // is passed here.
        setWebViewClient(client);
        initWebViewSettings();
        this.getView().setClickable(true);
    }

    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setSavePassword(false);
        webSetting.setAllowFileAccess(false);//禁止访问文件
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);//设置 Application Caches 最大容量
        webSetting.setAppCacheEnabled(true);//开启 Application Caches 功能
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    // 所有链接都在当前 WebView 内打开
    private WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    };
}
