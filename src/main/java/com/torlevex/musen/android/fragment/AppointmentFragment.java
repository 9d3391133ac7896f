/*
 * Shows one of two lists per instance, chosen by the int "type" argument: 0 gives the appointment
 * list with a floating add button, and 1 gives a searchable, paged history list. Swipe, onResume,
 * a code-4 EventBus event and a late first show all go through onRefresh, which calls
 * getAppointments or getHistory. getHistory loads page one and records the searched name in
 * historyName; loadHistory then asks for currentPage + 1 with that same name and appends the rows.
 * The fragment registers with EventBus in initView and unregisters in onDestroy.
 */
package com.torlevex.musen.android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlevex.musen.R;
import com.torlevex.musen.android.activity.AddStudentActivity;
import com.torlevex.musen.android.adapter.AppointmentAdapter;
import com.torlevex.musen.android.adapter.HomeHistoryAdapter;
import com.torlevex.musen.android.bean.AppointmentBean;
import com.torlevex.musen.android.bean.HomeHistorySuperBean;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.base.BaseLazyFragment;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.utils.FastJsonUtils;
import com.torlevex.musen.view.DragFloatActionButton;
import com.zhy.android.percent.support.PercentLinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 预约fragment
 */

public class AppointmentFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.pl_search)
    PercentLinearLayout plSearch;
    @BindView(R.id.et_search)
    EditText edtSearch;
    @BindView(R.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R.id.fabAdd)
    DragFloatActionButton fabAdd;

    /**
     * Page number taken from the server's last non-empty reply; load-more asks for the next one,
     * so after a page 1 reply the request sends "2".
     */
    private int currentPage = 1;
    private AppointmentAdapter mAdapter;
    private HomeHistoryAdapter mHistoryAdapter;

    // 0: 预约列表, 1: 历史记录
    private int type = -1;
    private String isidentity;//身份
    // The name the history list was last asked for; load-more keeps to it.
    private String historyName = "";

    /**
     * The bundle should carry an int "type"; Bundle.getInt reads a missing key as 0, which selects
     * the appointment list.
     */
    public static AppointmentFragment newInstance(Bundle bundle) {
        AppointmentFragment fragment = new AppointmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the layout id for the base class to inflate; registering here pairs with the
     * unregister in onDestroy.
     */
    @Override
    protected int initView() {
        //开启订阅者
        EventBus.getDefault().register(this);
        return R.layout.fragment_appointment;
    }

    @Override
    protected void initData() {
        // Read before initRecyclerView, because the adapter and the load-more wiring depend on it.
        type = getArguments().getInt("type");
        //初始化适配器
        initRecyclerView();
        if (type == 1) {
            plSearch.setVisibility(View.VISIBLE);
            fabAdd.setVisibility(View.GONE);
        } else if (type == 0) {
            plSearch.setVisibility(View.GONE);
            fabAdd.setVisibility(View.VISIBLE);
        }

        // A page first shown after its onResume (the records page of HomeFragment's pager) loads here.
        if (isResumed()) {
            onRefresh();
        }

    }

    /**
     * An adapter is built only on first use, so a re-created view gets the same adapter and rows
     * back. Only the history list pages: the appointment request carries no page argument.
     */
    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        refreshLayout.setOnRefreshListener(this);
        if (type == 0) {
            if (mAdapter == null) {
                mAdapter = new AppointmentAdapter(null, type);
            }
            recyclerView.setAdapter(mAdapter);

        } else if (type == 1) {
            if (mHistoryAdapter == null) {
                mHistoryAdapter = new HomeHistoryAdapter(null, type);
            }
            recyclerView.setAdapter(mHistoryAdapter);
            mHistoryAdapter.setOnLoadMoreListener(this, recyclerView);
        }

    }


    @OnClick({R.id.fabAdd, R.id.tv_search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabAdd:
                startActivity(new Intent(getActivity(), AddStudentActivity.class));
                break;
            case R.id.tv_search_btn:
                // The trimmed box text starts a fresh page-one search and becomes the name that
                // later load-more calls use.
                getHistory(edtSearch.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (type == 0) {
            getAppointments();
        } else if (type == 1) {
            // Both branches send the trimmed text; a blank box sends "" for the unfiltered
            // history.
            if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                getHistory("");
            } else {
                getHistory(edtSearch.getText().toString().trim());
            }

        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The appointment list has no load-more listener, so only the history type pages.
        if (type == 1) {
            // Load-more continues with the name the first page was asked for.
            loadHistory(historyName);
        }
    }

    private void getAppointments() {
        // onStart scrolls to the top and shows the spinner, and onFinish hides it.
        new NetRequest(getActivity()).appointment(getUid(), getidentity(), new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                recyclerView.smoothScrollToPosition(0);
                setRefreshing(true);
            }

            @Override
            public void onMessageRequest(String json) {

                AppointmentBean appointmentBean = FastJsonUtils.getPerson(json, AppointmentBean.class);
                if (appointmentBean != null) {
                    currentPage = appointmentBean.getPage();
                    // Both branches do the same thing, so an empty reply also replaces the list
                    // and clears it.
                    if (appointmentBean.getRows().size() > 0) {
                        mAdapter.setNewData(appointmentBean.getRows());
                    } else {
                        mAdapter.setNewData(appointmentBean.getRows());

                    }

                }
            }

            @Override
            public void onMessageCode(String code) {
                // On a failure code the old rows stay and only a toast is shown.
                toastShow("获取预约列表失败");
            }

            @Override
            public void onFinish() {
                mAdapter.removeAllFooterView();
                setRefreshing(false);
            }
        });

    }

    private void getHistory(String studentname) {
        // Recorded before the request, so load-more keeps the searched name even if the box text
        // changes later. This request always asks for page "1".
        historyName = studentname;
        new NetRequest(getActivity()).bodysidelisthome(getidentity(), getUid(), studentname, "1", new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                recyclerView.smoothScrollToPosition(0);
                setRefreshing(true);
            }

            @Override
            public void onMessageRequest(String json) {

                HomeHistorySuperBean homeHistorySuperBean = FastJsonUtils.getPerson(json, HomeHistorySuperBean.class);
                // An unreadable answer is a failure: the old rows stay, as in onMessageCode.
                if (homeHistorySuperBean == null) {
                    return;
                }
                if (homeHistorySuperBean.getRows() != null && homeHistorySuperBean.getRows().size() > 0) {
                    currentPage = homeHistorySuperBean.getPage();
                    mHistoryAdapter.setNewData(homeHistorySuperBean.getRows());
                } else {
                    // An empty reply clears the list but leaves currentPage at its previous value.
                    mHistoryAdapter.setNewData(null);
                }

            }

            // A failure code leaves the rows and page unchanged; onFinish still hides the spinner.
            @Override
            public void onMessageCode(String code) {

            }

            @Override
            public void onFinish() {
                setRefreshing(false);
            }
        });


    }

    private void loadHistory(String studentname) {
        // Asks for the page after currentPage, for example "4" when currentPage is 3. No spinner
        // is shown, because the adapter's load-more footer shows progress.
        new NetRequest(getActivity()).bodysidelisthome(getidentity(), getUid(), studentname, String.valueOf((currentPage + 1)), new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onMessageRequest(String json) {
                HomeHistorySuperBean homeHistorySuperBean = FastJsonUtils.getPerson(json, HomeHistorySuperBean.class);
                if (homeHistorySuperBean == null) {
                    // An unreadable answer is a failure, as in onMessageCode.
                    mHistoryAdapter.loadMoreFail();
                } else if (homeHistorySuperBean.getRows() != null && homeHistorySuperBean.getRows().size() > 0) {
                    // The page comes from the server's reply rather than from a local increment.
                    currentPage = homeHistorySuperBean.getPage();
                    mHistoryAdapter.addData(homeHistorySuperBean.getRows());
                    mHistoryAdapter.loadMoreComplete();
                } else {
                    // An empty page ends paging, so the adapter stops calling onLoadMoreRequested.
                    mHistoryAdapter.loadMoreEnd();
                }

            }

            @Override
            public void onMessageCode(String code) {

                mHistoryAdapter.loadMoreFail();

            }

            @Override
            public void onFinish() {
                // The outcome above has set the paging state (complete, end or fail); completing
                // here would undo an end or a failure.
            }
        });

    }

    /**
     * 开启控件刷新
     *
     * @param refreshing true为开启刷新  false为取消刷新
     */
    private void setRefreshing(final boolean refreshing) {
        // View.post runs the change on the UI thread and waits for attachment if the layout is not
        // yet attached, so the network callbacks can call this at any point.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Each resume reloads page one. initData covers pages that are first shown after their
     * onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //关闭订阅者
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void geteventbus(EventBusBean eventBusBean) {
        // Null events and every code but 4 are ignored. With no threadMode, EventBus delivers on
        // the thread that posted.
        if (eventBusBean != null && eventBusBean.getCode() == 4) {
            onRefresh();

        }

    }
}
