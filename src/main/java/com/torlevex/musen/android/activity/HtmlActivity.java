/*
 * Hosts a web page that talks to native code through a JavaScript bridge, and lets the page ask
 * for a video to be recorded or picked. initData loads a fixed page under BuildConfig.SERVER, then
 * sets the JianXiCamera cache folder before initializing it. MyWebViewClient registers the bridge
 * handlers: vedioCallback opens showPhotoDailog, whose two choices start PictureSelector for the
 * camera or the gallery, and gobackCallback closes the screen. The chosen video comes back through
 * onActivityResult, which hands its path to DailogActivity. showProgress and hideProgress share
 * one lazily built ProgressDialog.
 */
package com.torlevex.musen.android.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.StringUtils;
import com.torlevex.musen.R;
import com.torlevex.musen.WVJBWebViewClient;
import com.torlevex.musen.base.BaseActivity;

import java.io.File;
import java.util.List;

public class HtmlActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    private MyWebViewClient webViewClient;
    private ProgressDialog mProgressDialog;

    @Override
    protected int initView() {
        return R.layout.activity_html;
    }

    @Override
    protected void initData() {
        initWebView(com.torlevex.musen.config.BuildConfig.SERVER + "static/login/demo/zishipingguindex.html?stuid=1&pacPosition=1&pacYuliu1=1&acuuid=2&jlid=1");
        File vedioSD= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // On devices matched by the DeviceUtils check, a missing DCIM folder makes the cache path
        // fall back to the same path with "/sdcard/" replaced by "/sdcard-ext/". Other devices
        // always put the cache directly under DCIM.
        if (DeviceUtils.isZte()){
            if (vedioSD.exists()){
                JianXiCamera.setVideoCachePath(vedioSD + "/mabeijianxi/");
            }else{
                JianXiCamera.setVideoCachePath(vedioSD.getPath().replace("/sdcard/","/sdcard-ext/") + "/mabeijianxi/");
            }
        }else{
            JianXiCamera.setVideoCachePath(vedioSD + "/mabeijianxi/");
        }
        //初始化拍摄
        JianXiCamera.initialize(false,null);
    }

    private void initWebView(String url) {
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Web database files go in the app-private "database" directory, which getDir creates if
        // it is not there yet.
        settings.setDatabasePath(getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath());
        settings.setDomStorageEnabled(true);
        //定位
        settings.setGeolocationEnabled(true);
        //启用JS
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });
        webView.loadUrl(url);
        webViewClient = new MyWebViewClient(webView);
        webViewClient.enableLogging();
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Bridge client whose named handlers the page can call. The handler passed to super is the
     * default one, and it only shows the received data in a toast.
     */
    class MyWebViewClient extends WVJBWebViewClient {

        public MyWebViewClient(WebView webView) {
            super(webView, new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    //here is ObjC's default handler
                    Toast.makeText(HtmlActivity.this, "ObjC Received message from JS:" + data, Toast.LENGTH_LONG).show();
                }
            });
            //video
            registerHandler("vedioCallback", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    //录制
                  showPhotoDailog();
                }
            });
            //goback
            registerHandler("gobackCallback", new WVJBHandler() {
                @Override
                public void request(Object data, WVJBResponseCallback jsCallback) {
                    // The page has to send non-null data for the screen to close; a call with null
                    // data is ignored.
                    if (data != null){
                        finish();
                    }
                }
            });
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    private void showPhotoDailog() {
        // Item order matters: the click handler treats position 0 as recording and position 1 as
        // picking from the gallery.
        String[] items = {"录像", "视频选择"};
        ActionSheetDialog dialog = new ActionSheetDialog(HtmlActivity.this, items, null);
        dialog.isTitleShow(false).lvBgColor(Color.parseColor("#ffffff"))
                .itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333"))
                .dividerHeight(0.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0){
                    // Both branches return through onActivityResult under
                    // PictureConfig.CHOOSE_REQUEST.
                    PictureSelector.create(HtmlActivity.this)
                            .openCamera(PictureMimeType.ofVideo())
                            .videoQuality(1)
                            .recordVideoSecond(9999)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }else if (position == 1){
                    // Single selection mode, so at most one video comes back from the gallery.
                    PictureSelector.create(HtmlActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                            .videoQuality(1)
                            .recordVideoSecond(9999)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
                // The sheet closes after any tapped item, including positions other than 0 and 1.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            List<LocalMedia> selectList =PictureSelector.obtainMultipleResult(data);

            Log.e("hah",selectList.size()+"");
            // Only the first entry is used, since the camera yields one recording and the gallery
            // runs in single mode.
            String selectVideoPath = selectList.get(0).getPath();
            //录好或选好的视频交给结果页，不再重新录制
            startActivity(new Intent(HtmlActivity.this, DailogActivity.class)
                    .putExtra(MediaRecorderActivity.VIDEO_URI, selectVideoPath));
        }
    }

    /**
     * Builds the dialog on first use only, and later calls reuse it, so a theme passed later has
     * no effect. A theme of 0 or below picks the default style. An empty title leaves any earlier
     * title in place, while the message is replaced on every call.
     */
    private void showProgress(String title, String message, int theme) {
        if (mProgressDialog == null) {
            if (theme > 0) {
                mProgressDialog = new ProgressDialog(HtmlActivity.this, theme);
            } else {
                mProgressDialog = new ProgressDialog(HtmlActivity.this);
            }
            mProgressDialog.setProgressStyle(
                    ProgressDialog.STYLE_SPINNER);
            mProgressDialog
                    .requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Neither an outside touch nor the back key closes the dialog; it stays up until
            // something dismisses it, such as hideProgress.
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
        }

        if (!StringUtils.isEmpty(title)){
            mProgressDialog.setTitle(title);
        }

        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }


    /**
     * Does nothing until showProgress has created the dialog.
     */
    private void hideProgress(){
        if(mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
    }
}
