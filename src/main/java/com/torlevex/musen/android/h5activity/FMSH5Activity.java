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
 * Shows an FMS report: type 1 the whole screen of one test round, type 2 the single movement
 * fmsuuid.
 */
public class FMSH5Activity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.wb_webview)
    BridgeWebView wbWebview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private int type;
    private String stuid;
    private String acuuid;
    private int number;
    private String fmsuuid;

    @Override
    protected int initView() {
        return R.layout.activity_informaiton;
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", -1);
        stuid = getIntent().getStringExtra("stuid");
        acuuid = getIntent().getStringExtra("acuuid");
        number = getIntent().getIntExtra("number", -1);
        // Only the single-movement report (type 2) passes fmsuuid.
        fmsuuid = getIntent().getStringExtra("fmsuuid");
        tvTitle.setText(type == 2 ? "FMS单项报告" : "FMS测试报告");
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
        String url = Constants.FMS_H5 + "?type=" + type + "&stuid=" + stuid + "&acuuid=" + acuuid + "&number=" + number;
        if (!TextUtils.isEmpty(fmsuuid)) {
            url = url + "&fmsuuid=" + fmsuuid;
        }
        wbWebview.loadUrl(url);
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
