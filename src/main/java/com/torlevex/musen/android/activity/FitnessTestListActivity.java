/*
 * Shows the fitness-test items for one student and one test round as a list, loaded from the
 * server each time the screen resumes. initData reads the student, round and AcUuid values from
 * the launching Intent, and initRecyclerView wires up the adapter. Both the adapter's item clicks
 * and its Mylistener callback come back to this activity. GetFitnessTestList fills the adapter and
 * reveals the report button once any item has been tested. Each onward screen receives the same
 * student and round values copied from that Intent.
 */
package com.torlevex.musen.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torlevex.musen.R;
import com.torlevex.musen.android.adapter.FitnessTestListAdapter;
import com.torlevex.musen.android.bean.FitnessTestListBean;
import com.torlevex.musen.android.h5activity.FitnessTestH5Activity;
import com.torlevex.musen.android.h5activity.FitnessTestinfoH5Activity;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.utils.FastJsonUtils;

import java.util.List;

public class FitnessTestListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,  FitnessTestListAdapter.Mylistener {
    @BindView(com.luck.picture.lib.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_chack_report)
    TextView tvChackReport;

    //体能测试列表适配器
    private FitnessTestListAdapter mAdapter;
    private String stuid;   //学生ID
    private String AcUuid;
    private int number;  //第几次测试
    private String stuname;  //学生姓名

    @Override
    protected int initView() {
        return R.layout.activity_fitness_test_list;
    }

    @Override
    protected void initData() {

        toolbarTitle.setText("体能测试");
        stuid = getIntent().getStringExtra("stuid");
        AcUuid = getIntent().getStringExtra("AcUuid");
        stuname = getIntent().getStringExtra("stuname");
        // A missing "number" extra yields -1, which GetFitnessTestList then sends to the server as
        // the string "-1".
        number = getIntent().getIntExtra("number", -1);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //适配器
        LinearLayoutManager mgr = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mgr);
        // An adapter that already exists is reused, so a repeat call only reattaches the layout
        // and listeners and keeps the loaded rows.
        if (mAdapter == null) {
            // Starts with no data; rows arrive only through setNewData in GetFitnessTestList.
            mAdapter = new FitnessTestListAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.SetMylistener(this);
    }

    //获取体能测试列表
    private void GetFitnessTestList() {
        // The round goes out as text, so number 2 becomes "2". This runs from onResume, so it
        // relies on initRecyclerView having already created mAdapter.
        new NetRequest(this).FITNESS_TEST_LIST(AcUuid, stuid, number + "", new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("加载中");
            }

            @Override
            public void onMessageRequest(String message) {
                List<FitnessTestListBean> testInfoLists = FastJsonUtils.getPersonList(message, FitnessTestListBean.class);
                // A null or empty result leaves the previous rows and the report button as they
                // were.
                if (testInfoLists != null && testInfoLists.size() > 0) {
                    mAdapter.setNewData(testInfoLists);
                    // Stops at the first tested item; for isTest values 0, 1, 0 the loop ends at
                    // index 1. Nothing in this class hides the button again.
                    for (int i = 0; i < testInfoLists.size(); i++) {
                        if (testInfoLists.get(i).getIsTest() == 1) {
                            tvChackReport.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onMessageCode(String message) {

            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast relies on the adapter holding FitnessTestListBean rows, which is all
        // GetFitnessTestList ever gives it.
        FitnessTestListBean bean = (FitnessTestListBean) adapter.getItem(position);
        Intent intent = new Intent(FitnessTestListActivity.this, FitnessTestActivity.class);
        intent.putExtra("ctUuid", bean.getCtUuid());
        intent.putExtra("ctName", bean.getCtName());
        intent.putExtra("stuid", stuid);
        intent.putExtra("AcUuid", AcUuid);
        intent.putExtra("number", number);
        // Bean fields go out under different key names, e.g. getCtYuliu4 as "maxnumber" and
        // getCtScoreStandard as "ctSerialnumber"; FitnessTestActivity has to read these exact
        // keys.
        intent.putExtra("maxnumber", bean.getCtYuliu4());
        intent.putExtra("ctSerialnumber", bean.getCtScoreStandard());
        intent.putExtra("issecond",bean.getTemtype());
        intent.putExtra("unit",bean.getCtYuliu3());
        intent.putExtra("isdouble",bean.getCtYuliu5());
        startActivity(intent);
    }

    @OnClick(R.id.tv_chack_report)
    public void onViewClicked() {
        Intent intent = new Intent(FitnessTestListActivity.this, FitnessTestH5Activity.class);
        intent.putExtra("stuid", stuid);
        intent.putExtra("stuname", stuname);
        intent.putExtra("number", number);
        // This screen receives the id under the lowercase key "acuuid", unlike the "AcUuid" key
        // sent to FitnessTestActivity.
        intent.putExtra("acuuid", AcUuid);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list shows results recorded on the screens opened from
        // here.
        GetFitnessTestList();
    }

    @Override
    public void click(String ctuuid) {
        Intent intent = new Intent(FitnessTestListActivity.this, FitnessTestinfoH5Activity.class);
        intent.putExtra("stuid", stuid);
        intent.putExtra("stuname", stuname);
        intent.putExtra("ctuuid", ctuuid);
        intent.putExtra("number", number);
        startActivity(intent);
    }
}
