/*
 * Base for the app's portrait screens. onCreate locks portrait mode, keeps the keyboard hidden and
 * records itself as the shared instance. It then inflates the layout from bindLayout() and calls
 * initView() and then doBusiness(), in that order. Resources are width-adapted to 375 in
 * setBaseView and on every getResources() call. A LoadingDialog, built the first time it is
 * needed, is shown and dismissed through UI-thread posts, and onPause dismisses it and hides the
 * soft keyboard.
 */
package com.torlevex.musen.lvy.base

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.AdaptScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.torlevex.musen.R
import com.torlevex.musen.dialog.LoadingDialog
import com.torlevex.musen.lvy.utils.FastClickUtils

abstract class BaseActivity : FragmentActivity(), IBaseView {
    private var dialog: Dialog? = null
    protected var mContentView: View? = null
    /**
     * Built on first use; dismissLoading in onPause can create it even if it was never shown,
     * since isShowing is read whenever the activity is not finishing.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    /**
     * A zero or negative id sets no content and leaves mContentView null, so initView then
     * receives null.
     */
    protected open fun setBaseView(layoutID: Int) {
        if (layoutID <= 0) {
            return
        }
        AdaptScreenUtils.adaptWidth(resources, 375)
        BarUtils.setStatusBarLightMode(this, false)
        mContentView = LayoutInflater.from(this).inflate(layoutID, null)
        setContentView(this.mContentView)
    }

    /**
     * Every resource lookup, inflation included, passes through the width adaptation, so sizes
     * scale the same wherever resources are read.
     */
    override fun getResources(): Resources {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        instance = this
        // The content must be set before initView so its contentView argument is the inflated
        // root; doBusiness runs last, once views are bound.
        setBaseView(bindLayout())
        initView(savedInstanceState, this.mContentView)
        doBusiness()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        instance = this
    }

    /**
     * The View parameter matches the signature android:onClick needs, so layouts can bind it
     * directly.
     */
    fun back(v: View?) {
        finish()
    }

    override fun onPause() {
        super.onPause()
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this)
        }
        // Dismissing here keeps the loading dialog from staying up over a paused screen.
        dismissLoading()
    }

    override fun onDestroy() {
        try {
            super.onDestroy()
        } catch (e: Exception) {
            LogUtils.e(javaClass.canonicalName + "=====错误原因=====" + e)
        }
    }

    protected fun setAlphaAnim(view: View) {
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 300L
        alphaAnimation.fillAfter = true
        view.animation = alphaAnimation
    }

    protected fun setRefreshing(refreshLayout: SwipeRefreshLayout?, refreshing: Boolean) {
        // Posting to the view's queue makes the change run on the UI thread; a null layout is
        // ignored.
        refreshLayout?.post(Runnable { refreshLayout.setRefreshing(refreshing) })
    }

    fun showLoading() {
        // runOnUiThread lets background threads call this; the guards skip a finishing activity
        // and a dialog already showing, so repeated calls still show one dialog.
        runOnUiThread(Runnable {
            if (!this@BaseActivity.isFinishing && !loadingDialog.isShowing) {
                loadingDialog.show()
            }
        })
    }

    fun showLoading(text: String?) {
        runOnUiThread(Runnable {
            // The text is passed before the guard, so it is applied even when the dialog is
            // already showing.
            loadingDialog.setLoadingText(text)
            if (!this@BaseActivity.isFinishing && !loadingDialog.isShowing) {
                loadingDialog.show()
            }
        })
    }

    fun dismissLoading() {
        runOnUiThread(Runnable {
            if (!this@BaseActivity.isFinishing && loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        })
    }

    /**
     * Returns false with a toast when offline; when online it still returns false if
     * FastClickUtils.isFastClick() reports true, so one call gates both checks.
     */
    fun netIsConnected(): Boolean {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_no_connect)
            return false
        }
        return !FastClickUtils.isFastClick()
    }

    fun isNotFastClick(): Boolean {
        return !FastClickUtils.isFastClick()
    }

    protected fun setAlphaAnimExit(view: View) {
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 300L
        alphaAnimation.fillAfter = true
        view.animation = alphaAnimation
        view.setVisibility(View.GONE)
    }

    protected fun setAlphaAnimEnter(view: View) {
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.duration = 300L
        alphaAnimation.fillAfter = true
        view.animation = alphaAnimation
        view.setVisibility(View.VISIBLE)
    }

    companion object {
        // Most recently created or re-launched activity
        private lateinit var instance: BaseActivity

        @JvmStatic
        fun getInstance(): BaseActivity {
            return instance
        }

        private fun setInstance(activity: BaseActivity) {
            instance = activity
        }
    }
}
