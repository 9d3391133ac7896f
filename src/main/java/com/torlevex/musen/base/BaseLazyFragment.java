/*
 * Base fragment that puts off loading data until its view exists and it is reported visible, then
 * calls the subclass's initData once per created view. Visibility arrives through
 * setUserVisibleHint (paging) or onHiddenChanged (show and hide), and both reach lazyLoad through
 * onVisible. onCreateView also calls lazyLoad, in case visibility was reported first. Subclasses
 * give the layout id through initView, and also get a shared loading dialog, toasts, activity
 * launching and stored login values.
 */
package com.torlevex.musen.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.torlevex.musen.app.MyApp;
import com.torlevex.musen.dialog.LoadingDialog;
import com.torlevex.musen.utils.SPUtils;

public abstract class BaseLazyFragment extends Fragment {
    protected LayoutInflater inflater;
    protected Context mContext;
    protected String TAG;
    private LoadingDialog loadingDialog;
    //标记视图预备好了
    private boolean isPrepared;

    //标记可见
    private boolean isVisible;
    //标记首次加载
    private boolean isFirstLoad = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Reset for each new view, so a recreated view loads its data again.
        isFirstLoad = true;
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initView returns the layout resource id that is inflated here.
        View view = inflater.inflate(initView(), container, false);
        // Uses the application object as context, so mContext does not depend on the hosting
        // activity.
        mContext = MyApp.getInstance();
        // Marked prepared before the lazyLoad call below, so a fragment that was already reported
        // visible loads now.
        isPrepared = true;
        ButterKnife.bind(this, view);
        TAG = getClass().getSimpleName();
        lazyLoad();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }

    }

    /**
     * This is the default reaction to becoming visible. A subclass that overrides it must call
     * lazyLoad itself, or its data never loads.
     */
    protected void onVisible() {
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void lazyLoad() {
        // All three must hold: the view is created, the fragment is visible, and it has not loaded
        // yet. Example: a hint of true before onCreateView sets isVisible but returns here;
        // onCreateView's own call then runs initData once.
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        // 填充各控件的数据
        isFirstLoad = false;
        initData();
    }


    protected abstract void initData();

    protected abstract int initView();

    /**
     * Does nothing once the fragment is detached, because getActivity() is then null.
     */
    public void goActivity(Class clzz) {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), clzz));
        }
    }

    protected void showProgressDialog(String text) {
        // One dialog per fragment, so overlapping requests never leave a second one behind.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        // The text is replaced on every call, even while the dialog is already showing.
        loadingDialog.setLoadingText(text);
        loadingDialog.show();
    }

    /**
     * Does nothing if showProgressDialog was never called.
     */
    protected void dismissProgressDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void toastShow(String str) {
        ToastUtils.showShort(str);
    }

    /**
     * These getters read login values straight from SPUtils' static store.
     */
    public String getaccount() {
        return SPUtils.getAccount();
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
}
