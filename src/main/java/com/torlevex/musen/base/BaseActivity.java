/*
 * Shared lifecycle of the Java screens. onCreate registers the screen with MyApp, sets the layout
 * returned by initView, binds the views, and makes any Toolbar with id toolbar close the screen on
 * a navigation click; only then does it call initData. The loading dialog is created lazily,
 * reused, and shown or dismissed on the UI thread. onDestroy unregisters the screen and dismisses
 * a showing dialog. The login, identity and uid getters read SPUtils.
 */
package com.torlevex.musen.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.torlevex.musen.R;
import com.torlevex.musen.app.MyApp;
import com.torlevex.musen.dialog.LoadingDialog;
import com.torlevex.musen.utils.SPUtils;

/**
 * Base of the Java screens. initView() runs before setContentView and returns the layout id;
 * initData() runs once the layout is set and the ButterKnife fields are bound.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        MyApp.addActivity(this);
        setContentView(initView());
        // Binding must follow setContentView, because the views exist only once the layout is
        // inflated; initData can therefore use the bound fields.
        ButterKnife.bind(this);
        // 标题栏返回键默认关闭页面，子类可在 initData 里替换
        View toolbar = findViewById(R.id.toolbar);
        // instanceof is false for null, so layouts without a toolbar view are skipped.
        if (toolbar instanceof Toolbar) {
            ((Toolbar) toolbar).setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        initData();
    }

    protected abstract int initView();

    protected abstract void initData();

    protected void showProgressDialog(final String text) {
        // Callable from any thread; one dialog per screen, so overlapping requests never leave a
        // second one behind.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(BaseActivity.this);
                }
                loadingDialog.setLoadingText(text);
                // A finishing screen no longer shows the dialog, and a dialog that is already
                // showing only gets its new text.
                if (!isFinishing() && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        });
    }

    protected void dismissProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    public void toastShow(String str) {
        ToastUtils.showShort(str);
    }

    public Boolean getislogin() {
        return SPUtils.getIsLogin();
    }

    public String getidentity() {
        return SPUtils.getidentity();
    }

    public String getUid() {
        return SPUtils.getUid();
    }

    @Override
    protected void onDestroy() {
        MyApp.removeActivity(this);
        // Dismissing here keeps a showing dialog from outliving its screen's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
