/*
 * Lists the posture assessment items for one student and opens a detail screen for whichever item
 * is tapped. initData reads the student and session identifiers from the launching intent and
 * attaches an empty adapter. onResume then calls getData on every return to the screen, which
 * fills the list from the network. After each load, the report button is shown if any item has a
 * non-zero test count. Tapping that button opens the report page with the same identifiers.
 */
package com.torlevex.musen.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlevex.musen.R;
import com.torlevex.musen.android.adapter.PosturalAnalysisTypeAdapter;
import com.torlevex.musen.android.bean.TiCeProject;
import com.torlevex.musen.android.h5activity.ZTPGZHFXH5Activity;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.utils.FastJsonUtils;

import java.util.List;

public class PosturalAnalysisTypeActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(com.luck.picture.lib.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_chack_report)
    TextView tvChackReport;
    @BindView(R.id.recylerview)
    RecyclerView recylerview;
    /**
     * Created once with null data; getData later replaces its contents.
     */
    private PosturalAnalysisTypeAdapter mAdapter;
    private String acuuid;
    private String stuid;
    private String stuname;
    /**
     * Read from the intent with a default of -1 when absent; that -1 is then sent to the server as
     * the string "-1".
     */
    private int number;

    @Override
    protected int initView() {
        return R.layout.activity_postural_analysis_type;
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("姿态评估");
        stuid = getIntent().getStringExtra("stuid");
        acuuid = getIntent().getStringExtra("acuuid");
        stuname = getIntent().getStringExtra("stuname");
        number = getIntent().getIntExtra("number", -1);
        initRecyclerView();
        tvChackReport.setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // The null check keeps the existing adapter if this method runs again, so its loaded data
        // and listener survive.
        if (mAdapter == null) {
            mAdapter = new PosturalAnalysisTypeAdapter(null, stuid, number,stuname);
        }
        recylerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts without a check, so every adapter item must be a TiCeProject.
        TiCeProject bean = (TiCeProject) adapter.getItem(position);
        Intent intent = new Intent(this, PosturalAnalysisActivity.class);
        intent.putExtra("titlename", bean.getPosTitle());
        intent.putExtra("stuid", stuid);
        intent.putExtra("acuuid", acuuid);
        intent.putExtra("number", number);
        intent.putExtra("posuuid", bean.getPosUuid());
        intent.putExtra("postype", bean.getPosType());
        startActivity(intent);
    }

    public void getData() {
        // The count is sent as text, for example number 3 becomes "3". A progress dialog covers
        // the request from onStart until onFinish.
        new NetRequest(this).ZitaiPinggu(acuuid, stuid, number + "", new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog(getString(R.string.loading));
            }

            @Override
            public void onMessageRequest(String result) {
                List<TiCeProject> personList = FastJsonUtils.getPersonList(result, TiCeProject.class);
                // A null or empty parse result leaves the old list in place and only hides the
                // report button.
                if (personList != null && personList.size() > 0) {
                    mAdapter.setNewData(personList);
                    mAdapter.loadMoreEnd();
                    // The loop returns at the first item with a non-zero testcount. With counts
                    // [0, 2, 0] it shows the button at index 1. If every count is zero, the button
                    // keeps whatever visibility it already had.
                    for (int i = 0; i < personList.size(); i++) {
                        if (personList.get(i).getTestcount() == 0) {
                        } else {
                            tvChackReport.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                } else {
                    tvChackReport.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMessageCode(String result) {
                // Any server error code only shows a toast; the list and the button stay as they
                // were.
                toastShow("数据加载失败");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });

    }

    @OnClick({R.id.tv_chack_report})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_chack_report:
                // The report page receives the student name as well, which the item-detail intent
                // does not carry.
                Intent intent = new Intent(this, ZTPGZHFXH5Activity.class);
                intent.putExtra("stuid", stuid);
                intent.putExtra("acuuid", acuuid);
                intent.putExtra("stuname", stuname);
                intent.putExtra("number", number);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up test counts changed on the detail screen once the
        // user comes back.
        getData();
    }

}
