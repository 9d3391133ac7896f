/*
 * Defers doBusiness() until the view exists and the fragment is visible. Visibility can come from
 * a pager's setUserVisibleHint, from show/hide transactions, or from the fragment already being
 * visible when the host is created. lazyLoad() checks isPrepared, isVisibly and isFirstLoad
 * together, so doBusiness() runs at most once per fragment instance. Loading-dialog calls go to
 * the host activity, while the network and click checks go to BaseActivity's latest instance.
 */
package com.torlevex.musen.lvy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

abstract class BaseLazyFragment : Fragment(), IBaseView {
    private var isPrepared = false
    private var isVisibly = false
    private var mContentView: View? = null
    protected lateinit var mContext: FragmentActivity
    /**
     * Never set back to true, so a view rebuilt after onDestroyView gets initView() again but not
     * doBusiness().
     */
    private var isFirstLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setBaseView(inflater, bindLayout())
        // Set even when bindLayout() gave no layout, in which case null is returned as the view.
        isPrepared = true
        return mContentView
    }

    protected fun setBaseView(inflater: LayoutInflater, layoutID: Int) {
        if (layoutID <= 0) {
            return
        }
        mContentView = inflater.inflate(layoutID, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment is not attached; mContext can be read only from this point on.
        this.mContext = getActivity()!!
        initView(savedInstanceState, mContentView)
        // A fragment added by a plain transaction gets no visibility callback; its hint stays true.
        if (userVisibleHint && !isHidden) {
            isVisibly = true
        }
        // Fires here if the fragment is already visible: a pager's hint arrives before the view exists.
        lazyLoad()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            isVisibly = true
            lazyLoad()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            isVisibly = true
            lazyLoad()
        }
    }

    // Runs doBusiness() once, after the view exists and the fragment has become visible
    private fun lazyLoad() {
        if (isPrepared && isVisibly && isFirstLoad) {
            isFirstLoad = false
            doBusiness()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Blocks lazyLoad() between onDestroyView and the next onCreateView.
        isPrepared = false
    }

    protected fun setRefreshing(refreshLayout: SwipeRefreshLayout?, refreshing: Boolean) {
        refreshLayout?.post(Runnable { refreshLayout.setRefreshing(refreshing) })
    }

    protected fun showLoading() {
        // Requires the host to be a BaseActivity, or the cast throws.
        if (getActivity() != null) {
            // The host's own dialog, not the most recently created BaseActivity's.
            (getActivity() as BaseActivity).showLoading()
        }
    }

    fun showLoading(text: String?) {
        if (getActivity() != null) {
            (getActivity() as BaseActivity).showLoading(text)
        }
    }

    protected fun dismissLoading() {
        if (getActivity() != null) {
            (getActivity() as BaseActivity).dismissLoading()
        }
    }

    protected fun netIsConnected(): Boolean {
        // Requires some BaseActivity to have been created; the check runs on that activity, which
        // need not be this fragment's host.
        return BaseActivity.getInstance().netIsConnected()
    }

    protected fun isNotFastClick(): Boolean {
        return BaseActivity.getInstance().isNotFastClick()
    }
}
