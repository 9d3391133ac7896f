/*
 * Shows one student's list of FMS movement-screening items for an activity and reloads it from the
 * server on each resume. initData reads the student id, activity uuid, name and number from the
 * launching intent and sets up the list. getData then fills the adapter or shows an error view
 * that reloads when tapped. A row tap opens the item's detail screen. The adapter's click callback
 * opens the H5 page with type 2 for one item, and the report view opens it with type 1 for the
 * whole set.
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
import com.torlevex.musen.android.adapter.FMSListAdapter;
import com.torlevex.musen.android.bean.FmsListBean;
import com.torlevex.musen.android.h5activity.FMSH5Activity;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.utils.FastJsonUtils;

import java.util.List;

public class FMSActionScreenActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,FMSListAdapter.MyListener{
  @BindView(com.luck.picture.lib.R.id.toolbar_title)
  TextView   toolbarTitle;
  @BindView(R.id.toolbar_right_tv)
  TextView   toolbarRightTv;
  @BindView(R.id.toolbar_right_img)
  ImageView  toolbarRightImg;
  @BindView(R.id.toolbar)
  Toolbar    toolbar;
  @BindView(R.id.recylerview)
  RecyclerView recylerview;
  @BindView(R.id.tv_error)
  TextView     tvError;
  @BindView(R.id.tv_chack_report)
  TextView     tvChackReport;

  /**
   * Fields set once from the intent in initData and reused by every request and every screen this
   * activity starts.
   */
  private FMSListAdapter mAdapter;
  private List<FmsListBean> fmsListBeen;
  private String stuid;
  private String AcUuid;
  private String stuname;
  private int number;

  /**
   * Records whether the last request returned a non-empty list.
   */
  private boolean pageLoaded;

  @Override protected int initView() {return R.layout.activity_fms_list;}

  @Override protected void initData() {
    toolbarTitle.setText("FMS动作筛查");

    stuid = getIntent().getStringExtra("stuid");
    AcUuid = getIntent().getStringExtra("AcUuid");
    stuname = getIntent().getStringExtra("stuname");
    // A missing "number" extra leaves -1, which getData then sends as the string "-1".
    number = getIntent().getIntExtra("number", -1);
    initRecyclerView();
  }


  private void initRecyclerView() {
    recylerview.setItemAnimator(new DefaultItemAnimator());
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(RecyclerView.VERTICAL);
    recylerview.setLayoutManager(manager);
    // The adapter starts with no data and is only created once, so later calls reuse it and keep
    // its rows.
    if (mAdapter == null) {
      mAdapter = new FMSListAdapter(null);
    }
    recylerview.setAdapter(mAdapter);
    mAdapter.setOnItemClickListener(this);
    mAdapter.setMyListener(this);
  }

  @OnClick({ R.id.tv_chack_report, R.id.tv_error }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_chack_report://报告
        Intent intent = new Intent(this, FMSH5Activity.class);
        intent.putExtra("type", 1);
        intent.putExtra("stuid", stuid);
        intent.putExtra("acuuid", AcUuid);
        intent.putExtra("number", number);
        intent.putExtra("stuname", stuname);
        startActivity(intent);
        break;
      case R.id.tv_error://出错
        getData();
        break;
    }
  }

  /**
   * Forwards the tapped item's own uuids. Student id and number come from this screen, so the
   * detail screen needs no lookup of its own.
   */
  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    FmsListBean fmsListBean = (FmsListBean)adapter.getItem(position);
    Intent intent = new Intent(this, FMSActionScreenInfoActivity.class);
    intent.putExtra("stuid",stuid);
    intent.putExtra("AcUuid",fmsListBean.getFmsAcUuid());
    intent.putExtra("fmsAcUuid",fmsListBean.getFmsUuid());
    intent.putExtra("number",number);
    intent.putExtra("fmsname", fmsListBean.getFmsPosition());
    intent.putExtra("type", fmsListBean.getType());
    startActivity(intent);
  }

  /**
   * 获取Fms列表
   */
  private void getData() {
    NetRequest netRequest = new NetRequest(this);
    // The number is concatenated into text for the request, e.g. 3 becomes "3".
    netRequest.FmsList(stuid, AcUuid, "" + number, new HttpGetPostCommonCallback() {
      @Override public void onStart() {
        showProgressDialog(getString(R.string.loading));
      }

      @Override public void onMessageRequest(String json) {
        fmsListBeen = FastJsonUtils.getPersonList(json, FmsListBean.class);
        if (fmsListBeen != null && fmsListBeen.size() > 0) {
          pageLoaded = true;
          tvError.setVisibility(View.GONE);
          if (fmsListBeen.size() > 0) {
            mAdapter.setNewData(fmsListBeen);
          }

          // Stops at the first item with istest 1. For istest values 0,1,0 the report view is
          // shown after the second item. If no item matches, its visibility is left as it was.
          for (int i = 0; i < fmsListBeen.size(); i++) {
            if (fmsListBeen.get(i).getIstest() == 1) {
              tvChackReport.setVisibility(View.VISIBLE);
              break;
            }
          }
        }
        else {
          pageLoaded = false;
          tvError.setVisibility(View.VISIBLE);
          tvChackReport.setVisibility(View.GONE);
        }
      }

      // A coded reply from the server gets the same error state as an empty list.
      @Override public void onMessageCode(String json) {
        pageLoaded = false;
        tvError.setVisibility(View.VISIBLE);
        tvChackReport.setVisibility(View.GONE);
      }

      // Closes the dialog opened in onStart whichever result callback ran.
      @Override public void onFinish() {
        dismissProgressDialog();
      }
    });
  }

  /**
   * Reloading on every resume refreshes the list after returning from the detail or H5 screens. It
   * also performs the first load, since initData does not request data.
   */
  @Override protected void onResume() {
    super.onResume();
    getData();
  }

  @Override
  public void click(int position) {
    // position indexes the adapter's rows, which a failed reload leaves as they were.
    Intent intent = new Intent(this, FMSH5Activity.class);
    intent.putExtra("type", 2);
    intent.putExtra("fmsuuid", mAdapter.getItem(position).getFmsUuid());
    intent.putExtra("stuid", stuid);
    intent.putExtra("acuuid", AcUuid);
    intent.putExtra("number", number);
    intent.putExtra("stuname", stuname);
    startActivity(intent);
  }
}
