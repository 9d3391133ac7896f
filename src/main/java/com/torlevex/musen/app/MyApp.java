/*
 * Application entry point whose onCreate sets up process-wide services in a fixed order. The order
 * is: static context, the per-process WebView directory, the xUtils framework and its database,
 * shared preferences, the OSS client, the analytics and sharing keys, the Exo player core, crash
 * logging and the X5 web kernel. Several results are kept in public static fields (sp, oss,
 * context), so other code can reach them without holding the Application. A static activity list
 * lets callers register screens and later finish them all at once. MultiDex is installed in
 * attachBaseContext, which runs before onCreate.
 */
package com.torlevex.musen.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDex;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.torlevex.musen.db.YTNDbManager;
import com.torlevex.musen.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class MyApp extends Application implements CameraXConfig.Provider {
    /**
     * Set in onCreate and read by code that has no Context at hand; it is null until onCreate
     * runs.
     */
    public static SPUtils sp;
    /**
     * Built at most once by initOss, whose null check keeps a later call from replacing it.
     */
    public static OSS oss;
    public static Context context;
    private static MyApp instance;
    /**
     * Holds a reference to each registered activity until removeActivity is called for it, so
     * every addActivity needs a matching removeActivity.
     */
    private static List<Activity> activity = new ArrayList<Activity>();
    private YTNDbManager YTNDbManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // These are stored before the SDK set-up below, so code reached from those steps can
        // already read MyApp.context and getInstance().
        context = this;
        instance = this;
        // The WebView data directory must be chosen before any WebView is created in the process,
        // so this comes ahead of the X5 set-up. The API exists only from Android 9.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webViewSetPath();
        }
        //XUtils3初始化
        x.Ext.init(this);
        x.Ext.setDebug(false); // 是否输出debug日志
        Utils.init(this);
        //SP初始化
        sp = new SPUtils(this);
        //数据库初始化
        YTNDbManager = new YTNDbManager();
        // This stores the database config in static fields of YTNDbManager and opens "torlevex.db"
        // right away.
        YTNDbManager.initDB(getApplicationContext(), "torlevex.db");

        //oss
        initOss();
        // Analytics logging is turned off before the init call below, so that call already runs
        // quietly.
        UMConfigure.setLogEnabled(false);
//友盟初始
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Registers the app id and secret that the sharing SDK uses for its Weixin platform.
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // AUTO page mode lets the analytics SDK collect page views by itself, without manual page
        // start and end calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //EXO播放内核
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        //错误日志收集
        CrashUtils.init();
        // X5 set-up runs last, and its outcome is only logged by the callback in initX5.
        initX5();
    }

    /**
     * Returns the object saved in onCreate; BaseLazyFragment, for example, uses it as its Context.
     */
    public static MyApp getInstance() {
        if (instance == null) {
            instance = new MyApp();
        }
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.P)
    private void webViewSetPath() {
        final String processName = ProcessUtils.getCurrentProcessName();
        // Only processes whose name differs from the package name get a suffix, so the main
        // process keeps the default WebView directory and each other process gets its own, since
        // Android 9 and later need a distinct directory per process.
        if (!"com.torlevex.musen".equals(processName)) {
            WebView.setDataDirectorySuffix(processName);
        }
    }

    /**
     * Returns the manager created in onCreate, or null if called before then.
     */
    public YTNDbManager getYTNDbManager() {
        return YTNDbManager;
    }

    //oss初始化
    private void initOss() {
        if (oss == null) {
            // Trailing slashes are stripped from the shared server address, so a SERVER ending in
            // "/" or "//" gives an endpoint with none.
            String endpoint = com.torlevex.musen.config.BuildConfig.SERVER.replaceAll("/+$", "");
            String accessKeyId = "YOUR_OSS_ACCESS_KEY_ID";
            String accessKeySecret = "YOUR_OSS_ACCESS_KEY_SECRET";

            // The STS provider is built with an empty string as its security token.
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, "");
            oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
            Log.e("oss", "oss初始化成功");
        }
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so that classes in secondary dex
        // files can load during start-up.
        MultiDex.install(this);
    }

    /**
     * 添加Activity
     */
    public static void addActivity(Activity act) {
        activity.add(act);
    }

    /**
     * 移除Activity
     */
    public static void removeActivity(Activity act) {
        activity.remove(act);
    }

    /**
     * 结束所有Activity
     */
    public static void removeAllActivity() {
        // Activities already finishing are skipped. Entries leave the list when destroyed.
        for (int i = 0; i < activity.size(); i++) {
            // finish() only requests finishing and the entry stays in the list, so this
            // index-based loop does not skip any element.
            if (!activity.get(i).isFinishing()) {
                activity.get(i).finish();
            }
        }
    }

    //x5内核初始化
    private void initX5() {
        // x5内核初始化接口
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            // The boolean is only written to the log here.
            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                LogUtils.e("app", " onViewInitFinished is == " + arg0);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * CameraX asks the Application for its configuration through CameraXConfig.Provider, and the
     * Camera2 default config backs it with the Camera2 API.
     */
    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        return Camera2Config.defaultConfig();
    }
}
