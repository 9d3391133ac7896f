/*
 * Shows a paged, searchable list of history records loaded through HomeImpl, with pull-to-refresh
 * and load-more on the list. initView wires the views, then doBusiness hides the add button and
 * starts the first refresh. Every load goes through historyList, which reads the shared
 * currentPage and keyword. A refresh resets the page and pauses load-more until the response
 * arrives. Tapping a row opens BodySideInfoActivity with that row's bean and type 1.
 */
package com.torlevex.musen.lvy.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torlevex.musen.R
import com.torlevex.musen.android.activity.AddStudentActivity
import com.torlevex.musen.android.activity.BodySideInfoActivity
import com.torlevex.musen.android.bean.HomeHistoryBean
import com.torlevex.musen.android.bean.HomeHistorySuperBean
import com.torlevex.musen.lvy.base.BaseLazyFragment
import com.torlevex.musen.lvy.model.http.GsonUtils
import com.torlevex.musen.lvy.model.http.OnCallBack
import com.torlevex.musen.lvy.model.impl.HomeImpl
import com.torlevex.musen.lvy.ui.adapter.HomeHistoryAdapter
import com.torlevex.musen.utils.SPUtils
import kotlinx.android.synthetic.main.frag_appointment.*
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk27.coroutines.onClick

//历史记录
class HomeHistoryFrag : BaseLazyFragment(), SwipeRefreshLayout.OnRefreshListener {

    companion object {
        fun newInstance(bundle: Bundle?): HomeHistoryFrag {
            val frag = HomeHistoryFrag()
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * Next page to request, starting at 1; it is incremented after each parsed response, so it
     * stays one past the last loaded page.
     */
    private var currentPage = 1
    /**
     * Updated on every text change, not only on search, so a refresh or load-more sends whatever
     * is currently typed; null until the field is first edited.
     */
    private var keyword: String? = null
    private val mAdapter: HomeHistoryAdapter by lazy { HomeHistoryAdapter(null) }

    override fun bindLayout(): Int {
        return R.layout.frag_appointment
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        click()
        initRefresh()
        initRv()
        initEdtSearch()
    }

    private fun initRefresh() {
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN)
        refreshLayout.setOnRefreshListener(this)
    }

    private fun initRv() {
        recyclerView.adapter = mAdapter
        // Load-more asks for the page after the last one loaded, with isRefresh false so its rows
        // are appended.
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            historyList(false)
        }, recyclerView)
        mAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val bean = adapter.getItem(position) as HomeHistoryBean
                AnkoInternals.internalStartActivity(
                    requireActivity(),
                    BodySideInfoActivity::class.java,
                    arrayOf("HomeHistoryBean" to bean, "type" to 1)
                )
            }

    }

    private fun initEdtSearch() {
        edt_search.setOnEditorActionListener(searchListener)
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                keyword = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * Only the keyboard's search action is consumed; other actions return false so default
     * handling still runs.
     */
    private val searchListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                return true
            }
            return false
        }
    }

    override fun doBusiness() {
        // The button is hidden here, although click() still gives it a listener.
        fab_add.visibility = View.GONE
        onRefresh()
    }

    /**
     * The page is reset before the request. Load-more is turned off so scrolling during a refresh
     * cannot also fetch page 2; it is turned back on when the refresh returns rows or fails.
     */
    override fun onRefresh() {
        currentPage = 1
        mAdapter.setEnableLoadMore(false)
        setRefreshing(refreshLayout, true)
        historyList(true)
    }

    private fun click() {
        tv_search.onClick {
            search()
        }
        fab_add.onClick {
            AnkoInternals.internalStartActivity(
                requireActivity(),
                AddStudentActivity::class.java,
                emptyArray<Pair<String, Any?>>()
            )
        }
    }

    private fun search() {
        // Blank text is rejected here, but pull-to-refresh and load-more skip this check and send
        // the current keyword as is.
        if (edt_search.text.isNullOrBlank()) {
            ToastUtils.showShort("搜索内容不能为空")
            return
        }
        KeyboardUtils.hideSoftInput(mContext)
        recyclerView.smoothScrollToPosition(0)
        onRefresh()
    }

    /**
     * Requests pages of 10 with the stored uid, the stored identity parsed to Int, a fixed 1, and
     * the keyword.
     */
    private fun historyList(isRefresh: Boolean) {
        HomeImpl().historyList(
            currentPage,
            10,
            SPUtils.getUid(),
            SPUtils.getidentity().toInt(),
            1,
            keyword
        ).setOnCallBack(object : OnCallBack {
            override fun _onSuccess(result: String?) {
                GsonUtils.getResult<HomeHistorySuperBean>(result, HomeHistorySuperBean::class.java)
                    ?.let { bean ->
                        currentPage++
                        if (bean.rows != null && bean.rows!!.isNotEmpty()) {
                            if (isRefresh) {
                                mAdapter.setNewData(bean.rows)
                                mAdapter.setEnableLoadMore(true)
                            } else {
                                mAdapter.addData(bean.rows!!)
                            }
                            // total is compared with the already incremented page, so it acts as a
                            // page count: with total 3, loading page 3 leaves currentPage at 4,
                            // and 4 > 3 ends load-more.
                            if (currentPage > bean.total!!) {
                                // When a refresh's first page is already the last, passing true
                                // hides the end-of-list footer.
                                mAdapter.loadMoreEnd(isRefresh)
                            } else {
                                mAdapter.loadMoreComplete()
                            }
                        } else if (isRefresh) {
                            // An empty first page clears the list.
                            mAdapter.setNewData(null)
                        } else {
                            // An empty later page ends load-more.
                            mAdapter.loadMoreEnd()
                        }
                    }
            }

            // currentPage is not incremented on failure, so a retried load-more asks for the same
            // page again; a failed refresh keeps the rows already shown.
            override fun _onError(ex: Throwable) {
                if (isRefresh) {
                    mAdapter.setEnableLoadMore(true)
                } else {
                    mAdapter.loadMoreFail()
                }
            }

            override fun _onFinished() {
                // Only a refresh turned the spinner on, so only a refresh turns it off.
                if (isRefresh) {
                    setRefreshing(refreshLayout, false)
                }
            }

        })
    }

}
