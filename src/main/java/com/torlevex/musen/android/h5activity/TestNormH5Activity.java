package com.torlevex.musen.android.h5activity;

import android.text.TextUtils;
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
import com.torlevex.musen.http.Constants;

/**
 * Shows the reference-standard page of a test item. type says which kind of item fromid is:
 * 1 FMS, 2 fitness, 3 posture, 4 posture part, 5 student.
 */
public class TestNormH5Activity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.wb_webview)
    BridgeWebView wbWebview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String fromid;
    private int type;
    private String titlename;

    @Override
    protected int initView() {
        return R.layout.activity_informaiton;
    }

    @Override
    protected void initData() {
        fromid = getIntent().getStringExtra("fromid");
        type = getIntent().getIntExtra("type", -1);
        // Only the posture screen passes a title name.
        titlename = getIntent().getStringExtra("titlename");
        tvTitle.setText(TextUtils.isEmpty(titlename) ? "参考标准" : titlename + "参考标准");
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
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        wbWebview.setBackgroundColor(0);
        wbWebview.setDefaultHandler(new DefaultHandler());
        wbWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress < 99) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                progressBar.setProgress(newProgress);
            }
        });
        wbWebview.loadUrl(Constants.TEST_NORM + "?fromid=" + fromid + "&type=" + type);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
