/*
 * Shows a paged, pull-to-refresh list of appointment rows fetched through HomeImpl and filtered by
 * a keyword from edt_search. onRefresh resets currentPage to 1 and reloads, and doBusiness
 * triggers it, as does a search. testList fetches pages of 10 and advances currentPage after each
 * parsed response, and scrolling then appends the next page. Tapping a row opens
 * BodySideInfoActivity with that row and type 0.
 */
package com.torlevex.musen.lvy.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.torlevex.musen.R
import com.torlevex.musen.android.activity.AddStudentActivity
import com.torlevex.musen.android.activity.BodySideInfoActivity
import com.torlevex.musen.android.bean.AppointmentBean
import com.torlevex.musen.lvy.base.BaseLazyFragment
import com.torlevex.musen.lvy.model.http.GsonUtils
import com.torlevex.musen.lvy.model.http.OnCallBack
import com.torlevex.musen.lvy.model.impl.HomeImpl
import com.torlevex.musen.lvy.ui.adapter.AppointmentAdapter
import com.torlevex.musen.utils.SPUtils
import kotlinx.android.synthetic.main.frag_appointment.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.support.v4.startActivity

class AppointmentFrag:BaseLazyFragment(),SwipeRefreshLayout.OnRefreshListener {

    /**
     * Updated on every edit, so a load-more after editing without searching already sends the new
     * text.
     */
    private var keyword: String? = null
    /**
     * Next page to request, counting from 1; only onRefresh resets it.
     */
    private var currentPage = 1
    companion object {
        fun newInstance(bundle: Bundle?): AppointmentFrag {
            val fragment = AppointmentFrag()
            fragment.arguments = bundle
            return fragment
        }
    }
    private val mAdapter by lazy { AppointmentAdapter(null) }

    override fun initView(savedInstanceState: Bundle?, contentView: View?) {
        click()
        initRefresh()
        initRv()
        initEdtSearch()
    }

    private fun initRefresh() {
        refreshLayout.setColorSchemeColors(
            Color.RED,
            Color.BLUE,
            Color.GREEN
        )
        refreshLayout.setOnRefreshListener(this)
    }

    private fun initRv() {
        recyclerView.adapter = mAdapter

        // Fetches the page after the last one loaded and appends its rows instead of replacing
        // them.
        mAdapter.setOnLoadMoreListener({
            testList(false)
        }, recyclerView)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as AppointmentBean.RowsBean
            startActivity<BodySideInfoActivity>("AppointmentBean" to bean, "type" to 0)
        }
    }
    private fun initEdtSearch() {
        edt_search.setOnEditorActionListener(searchListener)
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                keyword = s?.toString()

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

    }
    /**
     * Returns true only for the search action, and other IME actions fall through to default
     * handling.
     */
    private val searchListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search()
            true
        } else {
            false
        }
    }

    override fun doBusiness() {
        fab_add.visibility = View.VISIBLE
        onRefresh()
    }

    override fun onRefresh() {
        currentPage = 1
        // Load-more is off while page 1 reloads. A non-empty first page turns it back on, and so
        // does a failed refresh.
        mAdapter.setEnableLoadMore(false)
        setRefreshing(refreshLayout, true)
        testList(true)
    }

    private fun click() {
        tv_search.onClick {
            search()
        }
        fab_add.onClick {
            startActivity<AddStudentActivity>()

        }
    }
    private fun search() {
        // Text made only of whitespace is rejected too; the toast says the search content cannot
        // be empty.
        if (edt_search.text.isNullOrBlank()) {
            ToastUtils.showShort("搜索内容不能为空")
            return
        }

        KeyboardUtils.hideSoftInput(mContext)
        recyclerView.smoothScrollToPosition(0)
        onRefresh()
    }

    private fun testList(isRefresh: Boolean) {

        // The identity stored in SPUtils must be present and numeric, or this line throws before
        // any request is made.
        HomeImpl().appointmentList(currentPage, 10, SPUtils.getUid(), Integer.parseInt(
            SPUtils.getidentity()!!
        ),keyword)
                .setOnCallBack(object : OnCallBack {
                    override fun _onSuccess(result: String?) {
                        val bean = GsonUtils.getResult(result, AppointmentBean::class.java)
                        bean?.let {
                            // Advances even when the page comes back empty, so the next load-more
                            // asks for the page after it.
                            currentPage++
                            if (!bean.rows.isNullOrEmpty()) {
                                if (isRefresh) {
                                    mAdapter.setNewData(bean.rows)
                                    mAdapter.setEnableLoadMore(true)
                                } else {
                                    mAdapter.addData(bean.rows!!)
                                }
                                // total is compared against the page counter: with total 3,
                                // loading page 3 makes currentPage 4 and ends load-more, while
                                // loading page 2 makes it 3 and loading continues.
                                if (currentPage > bean.total) {
                                    mAdapter.loadMoreEnd(isRefresh)
                                } else
                                    mAdapter.loadMoreComplete()
                            } else if (isRefresh) {
                                // An empty first page clears the list; load-more then stays
                                // disabled.
                                mAdapter.setNewData(null)
                            } else {
                                // An empty later page keeps the rows shown and ends load-more.
                                mAdapter.loadMoreEnd()
                            }
                        }

                    }

                    // A failed refresh keeps the rows already shown, and a failed load-more marks
                    // the footer as failed.
                    override fun _onError(ex: Throwable) {
                        if (isRefresh) {
                            mAdapter.setEnableLoadMore(true)
                        } else {
                            mAdapter.loadMoreFail()
                        }
                    }

                    // Only refreshes started the spinner, so load-more calls leave it alone.
                    override fun _onFinished() {
                        if (isRefresh) {
                            setRefreshing(refreshLayout, false)
                        }
                    }

                })
    }

    override fun bindLayout(): Int = R.layout.frag_appointment

}
