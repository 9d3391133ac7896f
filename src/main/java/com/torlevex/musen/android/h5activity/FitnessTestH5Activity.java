package com.torlevex.musen.android.h5activity;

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
 * Shows the fitness report of one test round of a student.
 */
public class FitnessTestH5Activity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.wb_webview)
    BridgeWebView wbWebview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String stuid;
    private int number;
    private String acuuid;

    @Override
    protected int initView() {
        return R.layout.activity_informaiton;
    }

    @Override
    protected void initData() {
        stuid = getIntent().getStringExtra("stuid");
        number = getIntent().getIntExtra("number", -1);
        acuuid = getIntent().getStringExtra("acuuid");
        tvTitle.setText("体适能测试报告");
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
        wbWebview.loadUrl(Constants.FITNESS_TEST_H5 + "?stuid=" + stuid + "&number=" + number + "&acuuid=" + acuuid);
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
