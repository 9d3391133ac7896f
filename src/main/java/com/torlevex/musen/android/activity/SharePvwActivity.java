/*
 * Shows a web preview of a student's shared page and lets the user send the same link to WeChat.
 * initData reads stuid, number and stuname from the launching Intent, then initweb configures the
 * BridgeWebView and loads Constants.SHARE_PVW with stuid and number as query parameters. The share
 * button in onViewClicked rebuilds that exact URL for the share card, so the previewed page and
 * the shared link stay identical. Share outcomes come back through umShareListener as toasts.
 */
package com.torlevex.musen.android.activity;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.torlevex.musen.R;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.http.Constants;

public class SharePvwActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.wb_webview)
    BridgeWebView wbWebview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * These are the launch extras. A missing number extra reads as -1, and a missing string stays
     * null, which string concatenation writes as the text null in the URLs.
     */
    String stuid;
    int number;
    String stuname;

    @Override
    protected int initView() {
        return R.layout.activity_informaiton;
    }

    @Override
    protected void initData() {
        tvRight.setVisibility(View.VISIBLE);
        number =getIntent().getIntExtra("number",-1);
        stuid = getIntent().getStringExtra("stuid");
        stuname = getIntent().getStringExtra("stuname");
        tvTitle.setText("分享预览");
        initweb();
    }

    /**
     * JavaScript and DOM storage are switched on before the loadUrl at the end, so the page's
     * scripts can run on the very first load.
     */
    private void initweb() {
        WebSettings webSettings = wbWebview.getSettings();

        webSettings.setSaveFormData(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);

        // Transparent, so the layout behind shows until the page paints.
        wbWebview.setBackgroundColor(Color.TRANSPARENT);

        // Swallow long presses so the page shows no context menu
        wbWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Installs the library's fallback handler for JavaScript bridge messages that arrive
        // without a handler name.
        wbWebview.setDefaultHandler(new DefaultHandler());

        wbWebview.setWebChromeClient(new WebChromeClient() {

            // These three openFileChooser methods carry no @Override. The two- and three-argument
            // forms drop their extra arguments and forward to this one-argument form, which leaves
            // the callback untouched.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress below 99 keeps the bar shown, and 99 or 100 hides it. For example, 40
                // shows the bar filled to 40, while 100 hides it, and the value is still written
                // to the hidden bar.
                if (newProgress<99){
                    progressBar.setVisibility(View.VISIBLE);
                }else{
                    progressBar.setVisibility(View.GONE);
                }
                progressBar.setProgress(newProgress);
            }
        });

        // With stuid abc and number 3, this loads SHARE_PVW?stuid=abc&number=3, built by plain
        // concatenation.
        wbWebview.loadUrl(Constants.SHARE_PVW+"?stuid="+stuid+"&number="+number);

    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back first walks the WebView's own page history and closes the screen only when
                // there is nothing left to go back to.
                if(wbWebview.canGoBack()){
                    wbWebview.goBack();
                }else{
                    finish();
                }
                break;
            case R.id.tv_right:

                UMImage image = new UMImage(SharePvwActivity.this, R.mipmap.ic_launcher);//资源文件
                // Same URL as the one loaded in initweb, so the recipient opens the page being
                // previewed.
                UMWeb  web = new UMWeb(Constants.SHARE_PVW+"?stuid="+stuid+"&number="+number);
                web.setTitle("学生姓名："+stuname);//标题
                web.setThumb(image);  //缩略图
                web.setDescription("ETNFIT体侧诊断");//描述


                // Shares straight to WeChat with no platform chooser, and the outcome arrives on
                // umShareListener.
                new ShareAction(SharePvwActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                break;
        }
    }

    /**
     * Shows a toast for each share outcome, while onStart does nothing. onError appends the
     * throwable's message, which prints as null when there is none.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(SharePvwActivity.this,"分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SharePvwActivity.this,"分享失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SharePvwActivity.this,"取消分享",Toast.LENGTH_LONG).show();
        }
    };

}
