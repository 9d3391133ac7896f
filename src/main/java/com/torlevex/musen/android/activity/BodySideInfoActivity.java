/*
 * Shows one student's profile header and a list of that student's body-side test records, built
 * from one of two serializable extras (an AppointmentBean row or a HomeHistoryBean) plus an int
 * "type". initData reads the extras, and showClass fills the header and sets stuid.
 * initRecyclerView then creates the adapter, and getbodysidelist fetches the list for that stuid,
 * so these three calls must keep that order. Taps lead to the student editor (request code 1), two
 * H5 pages, SideActivity, a confirmed phone call, or a coach picker whose choice is sent to the
 * server. Editing and coach linking post an EventBusBean with code 4 on the default EventBus,
 * which this activity registers with in initData and leaves in onDestroy.
 */
package com.torlevex.musen.android.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.torlevex.musen.R;
import com.torlevex.musen.android.adapter.BodySideInfoAdapter;
import com.torlevex.musen.android.bean.AppointmentBean;
import com.torlevex.musen.android.bean.BodySideInfoBean;
import com.torlevex.musen.android.bean.BodySideInfoSuperBean;
import com.torlevex.musen.android.bean.HomeHistoryBean;
import com.torlevex.musen.android.bean.JLbean;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.android.h5activity.StudentH5Activity;
import com.torlevex.musen.android.h5activity.TestNormH5Activity;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.dialog.CenterDialog;
import com.torlevex.musen.dialog.MyBottomJLDialog;
import com.torlevex.musen.http.Constants;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.utils.FastJsonUtils;
import com.torlevex.musen.utils.GlideUtils;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own item-click listener for the record list; the load-more callback it implements
 * has an empty body, so the list comes from the single request made in initData.
 */
public class BodySideInfoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,BaseQuickAdapter.OnItemClickListener {

    /**
     * Read from the "type" extra with -1 as default. showClass treats 0 as the appointment case
     * and every other value as the history case; 1 also locks the avatar and selects the history
     * route of the start button.
     */
    private int type;
    /**
     * Student id copied from whichever bean showClass used. It stays null when that branch has no
     * bean, and is passed unchanged to the list request and both H5 pages.
     */
    private String stuid;
    /**
     * Grade code returned by the editor, -1 when the extra is absent; it is written into whichever
     * bean is held.
     */
    private int classNmuber;
    /**
     * Both beans are read independently from the intent; initData finishes the activity when both
     * are null, and later code prefers appoinbean when both exist.
     */
    private AppointmentBean.RowsBean appoinbean;
    private HomeHistoryBean homeHistoryBean;
    /**
     * Set only from appoinbean in the type 0 branch; when it is null or empty, callphone shows a
     * toast instead of asking for permission.
     */
    private String phone;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_mark)
    ImageView ivMark;
    @BindView(R.id.iv_stumark)
    ImageView ivstumark;
    @BindView(R.id.prl_mark_view)
    PercentRelativeLayout prlMarkView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.rl_head_bg)
    RelativeLayout rlHeadBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_record)
    TextView tvRecord;

    @Override
    protected int initView() {
        return R.layout.activity_bodyside;
    }
    @Override
    protected void initData() {
        // Registration is paired with unregister in onDestroy; it needs the @Subscribe method at
        // the bottom of the class to exist.
        EventBus.getDefault().register(this);
        toolbarTitle.setText("体测详情");
        // The mark image uses appoinbean's field when present, otherwise the history bean's field.
        appoinbean= (AppointmentBean.RowsBean) getIntent().getSerializableExtra("AppointmentBean");
        homeHistoryBean= (HomeHistoryBean) getIntent().getSerializableExtra("HomeHistoryBean");
        type=getIntent().getIntExtra("type",-1);
        if (appoinbean!=null){
            GlideUtils.show(ivMark,appoinbean.getArYuliu4(),R.drawable.default_3to2);
        }else if (homeHistoryBean!=null){
            GlideUtils.show(ivMark,homeHistoryBean.getTerYuliu2(),R.drawable.default_3to2);
        }else {
            // finish only schedules closing, so the calls below still run; with both beans null,
            // showClass fills nothing and stuid stays null for the list request.
            toastShow("页面加载错误");
            finish();
        }
        // showClass must come first because it sets stuid, and initRecyclerView must precede the
        // request because its callbacks use mAdapter.
        showClass();
        initRecyclerView();
        getbodysidelist(stuid);
    }
    /**
     * 设置属性
     */
    private void showClass() {
        // Only type 0 shows the start button. When getidentity() returns "4", the call icon
        // appears, the button text changes, and the coach list is fetched early so showJLDia has
        // data when tapped.
        if (type==0){
            tvStartBodyside.setVisibility(View.VISIBLE);
            if ("4".equals(getidentity())){
            toolbarRightImg.setImageResource(R.drawable.callphone);
            toolbarRightImg.setVisibility(View.VISIBLE);
                tvStartBodyside.setText("选择教练");
                // Asynchronous: a tap before the response arrives finds jLbeanList null, so
                // showJLDia shows its failure toast and builds the dialog on a later tap.
                getJLlist();
            }
        // Type 0 without an appointment bean leaves the header at its layout defaults and stuid
        // null.
        if (appoinbean!=null){
            phone=appoinbean.getAr_yuliu3();
            if (!TextUtils.isEmpty(appoinbean.getArStuimage())){
                GlideUtils.showhead(this,ivHead,appoinbean.getArStuimage(),R.drawable.default_avatar);
            }else{
                ivHead.setImageResource(R.drawable.default_avatar);
            }
            // The sex here is a string. "1" means male and "0" means female; any other value,
            // including null (equals on the literal handles it), falls back to male.
            if ("1".equals(appoinbean.getArStusex())){
                tvGender.setText("男");
                tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.item_boy, 0, 0, 0);
            }else if ("0".equals(appoinbean.getArStusex())){
                tvGender.setText("女");
                tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.item_girl, 0, 0, 0);
            }else{
                tvGender.setText("男");
                tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.item_boy, 0, 0, 0);
            }
            tvName.setText(appoinbean.getArStuname());
            tvBirthday.setText(appoinbean.getArAge());

            // Grade codes map as follows: 1–6 are primary grades, 7–9 junior high, 10–12 senior
            // high, 13–16 university years, 17 adult, and 18 preschool. Any other value, including
            // the -1 or 0 that the start button treats as incomplete, shows "暂无". For example,
            // grade 8 gives "初二".
            if (appoinbean.getGrade()==1){
                tvSign.setText("一年级");
            }else if (appoinbean.getGrade()==2){
                tvSign.setText("二年级");
            }else if (appoinbean.getGrade()==3){
                tvSign.setText("三年级");
            }else if (appoinbean.getGrade()==4){
                tvSign.setText("四年级");
            }else if (appoinbean.getGrade()==5){
                tvSign.setText("五年级");
            }else if (appoinbean.getGrade()==6){
                tvSign.setText("六年级");
            }else if (appoinbean.getGrade()==7){
                tvSign.setText("初一");
            }else if (appoinbean.getGrade()==8){
                tvSign.setText("初二");
            }else if (appoinbean.getGrade()==9){
                tvSign.setText("初三");
            }else if (appoinbean.getGrade()==10){
                tvSign.setText("高一");
            }else if (appoinbean.getGrade()==11){
                tvSign.setText("高二");
            }else if (appoinbean.getGrade()==12){
                tvSign.setText("高三");
            }else if (appoinbean.getGrade()==13){
                tvSign.setText("大一");
            }else if (appoinbean.getGrade()==14){
                tvSign.setText("大二");
            }else if (appoinbean.getGrade()==15){
                tvSign.setText("大三");
            }else if (appoinbean.getGrade()==16){
                tvSign.setText("大四");
            }else if (appoinbean.getGrade()==17){
                tvSign.setText("成人");
            }else if (appoinbean.getGrade()==18){
                tvSign.setText("幼儿");
            }else{
                tvSign.setText("暂无");
            }
            // This id drives the record list request and is sent to the record and register pages.
            stuid=appoinbean.getArStuuuid();

        }
        }else{
            // Reached for type -1, 1 and any other non-zero value; only the history bean can fill
            // the header here.
            tvStartBodyside.setVisibility(View.GONE);
            if (homeHistoryBean!=null){

                if (!TextUtils.isEmpty(homeHistoryBean.getTerStuimage())){
                    GlideUtils.showhead(this,ivHead,homeHistoryBean.getTerStuimage(),R.drawable.default_avatar);
                }else{
                    ivHead.setImageResource(R.drawable.default_avatar);
                }
                // Unlike the appointment bean, the history bean stores sex as an int, compared
                // numerically with the same male fallback.
                if (homeHistoryBean.getTerStusex()==1){
                    tvGender.setText("男");
                    tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.item_boy, 0, 0, 0);
                }else if (homeHistoryBean.getTerStusex()==0){
                    tvGender.setText("女");
                    tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.item_girl, 0, 0, 0);
                }else{
                    tvGender.setText("男");
                    tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.item_boy, 0, 0, 0);
                }
                tvName.setText(homeHistoryBean.getTerStuname());
                tvBirthday.setText(homeHistoryBean.getTerAge()+"");
                // Same grade-code mapping as the appointment branch above.
                if (homeHistoryBean.getGrade()==1){
                    tvSign.setText("一年级");
                }else if (homeHistoryBean.getGrade()==2){
                    tvSign.setText("二年级");
                }else if (homeHistoryBean.getGrade()==3){
                    tvSign.setText("三年级");
                }else if (homeHistoryBean.getGrade()==4){
                    tvSign.setText("四年级");
                }else if (homeHistoryBean.getGrade()==5){
                    tvSign.setText("五年级");
                }else if (homeHistoryBean.getGrade()==6){
                    tvSign.setText("六年级");
                }else if (homeHistoryBean.getGrade()==7){
                    tvSign.setText("初一");
                }else if (homeHistoryBean.getGrade()==8){
                    tvSign.setText("初二");
                }else if (homeHistoryBean.getGrade()==9){
                    tvSign.setText("初三");
                }else if (homeHistoryBean.getGrade()==10){
                    tvSign.setText("高一");
                }else if (homeHistoryBean.getGrade()==11){
                    tvSign.setText("高二");
                }else if (homeHistoryBean.getGrade()==12){
                    tvSign.setText("高三");
                }else if (homeHistoryBean.getGrade()==13){
                    tvSign.setText("大一");
                }else if (homeHistoryBean.getGrade()==14){
                    tvSign.setText("大二");
                }else if (homeHistoryBean.getGrade()==15){
                    tvSign.setText("大三");
                }else if (homeHistoryBean.getGrade()==16){
                    tvSign.setText("大四");
                }else if (homeHistoryBean.getGrade()==17){
                    tvSign.setText("成人");
                }else if (homeHistoryBean.getGrade()==18){
                    tvSign.setText("幼儿");
                }else{
                    tvSign.setText("暂无");
                }
                stuid=homeHistoryBean.getTerStuuuid();
            }
        }
    }

    @OnClick({R.id.iv_head,R.id.tv_record,R.id.tv_register,R.id.tv_start_bodyside,R.id.iv_stumark,R.id.prl_mark_view,R.id.toolbar_right_img,R.id.ll_mark_content})
    public void onClick(View v) {
        switch (v.getId()) {
            // The student mark image opens the overlay, and tapping the overlay itself hides it
            // again.
            case R.id.iv_stumark:
                prlMarkView.setVisibility(View.VISIBLE);
                break;
            case R.id.prl_mark_view:
                prlMarkView.setVisibility(View.GONE);
                break;
            case R.id.iv_head:
                // With type 1 the avatar cannot be edited. Otherwise the editor gets whichever
                // beans are present, and request code 1 is what onActivityResult matches.
                if(type==1)return;
                Intent intent=new Intent(BodySideInfoActivity.this,EdtiStudentInfoActivity.class);
                Bundle bundle=new Bundle();
                if (appoinbean!=null){
                    bundle.putSerializable("AppointmentBean", appoinbean);
                }
                if (homeHistoryBean!=null){
                    bundle.putSerializable("HomeHistoryBean", homeHistoryBean);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent,1);
                break;
            case R.id.tv_record:
                // Opens the record page for this student with fromid set to stuid and type 5.
                Intent in=new Intent(BodySideInfoActivity.this, TestNormH5Activity.class);
                in.putExtra("fromid",stuid);
                in.putExtra("type",5);
                startActivity(in);
                break;
            case R.id.tv_register:
                startActivity(new Intent(BodySideInfoActivity.this, StudentH5Activity.class)
                        .putExtra("url", Constants.STUDENTINFO)
                        .putExtra("type", 1)
                        .putExtra("stuid",stuid)
                );
                break;
            case R.id.tv_start_bodyside:
                // Gate before starting: if the held bean's grade is -1 or 0 and type is not 1, the
                // user is asked to complete the profile and nothing else happens. For example,
                // appoinbean with grade 0 and type 0 shows the dialog; once the editor returns
                // grade 3, onActivityResult stores it and the next tap passes.
                if (appoinbean!=null){
                    if (type!=1&&(appoinbean.getGrade()==-1||appoinbean.getGrade()==0)){
                        goUpDateUserInfoDialog();
                        return;
                    }
                }else if (homeHistoryBean!=null){
                    if (type!=1&&(homeHistoryBean.getGrade()==-1||homeHistoryBean.getGrade()==0)){
                        goUpDateUserInfoDialog();
                        return;
                    }
                }
                // Routing after the gate: type 0 with identity "4" opens the coach picker; other
                // identities open SideActivity with fromType 1 and the appointment bean. Type 1
                // opens it with fromType 0 and the history bean; any other type does nothing.
                if (type==0){
                    if ("4".equals(getidentity())){
                        showJLDia();
                    }else{
                        Intent intentbody=new Intent(BodySideInfoActivity.this,SideActivity.class);
                        intentbody.putExtra("stuid",appoinbean.getArStuuuid());
                        intentbody.putExtra("fromType",1);
                        intentbody.putExtra("appoinbean",appoinbean);
                        startActivity(intentbody);
                    }
                }else if (type==1){
                    Intent intentbody=new Intent(BodySideInfoActivity.this,SideActivity.class);
                    intentbody.putExtra("stuid",homeHistoryBean.getTerStuuuid());
                    intentbody.putExtra("fromType",0);
                    intentbody.putExtra("homeHistoryBean",homeHistoryBean);
                    startActivity(intentbody);
                }
                break;
            case R.id.toolbar_right_img:
                callphone();
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }
    /**
     * Built once by showJLDia and then reused for later taps.
     */
    private MyBottomJLDialog dialog;
    /**
     * Coaches parsed from the getJLlist response; null until that response arrives.
     */
    private List<JLbean> jLbeanList;
    private void getJLlist() {
        // Only a successful response assigns the list; failures are ignored, so the list stays
        // null and the picker reports the failure when opened.
        new NetRequest(BodySideInfoActivity.this).GET_HOME_JL_LIST("0",getUid(), new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onMessageRequest(String json) {
                jLbeanList=FastJsonUtils.getPersonList(json, JLbean.class);
            }

            @Override
            public void onMessageCode(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }
    /**
     * 体测列表
     */
    private BodySideInfoAdapter mAdapter;
    /**
     * The adapter receives the parsed rows only when there is at least one; otherwise it keeps its
     * current data (initially none). A failure shows a toast and marks load-more as failed.
     * onFinish then runs for both outcomes to end the load-more state and hide the progress
     * dialog.
     */
    private void getbodysidelist(String stuid) {
        new NetRequest(BodySideInfoActivity.this).bodysidelist(stuid, "1", getUid(), new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("加载中");
            }

            @Override
            public void onMessageRequest(String json) {
                BodySideInfoSuperBean person=FastJsonUtils.getPerson(json,BodySideInfoSuperBean.class);
                if (person!=null){
                    if (person.getRows().size()>0){
                        mAdapter.setNewData(person.getRows());
                    }
                }
            }

            @Override
            public void onMessageCode(String msg) {
                toastShow("获取列表失败");
                mAdapter.loadMoreFail();
            }

            @Override
            public void onFinish() {
                mAdapter.loadMoreComplete();
                dismissProgressDialog();
            }
        });
    }

    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_start_bodyside)
    TextView tvStartBodyside;
    private void initRecyclerView() {
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created only once, starting with no data, so repeated calls reuse it and
        // keep any rows already loaded.
        if (mAdapter == null) {
            mAdapter = new BodySideInfoAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        // Item clicks come back to this activity's onItemClick.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens SideActivity for the tapped record with the record's student id, uid and number,
        // fromType 0, and both beans, either of which may be null.
        BodySideInfoBean item= (BodySideInfoBean) adapter.getItem(position);
        Intent intent=new Intent(BodySideInfoActivity.this,SideActivity.class);
        intent.putExtra("stuid",item.getTerStuuuid());
        intent.putExtra("uid",item.getTerUuid());
        intent.putExtra("number",item.getTerNumber());
        intent.putExtra("fromType",0);
        intent.putExtra("homeHistoryBean",homeHistoryBean);
        intent.putExtra("appoinbean",appoinbean);
        startActivity(intent);
    }
    /**
     * Asks before dialing. ACTION_CALL dials without showing the dialer, which requires the
     * CALL_PHONE permission at runtime: it is asked for first, and the call starts once granted.
     */
    private void callphone() {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .content("是否拨打电话?")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#333333"))
                .dividerColor(Color.parseColor("#eeeeee"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("取消", "拨号")
                .btnTextColor(Color.parseColor("#46AFFF"), Color.parseColor("#46AFFF"))
                .btnPressColor(Color.parseColor("#eeeeee"))
                .widthScale(0.85f)
                .show();
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // With no phone number, only a toast is shown; the dialog is dismissed in
                        // both cases right after the request or toast.
                        if (!TextUtils.isEmpty(phone)) {
                            XXPermissions.with(BodySideInfoActivity.this)
                                    .permission(Manifest.permission.CALL_PHONE)
                                    .request(new OnPermission() {
                                        @Override
                                        public void hasPermission(List<String> granted, boolean all) {
                                            Intent intent = new Intent();
                                            intent.setAction(Intent.ACTION_CALL); //设置行为
                                            intent.setData(Uri.parse("tel:"+phone));
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void noPermission(List<String> denied, boolean never) {
                                        }
                                    });
                        } else {
                            ToastUtils.showShort("手机号不存在");
                        }
                        dialog.dismiss();
                    }
                });
    }
    //----------选择教练的dialog----------------
    private void showJLDia() {
        // The dialog is created only when the coach list is non-empty; otherwise a toast is shown
        // and dialog stays null, so the next tap tries again with whatever list exists by then.
        if (dialog==null){
            if (jLbeanList!=null&&jLbeanList.size()>0){
                dialog = new MyBottomJLDialog(BodySideInfoActivity.this,jLbeanList);
            dialog.setListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The selected item is a JLbean. Its uid is the coach to link.
                    JLbean jLbean= (JLbean) parent.getAdapter().getItem(position);
                    // Links the chosen coach, then closes the picker; the activity itself closes
                    // only after the link succeeds.
                    glJL(jLbean.getUid());
                    dialog.dismissDialog();
                }
            });
            }else{
                toastShow("教练拉取失败");
            }
        }
        if (dialog!=null){
            dialog.showDialog();
        }
    }

    /**
     * 关联教练
     * @param uid
     */
    private void glJL(String uid) {
        // Sends the appointment's ArUuid, the chosen coach uid and stuid. On success it shows a
        // toast, posts code 4 so the home list can refresh, and finishes. On failure it only shows
        // a toast; the progress dialog closes in both cases.
        new NetRequest(BodySideInfoActivity.this).GL_JL(appoinbean.getArUuid(), uid,stuid,new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("关联中");
            }

            @Override
            public void onMessageRequest(String json) {
                toastShow("关联成功");
                EventBusBean bean = new EventBusBean();
                bean.setCode(4);
                bean.setInfo("通知首页列表刷新");
                EventBus.getDefault().post(bean);
                finish();
            }

            @Override
            public void onMessageCode(String msg) {
                toastShow("关联失败");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the editor started with request code 1 and only when it returned RESULT_OK.
        if (resultCode==RESULT_OK&&requestCode==1){
            String stuinfoSex=data.getStringExtra("stuinfosex");
            String stuinfoimg=data.getStringExtra("stuinfoimg");
            String stuinfoage=data.getStringExtra("stuinfoage");
            String stuinfoclass=data.getStringExtra("stuinfoclass");
            String bitthdayDate=data.getStringExtra("bitthdayDate");
            // Defaults to -1 when absent, which the start-button gate still treats as an
            // incomplete profile.
            classNmuber=data.getIntExtra("classNmuber",-1);
            // Writing grade and birth date back into the held bean (appoinbean first) lets the
            // start-button gate see the edited grade without reloading.
            if(appoinbean!=null){
                appoinbean.setGrade(classNmuber);
                appoinbean.setBirthDate(bitthdayDate);
            }else if (homeHistoryBean!=null){
                homeHistoryBean.setGrade(classNmuber);
                homeHistoryBean.setBirthDate(bitthdayDate);
            }
            // An empty image path keeps the current avatar, while the text fields are overwritten
            // with whatever strings came back, even null.
            if (!TextUtils.isEmpty(stuinfoimg)){
                GlideUtils.showhead(this,ivHead,stuinfoimg,R.drawable.default_avatar);
            }
            tvGender.setText(stuinfoSex);
            tvBirthday.setText(stuinfoage);
            tvSign.setText(stuinfoclass);
            EventBusBean bean = new EventBusBean();
            bean.setCode(4); //通知首页刷新列表
            bean.setInfo("4通知首页列表刷新");
            EventBus.getDefault().post(bean);
        }
    }

    /**
     * Shows a centred prompt to complete the profile. Its OK button opens the same editor as the
     * avatar with request code 1, so the result is handled the same way. The view is inflated
     * first because the anonymous CenterDialog returns it from initView.
     */
    private void goUpDateUserInfoDialog() {

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_one_btn, null);

        final CenterDialog gouserinfodialog = new CenterDialog(this) {

            @Override
            public View initView() {
                return dialogView;
            }
        };

        TextView tvTitle = dialogView.findViewById(R.id.tv_dialog_title);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView tvOk = dialogView.findViewById(R.id.tv_ok);

        tvTitle.setText("请完善信息");


        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(BodySideInfoActivity.this,EdtiStudentInfoActivity.class);
                Bundle bundle=new Bundle();
                if (appoinbean!=null){
                    bundle.putSerializable("AppointmentBean", appoinbean);
                }
                if (homeHistoryBean!=null){
                    bundle.putSerializable("HomeHistoryBean", homeHistoryBean);
                }
                intent.putExtras(bundle);
                startActivityForResult(intent,1);
                gouserinfodialog.dismissDialog();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gouserinfodialog.dismissDialog();
            }
        });

        gouserinfodialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the default bus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    @Subscribe
    public void getEventbus(EventBusBean bean) {

    }
}
