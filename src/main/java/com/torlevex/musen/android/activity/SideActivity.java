/*
 * Lists the assessment types recorded for one student and opens the matching test screen when a
 * row is tapped. initData reads the student id, the record number, fromType and one of two
 * serializable record beans from the Intent, then prepares an empty SideAdapter. Each onResume
 * calls getTiCeTypeList, whose reply replaces the adapter's rows and stores the first row's number
 * in numberShare. onItemClick picks the target screen from the row's acType and the record number
 * by fromtype. onViewClicked either shares a link to WeChat or opens SharePvwActivity with
 * numberShare.
 */
package com.torlevex.musen.android.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.torlevex.musen.R;
import com.torlevex.musen.android.adapter.SideAdapter;
import com.torlevex.musen.android.bean.AppointmentBean;
import com.torlevex.musen.android.bean.HomeHistoryBean;
import com.torlevex.musen.android.bean.TiCeTypeBean;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.http.Constants;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.utils.FastJsonUtils;

import java.util.List;

public class SideActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(com.luck.picture.lib.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.tv_share_pvw)
    TextView tvSharePvw;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;

    /**
     * number arrives as a string extra and is parsed only when a row is tapped with fromtype other
     * than 1. fromtype is -1 when the extra is missing.
     */
    private String stuid, number;
    private int fromtype;

    private SideAdapter mAdapter;
    private AppointmentBean.RowsBean appoinbean;

    private HomeHistoryBean homeHistoryBean;

    /**
     * Holds the number of the first row in the last non-empty list. It stays 0 until a list loads,
     * and it is what the share preview button sends.
     */
    int numberShare;

    /**
     * Student name forwarded to every following screen, taken from whichever record bean was
     * passed.
     */
    String stuname;

    @Override
    protected int initView() {
        return R.layout.activity_side;
    }

    @Override
    protected void initData() {
        toolbarRightTv.setVisibility(View.GONE);
        toolbarTitle.setText("体测");

        stuid = getIntent().getStringExtra("stuid");
        number = getIntent().getStringExtra("number");
        fromtype = getIntent().getIntExtra("fromType", -1);

        appoinbean = (AppointmentBean.RowsBean) getIntent()
                .getSerializableExtra("appoinbean");

        homeHistoryBean =
                (HomeHistoryBean) getIntent().getSerializableExtra("homeHistoryBean");

        // When both beans are present the history bean is read second, so its name wins.
        if(appoinbean!=null){
            stuname = appoinbean.getArStuname();
        }

        if(homeHistoryBean!=null){
            stuname = homeHistoryBean.getTerStuname();
        }

        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with no data, and rows come only from the network reply in
        // getTiCeTypeList.
        if (mAdapter == null) {
            mAdapter = new SideAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * The parameter shadows the stuid field, while the record number comes from the number field.
     * The loading dialog opens in onStart and closes in onFinish.
     */
    private void getTiCeTypeList(String stuid) {
        NetRequest netRequest = new NetRequest(this);
        netRequest.TiCeTypeList(stuid, number, new HttpGetPostCommonCallback() {

            @Override
            public void onStart() {
                showProgressDialog("加载中");
            }

            @Override
            public void onMessageRequest(String json) {
                List<TiCeTypeBean> personList =
                        FastJsonUtils.getPersonList(json, TiCeTypeBean.class);
                // An empty or unparsable reply leaves the current rows, the title visibility and
                // numberShare as they were rather than clearing them.
                if (personList != null && personList.size() > 0) {
                    numberShare = personList.get(0).getNumber();
                    mAdapter.setNewData(personList);
                    tvtitle.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onMessageCode(String strcode) {
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Casts the tapped row's item. acType values 1 to 4 each open a different screen, and any
        // other value does nothing.
        TiCeTypeBean tiCeTypeBean = (TiCeTypeBean) adapter.getItem(position);

        if (tiCeTypeBean.getAcType() == 1) {//功能性体测
            // With fromtype 1 the row's own number is sent. Otherwise the Intent's number string
            // is sent, parsed as a decimal integer, so "5" becomes 5. An empty or null value shows
            // a toast and returns before navigating, and non-numeric text makes Integer.parseInt
            // throw.
            if (fromtype == 1) {
                startActivity(new Intent(SideActivity.this, FitnessTestListActivity.class).putExtra(
                        "stuid", stuid).putExtra("stuname", stuname).putExtra(
                        "AcUuid", tiCeTypeBean.getAcUuid())
                        .putExtra("number", tiCeTypeBean.getNumber()));
            } else {
                if(TextUtils.isEmpty(number)){
                    toastShow("记录丢失");
                    return;
                }
                startActivity(new Intent(SideActivity.this, FitnessTestListActivity.class).putExtra(
                        "stuid", stuid).putExtra("stuname", stuname).putExtra(
                        "AcUuid", tiCeTypeBean.getAcUuid())
                        .putExtra("number", Integer.parseInt(number)));
            }

        } else if (tiCeTypeBean.getAcType() == 2) {//功能性筛查
            if (fromtype == 1) {
                startActivity(new Intent(SideActivity.this, FMSActionScreenActivity.class).putExtra("stuid", stuid).putExtra(
                        "stuname", stuname).putExtra(
                        "AcUuid", tiCeTypeBean.getAcUuid())
                        .putExtra("number", tiCeTypeBean.getNumber()));
            } else {
                if(TextUtils.isEmpty(number)){
                    toastShow("记录丢失");
                    return;
                }
                startActivity(new Intent(SideActivity.this, FMSActionScreenActivity.class).putExtra("stuid", stuid).putExtra(
                        "stuname", stuname).putExtra(
                        "AcUuid", tiCeTypeBean.getAcUuid())
                        .putExtra("number", Integer.parseInt(number)));
            }


        } else if (tiCeTypeBean.getAcType() == 3) {//体态与动作评估
            if (fromtype == 1) {
                // The spelling of the id extra key differs by branch: AcUuid for types 1 and 2,
                // acuuid here and acUuid for type 4. Renaming a key here must be matched in the
                // screen that reads it.
                startActivity(new Intent(SideActivity.this, PosturalAnalysisTypeActivity.class).putExtra("acuuid", tiCeTypeBean.getAcUuid()).putExtra(
                        "number", tiCeTypeBean.getNumber()).putExtra("stuname",stuname).putExtra("stuid",stuid));
            } else {
                if(TextUtils.isEmpty(number)){
                    toastShow("记录丢失");
                    return;
                }
                startActivity(new Intent(SideActivity.this, PosturalAnalysisTypeActivity.class).putExtra("stuid", stuid).putExtra(
                        "stuname", stuname).putExtra(
                        "acuuid", tiCeTypeBean.getAcUuid()).putExtra("number", Integer.parseInt(
                        number)));
            }


        } else if (tiCeTypeBean.getAcType() == 4) {//bmi
            if (fromtype == 1) {
                // The BMI screen also receives both record beans, and either of them may be null.
                startActivity(new Intent(SideActivity.this, BMIActivity.class).putExtra("stuid", stuid).putExtra("stuname", stuname)
                        .putExtra("acUuid", tiCeTypeBean.getAcUuid()).putExtra(
                                "appoinbean", appoinbean)
                        .putExtra("homeHistoryBean", homeHistoryBean)
                        .putExtra("number", tiCeTypeBean.getNumber()));
            } else {
                if(TextUtils.isEmpty(number)){
                    toastShow("记录丢失");
                    return;
                }
                startActivity(new Intent(SideActivity.this, BMIActivity.class).putExtra("stuid", stuid).putExtra("stuname", stuname)
                        .putExtra("acUuid", tiCeTypeBean.getAcUuid()).putExtra(
                                "appoinbean", appoinbean)
                        .putExtra("homeHistoryBean", homeHistoryBean)
                        .putExtra("number", Integer.parseInt(number)));
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a test screen refreshes the list and
        // numberShare.
        getTiCeTypeList(stuid);
    }

    @OnClick({R.id.toolbar_right_tv, R.id.toolbar_right_img, R.id.tv_share_pvw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_tv://分享
                // appoinbean is used first when both beans exist, and with neither bean the tap
                // does nothing. The link carries stuid as token, the Intent's number and type=0,
                // and the card's image and title come from the chosen bean.
                if (appoinbean != null) {
                    UMImage image = new UMImage(SideActivity.this,appoinbean.getArStuimage());//资源文件
                    UMWeb  web = new UMWeb(Constants.shareUrl+"?token="+stuid+"&number="+number+"&type=0");
                    web.setTitle(appoinbean.getArStuname());//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("易体能体侧APP");//描述

                    new ShareAction(SideActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();

                } else if (homeHistoryBean != null) {
                    UMImage image = new UMImage(SideActivity.this, homeHistoryBean.getTerStuimage());//资源文件
                    UMWeb  web = new UMWeb(Constants.shareUrl+"?token="+stuid+"&number="+number+"&type=0");
                    web.setTitle(homeHistoryBean.getTerStuname());//标题
                    web.setThumb(image);  //缩略图
                    web.setDescription("易体能体侧APP");//描述
                    new ShareAction(SideActivity.this)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(web)
                            .setCallback(umShareListener)
                            .share();

                }
                break;
            case R.id.tv_share_pvw:
                Intent intent = new Intent(SideActivity.this, SharePvwActivity.class);
                intent.putExtra("stuid", stuid);
                // Sends numberShare rather than the Intent's number, so the preview matches the
                // first loaded row. The value is 0 before any list arrives.
                intent.putExtra("number", numberShare);
                intent.putExtra("stuname", stuname);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows a toast for each share outcome of the toolbar share, while onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(SideActivity.this,"分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(SideActivity.this,"分享失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(SideActivity.this,"取消分享",Toast.LENGTH_LONG).show();
        }
    };

}
