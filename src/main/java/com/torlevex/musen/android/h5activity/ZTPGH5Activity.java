/*
 * Shows a report page in a bridge-enabled web view and turns messages from that page into native
 * actions. initData reads the student and assessment extras from the launching intent, hides the
 * title bar, then calls initweb to configure and load the page, and finally posts an EventBus
 * event. The page talks back through the handler registered in initweb. A foo value of back closes
 * the screen, and any other non-empty foo is parsed as share parameters and shared to the WEIXIN
 * platform, with umShareListener reporting the outcome as a toast. The back arrow and the hardware
 * back key follow one rule: step back in web history, else finish.
 */
package com.torlevex.musen.android.h5activity;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.H5js;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.http.Constants;
import com.torlevex.musen.utils.FastJsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * initData uses the bound view fields directly, so it relies on the views being bound before it
 * runs.
 */
public class ZTPGH5Activity extends BaseActivity {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.wb_webview)
    BridgeWebView wbWebview;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rltitle;
    private String stuid;
    private String posuuid;
    private String postype;
    private String stuname;
    /**
     * Defaults to -1 when the launching intent carries no number extra, and that -1 is then sent
     * to the page.
     */
    private int number;

    @Override
    protected int initView() {
        // The same layout id is used by the other report screen, so both share the view ids bound
        // here.
        return R.layout.activity_informaiton;
    }

    @Override
    protected void initData() {
        stuid = getIntent().getStringExtra("stuid");
        posuuid = getIntent().getStringExtra("posuuid");
        postype = getIntent().getStringExtra("postype");
        stuname = getIntent().getStringExtra("stuname");
        number = getIntent().getIntExtra("number", -1);
        // The title text is set, but its enclosing bar is hidden on the next line, so the text is
        // not visible while the bar stays GONE.
        tvTitle.setText("姿态评估分析报告");
        rltitle.setVisibility(View.GONE);
        // Loading starts before the event below is posted, so the page request is already under
        // way when subscribers react.
        initweb();
        //通知姿势评估页面销毁
        EventBusBean eventBusBean = new EventBusBean();
        // Subscribers on the default bus receive this bean with code 3 once each time initData
        // runs.
        eventBusBean.setCode(3);
        eventBusBean.setInfo("通知姿势评估页面销毁");
        EventBus.getDefault().post(eventBusBean);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The arrow first unwinds the web view's own history, and only closes the activity when
        // there is nothing left to go back to.
        if (wbWebview.canGoBack()) {
            wbWebview.goBack();
        } else {
            finish();
        }
    }

    private void initweb() {
        WebSettings webSettings = wbWebview.getSettings();
        webSettings.setSaveFormData(true);
        // JavaScript must stay enabled, because the bridge handler registered below is reached
        // from page script.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        // Transparent, so the layout behind shows until the page paints.
        wbWebview.setBackgroundColor(Color.TRANSPARENT);
        // Returning true consumes every long press, so the web view's default long-press handling
        // never runs.
        wbWebview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // The DefaultHandler receives bridge messages that name no handler registered with
        // registerHandler.
        wbWebview.setDefaultHandler(new DefaultHandler());
        wbWebview.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads are not annotated as overrides. The two- and
            // three-argument forms both forward to the one-argument form.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                this.openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                this.openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 98 keeps the bar visible, while 99 and 100 hide it. The progress
                // value is still stored even when the bar is hidden.
                if (newProgress < 99) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                progressBar.setProgress(newProgress);
            }

        });
        // The query is joined by plain concatenation without encoding, so a missing string extra
        // appears as the text null. For example, stuid 7, posuuid a and number 2 give
        // ?stuid=7&posuuid=a&number=2&singtype=2.
        wbWebview.loadUrl(Constants.ZtpgHtmlnew + "?stuid=" + stuid + "&posuuid=" + posuuid + "&number=" + number + "&singtype=2");

        wbWebview.registerHandler("testDuihuanObjcCallback", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optString returns an empty string when foo is absent, so a message without
                    // foo falls through the isEmpty check and does nothing.
                    String foo = jsonObject.optString("foo");
                    if (!TextUtils.isEmpty(foo)) {
                        if (foo.equals("back")) {
                            finish();
                            return;
                        }
                        // foo is itself a JSON string nested inside data, so it is parsed a second
                        // time into the H5js fields used for the share link.
                        H5js person = FastJsonUtils.getPerson(foo, H5js.class);


                        UMImage image = new UMImage(ZTPGH5Activity.this, R.mipmap.ic_launcher);

                        // Every H5js getter is concatenated as is, so a field the page left out
                        // appears in the link as null.
                        UMWeb web = new UMWeb(Constants.SHARE_URL + "?stuid=" + person.getStuid() + "&number="
                                + person.getNumber() + "&pacUuid=" + person.getPacUuid() + "&psuuid=" + person.getPsuuid()
                                + "&yichangtype=" + person.getYichangtypes() + "&detailtype=" + person.getDetailtype() + "&type=" + person.getType()
                                + "&fmscuuid=" + person.getFmscuuid() + "&casuuid=" + person.getCasuuid() + "&fmsuuid=" + person.getFmsuuid()
                                + "&ctsuuid=" + person.getCtsuuid() + "&ctuuid=" + person.getCtuuid() + "&bmiid=" + person.getBmiid());                web.setTitle("学生姓名：" + stuname);//标题
                        web.setThumb(image);  //缩略图

                        web.setDescription("ETNFIT纠正动作");
                        // The result arrives asynchronously through umShareListener rather than as
                        // a return value here.
                        new ShareAction(ZTPGH5Activity.this)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(web)
                                .setCallback(umShareListener)
                                .share();
                    }
                } catch (JSONException e) {
                    // When data is not valid JSON, the screen closes instead of staying open.
                    finish();
                }

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wbWebview.canGoBack()) {
                wbWebview.goBack();
            } else {
                finish();
            }
            // Returning true consumes the back key, so super.onKeyDown never finishes the activity
            // on its own.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created as a field initializer, so it already exists when the bridge handler first uses it.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(ZTPGH5Activity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The error's message is appended directly, so a throwable without a message shows the
            // text null.
            Toast.makeText(ZTPGH5Activity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ZTPGH5Activity.this, "取消分享", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };


}
