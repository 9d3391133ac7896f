/*
 * Base of the report screens, each showing one backend page in a BridgeWebView. BaseActivity calls
 * initData once the views are bound; it sets the title bar text from title(), then configures the
 * web view and loads url(). A chrome client drives the progress bar while the page loads. Both the
 * title-bar back icon and the hardware back key step back through the page history and close the
 * screen only when there is none left.
 */
package com.torlevex.musen.android.h5activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.torlevex.musen.R;
import com.torlevex.musen.base.BaseActivity;

/**
 * The H5 report screens: one page of the backend in a BridgeWebView under the app's title bar.
 * Each screen names its title and its address, built from the extras its caller passes.
 */
public abstract class H5Activity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.wb_webview)
    BridgeWebView wbWebview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    protected abstract String title();

    protected abstract String url();

    @Override
    protected int initView() {
        return R.layout.activity_informaiton;
    }

    @Override
    protected void initData() {
        tvTitle.setText(title());
        initweb();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if (wbWebview.canGoBack()) {
            wbWebview.goBack();
        } else {
            finish();
        }
    }

    private void initweb() {
        WebSettings webSettings = wbWebview.getSettings();
        // All settings and clients are applied before loadUrl, so the first load already uses
        // them.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        wbWebview.setBackgroundColor(Color.TRANSPARENT);
        wbWebview.setDefaultHandler(new DefaultHandler());
        wbWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is visible below 99 and hidden at 99 or 100; for example, 60 shows it at
                // 60%, and 100 hides it.
                if (newProgress < 99) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                progressBar.setProgress(newProgress);
            }
        });
        wbWebview.loadUrl(url());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the base class never also closes the screen;
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wbWebview.canGoBack()) {
                wbWebview.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
