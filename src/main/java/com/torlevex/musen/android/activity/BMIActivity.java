/*
 * Shows and records a student's BMI data: it reads the student and appointment identifiers from
 * the launching intent and pre-fills the birthday and sex. It then loads a toolbar name, a banner
 * of uploaded photo frames and a history list through NetRequest. Height and weight come from
 * number pickers and the birthday from a date dialog, and submitting posts them and reloads the
 * frames and history. A photo goes from PictureSelector to an OSS upload, then through MyHandler
 * to a request that links the URL to the student, then to a frame reload. stuid, acUuid and number
 * from the intent are shared by every request, and picBeen, imagepath, title and deleteimgTag must
 * stay index-aligned across reloads.
 */
package com.torlevex.musen.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.torlevex.musen.R;
import com.torlevex.musen.android.adapter.BMIHistoryTestAdapter;
import com.torlevex.musen.android.bean.AppointmentBean;
import com.torlevex.musen.android.bean.BMIHistoryBean;
import com.torlevex.musen.android.bean.BMIInfoPicBean;
import com.torlevex.musen.android.bean.BMINameBean;
import com.torlevex.musen.android.bean.HomeHistoryBean;
import com.torlevex.musen.android.h5activity.BMIH5Activity;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.lvy.base.UIHandler;
import com.torlevex.musen.lvy.utils.GlideEngineUtils;
import com.torlevex.musen.utils.FastJsonUtils;
import com.torlevex.musen.utils.HiddenAnimUtils;
import com.torlevex.musen.utils.HightAndWeightByAgeUtils;
import com.torlevex.musen.utils.OSSUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BMIActivity extends BaseActivity implements OnDateSetListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * The message code MyHandler reacts to; it is sent only from the OSS upload success callback
     * in uploadPic.
     */
    public static final int SHOW_PSTURAL = 1;
    @BindView(R.id.edt_height)
    TextView edtHeight;
    @BindView(R.id.edt_weight)
    TextView edtWeight;
    @BindView(R.id.tv_BMI_number)
    TextView tvBMINumber;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_wight)
    TextView tvWight;
    @BindView(R.id.tv_follows)
    TextView tvFollows;
    @BindView(R.id.titlebanner)
    Banner titlebanner;
    @BindView(R.id.tv_delete)
    ImageView tvDelete;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.pl_top)
    PercentLinearLayout plTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bottom_left)
    RelativeLayout rlBottomLeft;
    @BindView(R.id.rl_bottom_center)
    RelativeLayout rlBottomCenter;
    @BindView(R.id.rl_bottom_right)
    RelativeLayout rlBottomRight;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.tv_chack1)
    TextView tvChack1;
    @BindView(R.id.tv_chack)
    TextView tvChack;
    @BindView(R.id.ll_bmi_test_result)
    LinearLayout llBmiTestResult;
    @BindView(R.id.tv_chack_result)
    TextView tvChackResult;
    /**
     * Start position in milliseconds for the birthday dialog, taken from the parsed tvBirthday
     * text or, when that text is empty, from the current time.
     */
    private long mill;
    /**
     * Rebuilt by initBirthdayDialog on every birthday tap, so it always opens at the latest mill
     * value.
     */
    TimePickerDialog mDialogYearMonthDay;
    private List<LocalMedia> mSelectedList = new ArrayList<>();
    /**
     * Banner image sources, filled in the same order as picBeen with "" for a missing image, so a
     * banner position is also a valid picBeen index.
     */
    private List<String> imagepath = new ArrayList<>();
    /**
     * Banner captions, kept parallel to imagepath and picBeen in the same way.
     */
    private List<String> title = new ArrayList<>();
    private List<BMIInfoPicBean> picBeen;
    private BMIHistoryTestAdapter mAdapter;
    /**
     * Updated by the banner's page listener and read by DeleteBmiImg to choose which picBeen entry
     * to delete.
     */
    private int deleteimgTag;
    private OSSUtils ossUtils = new OSSUtils();
    /**
     * The remote URL from the last successful OSS upload; written in OSSsuccess and read when
     * MyHandler handles SHOW_PSTURAL.
     */
    private String uploadpicpath;
    private String stuid;
    private String acUuid;
    /**
     * 1 for boy and 0 for girl, matching the radio buttons; it feeds the age-based defaults used
     * by the pickers.
     */
    private int sex = 1;
    /**
     * Taken from the "number" extra with -1 when absent, and sent as its decimal string, for
     * example "-1", in submit and upload requests.
     */
    private int number;
    private AppointmentBean.RowsBean appoinbean;
    private HomeHistoryBean homeHistoryBean;
    /**
     * Whole years found by subtracting the birth year number from the current year number; month
     * and day are ignored, so a birthday later this year still counts the full year.
     */
    private int age;
    /**
     * Default weight and height for the current sex and age, refreshed each time a birthday is
     * picked in onDateSet.
     */
    private int defweight;
    private int defhight;
    private MyHandler handler = new MyHandler(this);

    /**
     * Holds the activity through ref and returns early when either ref or the activity it points
     * to is null, so a message arriving after the activity is gone does nothing.
     */
    private static class MyHandler extends UIHandler<BMIActivity> {

        private MyHandler(BMIActivity baseActivity) {
            super(baseActivity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (this.ref == null) {
                return;
            }
            BMIActivity activity = this.ref.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case SHOW_PSTURAL:
                    // The picked file is already on OSS at this point, so the picture cache is
                    // cleared before the server is told to link the remote URL.
                    PictureFileUtils.deleteAllCacheDirFile(activity);
                    activity.uploadbimpic(activity.uploadpicpath);
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    protected int initView() {
        return R.layout.activity_bmi;
    }

    /**
     * The extras must be read first because intnData needs the beans, and initRecyclerView must
     * create mAdapter before getBmiInfo(1) can chain into getBIMHistoryList, which calls
     * setNewData on it.
     */
    @Override
    protected void initData() {
        stuid = getIntent().getStringExtra("stuid");
        acUuid = getIntent().getStringExtra("acUuid");
        // -1 is the marker for "no number extra".
        number = getIntent().getIntExtra("number", -1);
        appoinbean = (AppointmentBean.RowsBean) getIntent().getSerializableExtra("appoinbean");
        homeHistoryBean = (HomeHistoryBean) getIntent().getSerializableExtra("homeHistoryBean");
        tvInfo.setVisibility(View.GONE);
        intnData();
        initRecyclerView();

        getbminame();
        // Passing 1 makes the frame load also fetch the history list once the frames arrive.
        getBmiInfo(1);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued SHOW_PSTURAL so no link request starts after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Fills the birthday and sex from appoinbean when it is present, otherwise from
     * homeHistoryBean. An empty birth date falls back to the current year alone, which makes age
     * 0.
     */
    private void intnData() {
        if (appoinbean != null) {
            if (!TextUtils.isEmpty(appoinbean.getBirthDate())) {
                tvBirthday.setText("" + appoinbean.getBirthDate());
            } else {
                tvBirthday.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
            }

        } else if (homeHistoryBean != null) {
            if (!TextUtils.isEmpty(homeHistoryBean.getBirthDate())) {
                tvBirthday.setText("" + homeHistoryBean.getBirthDate());
            } else {
                tvBirthday.setText(TimeUtils.getNowString(new SimpleDateFormat("yyyy")));
            }
        }
        // Relies on the first four characters being the year, which holds for a bare "yyyy"
        // fallback and for a "yyyy-MM-dd" value.
        String birthYear = tvBirthday.getText().toString().substring(0, 4);
        age = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")))
                - Integer.parseInt(birthYear);

        //性别：1男，0女
        if (appoinbean != null) {
            // appoinbean carries sex as the string "1", while homeHistoryBean carries it as the
            // int 1; any other value selects girl.
            if ("1".equals(appoinbean.getArStusex())) {
                rbBoy.setChecked(true);
                sex = 1;
            } else {
                rbGirl.setChecked(true);
                sex = 0;
            }
        } else if (homeHistoryBean != null) {
            if (homeHistoryBean.getTerStusex() == 1) {
                rbBoy.setChecked(true);
                sex = 1;
            } else {
                rbGirl.setChecked(true);
                sex = 0;
            }

        }


    }

    /**
     * Sets the toolbar to "BMI - " plus bqCall, and to plain "BMI" when parsing yields null,
     * bqCall is empty or the server returns an error code.
     */
    private void getbminame() {
        new NetRequest(this).BMI_NAME(stuid, new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onMessageRequest(String result) {
                BMINameBean bmiNameBean = FastJsonUtils.getPerson(result, BMINameBean.class);
                if (bmiNameBean != null) {
                    if (!TextUtils.isEmpty(bmiNameBean.getBqCall())) {
                        toolbarTitle.setText("BMI - " + bmiNameBean.getBqCall());
                    } else {
                        toolbarTitle.setText("BMI");
                    }
                } else {
                    toolbarTitle.setText("BMI");
                }


            }

            @Override
            public void onMessageCode(String result) {
                toolbarTitle.setText("BMI");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取bmi上传的相框
     */
    private void getBmiInfo(int value) {
        // value 1 also reloads the history list after the frames arrive; 0 is used after a delete
        // or an upload, where only the frames change. The progress dialog is shown in onStart and
        // closed in onFinish, so it covers the whole request.
        new NetRequest(this).BMI_INFO(stuid, new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("查询中");
            }

            @Override
            public void onMessageRequest(String result) {
                picBeen = FastJsonUtils.getPersonList(result, BMIInfoPicBean.class);
                // When the result does not parse, picBeen is null and the banner keeps its
                // previous images, while any later picBeen access would see null.
                if (picBeen != null) {
                    // Both lists are cleared before refilling so their lengths equal picBeen's
                    // after every reload.
                    imagepath.clear();
                    title.clear();
                    for (int i = 0; i < picBeen.size(); i++) {
                        if (!TextUtils.isEmpty(picBeen.get(i).getBirImage())) {
                            imagepath.add(picBeen.get(i).getBirImage());
                        } else {
                            imagepath.add("");
                        }
                        if (!TextUtils.isEmpty(picBeen.get(i).getTime())) {
                            title.add(picBeen.get(i).getTime());
                        } else {
                            title.add("");
                        }
                    }
                    // The banner is rebuilt on every successful load so it shows the newly parsed
                    // lists.
                    initBanner();
                    //刷新历史数据
                    if (value == 1) {
                        getBIMHistoryList();
                    }
                }

            }

            @Override
            public void onMessageCode(String result) {
                toastShow(getString(R.string.getdataerror));
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();

            }
        });
    }

    /**
     * Treats element 0 as the entry to summarise. It fills the value, range and optimum labels and
     * the height and weight fields from it, while an empty or unparsable list leaves the adapter
     * and labels as they were.
     */
    private void getBIMHistoryList() {
        new NetRequest(this).GET_BMI_HISTORY_LIST(stuid, new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onMessageRequest(String result) {
                List<BMIHistoryBean> list = FastJsonUtils.getPersonList(result, BMIHistoryBean.class);
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                    tvBMINumber.setText("" + list.get(0).getBrBmivalue());
                    tvContent.setText(list.get(0).getBrRange());
                    tvWight.setText(list.get(0).getBrOptimum());
                    // An empty stored height clears the field, so the submit check will then
                    // demand a new pick.
                    if (!TextUtils.isEmpty(list.get(0).getBrHeight())) {
                        edtHeight.setText("" + list.get(0).getBrHeight());
                    } else {
                        edtHeight.setText("");
                    }
                    if (!TextUtils.isEmpty(list.get(0).getBrWeight())) {
                        edtWeight.setText("" + list.get(0).getBrWeight());
                    } else {
                        edtWeight.setText("");
                    }
                }

            }

            @Override
            public void onMessageCode(String result) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Opens the web detail view for the tapped history row, passing that row's student uuid and
     * number.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //查看历史数据详情
        BMIHistoryBean bmiHistoryBean = (BMIHistoryBean) adapter.getItem(position);
        Intent intent = new Intent(this, BMIH5Activity.class);
        intent.putExtra("stuid", bmiHistoryBean.getBrStuuuid());
        intent.putExtra("number", bmiHistoryBean.getBrNumber());
        startActivity(intent);
    }

    private void initBanner() {
        // deleteimgTag is the index into picBeen of the page last selected. start() below selects
        // page 0 again, so after a reload it is 0 and the delete icon hidden.
        if (deleteimgTag == 0) {
            tvDelete.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.VISIBLE);
        }
        //设置样式
        titlebanner.setBannerStyle(3);
        //设置图片加载器
        titlebanner.setImageLoader(new GlideImageLoader());
        titlebanner.setImages(imagepath);
        titlebanner.setBannerTitles(title);
        // Auto play is off, so the page only changes by swiping and deleteimgTag only changes
        // through the page listener.
        titlebanner.isAutoPlay(false);
        titlebanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Page 0 opens the detail view only when its getBirYuliu1 is non-empty; every
                // other page opens it unconditionally with whatever that value is.
                if (position == 0) {
                    if (TextUtils.isEmpty(picBeen.get(position).getBirYuliu1())) {
                        return;
                    }
                }
                Intent intent = new Intent(BMIActivity.this, BMIH5Activity.class);
                intent.putExtra("stuid", picBeen.get(position).getBirYuliu1());
                intent.putExtra("number", picBeen.get(position).getBirNumber());
                startActivity(intent);
            }
        });
        // Keeps deleteimgTag equal to the visible page and hides the delete icon on page 0, so the
        // first entry can never be chosen for deletion through the icon.
        titlebanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                deleteimgTag = position;
                if (deleteimgTag == 0) {
                    tvDelete.setVisibility(View.GONE);
                } else {
                    tvDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //banner设置方法全部调用完毕时最后调用
        titlebanner.start();
    }

    /**
     * Banner image loader that sends each path through Glide, using the same placeholder and error
     * drawable and fit-centre scaling.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.default_3to2);
            options.error(R.drawable.default_3to2);
            options.fitCenter();
            Glide.with(context).load(path).apply(options).into(imageView);
        }

    }

    /**
     * Central click handler for every view in the annotation list; the case chosen depends on the
     * clicked view's id.
     */
    @OnClick({R.id.edt_height, R.id.edt_weight, R.id.rb_boy, R.id.rb_girl, R.id.rl_bottom_center, R.id.rl_bottom_left
            , R.id.rl_bottom_right, R.id.tv_birthday, R.id.tv_chack_result,R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_height:
                // The field is disabled for 700 ms so a quick second tap cannot open a second
                // picker on top of the first.
                edtHeight.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        edtHeight.setEnabled(true);
                    }
                }, 700);
                hightDialog();
                break;
            case R.id.edt_weight:
                edtWeight.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        edtWeight.setEnabled(true);
                    }
                }, 700);
                wightDialog();

                break;
            case R.id.rb_boy:
                // The radio buttons update sex immediately for the picker defaults, while
                // submitBMI reads the checked state again on its own.
                sex = 1;
                break;
            case R.id.rb_girl:
                sex = 0;
                break;
            case R.id.rl_bottom_center:
                showPhotoDailog();
                break;
            case R.id.rl_bottom_left:
                //取消
                finish();
                break;
            case R.id.rl_bottom_right:
                //提交
                if (TextUtils.isEmpty(edtWeight.getText().toString().trim())) {
                    toastShow("请填写体重");
                    return;
                } else if (TextUtils.isEmpty(edtHeight.getText().toString().trim())) {
                    toastShow("请填写身高");
                    return;
                }
                submitBMI();
                break;
            case R.id.tv_birthday:
                if (!TextUtils.isEmpty(tvBirthday.getText().toString())) {
                    // Parses the shown text as yyyy-MM-dd to set the dialog's starting position.
                    mill = TimeUtils.string2Millis(tvBirthday.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));
                } else {
                    mill = new Date().getTime();
                }
                initBirthdayDialog(mill);
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.tv_chack_result:
                // Expands or collapses the result panel, animating it relative to the toggle text.
                HiddenAnimUtils.newInstance(this, llBmiTestResult, tvChackResult, 85, 0).toggle();
                break;
            case R.id.tv_delete:
                DeleteImgDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The first button listener only closes the dialog, while the second deletes the image on the
     * current banner page and then closes it.
     */
    private void DeleteImgDialog() {
        NormalDialog dialog;
        dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .content("是否删除此图片?")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#333333"))
                .dividerColor(Color.parseColor("#eeeeee"))
                .btnTextSize(15.5f, 15.5f)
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
                        //删除图片
                        DeleteBmiImg();
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Deletes the picBeen entry at deleteimgTag by its uuid. On success it reloads only the
     * frames, which rebuilds the banner; on an error code nothing is shown beyond closing the
     * progress dialog.
     */
    private void DeleteBmiImg() {
        new NetRequest(this).DELETE_BMI_IMG(picBeen.get(deleteimgTag).getBirUuid(), new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("删除中");
            }

            @Override
            public void onMessageRequest(String result) {
                getBmiInfo(0);
            }

            @Override
            public void onMessageCode(String result) {

            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * init---RecyclerView
     */
    private void initRecyclerView() {
        // Taking focus away from the list keeps it from grabbing focus inside the page.
        recyclerView.setFocusable(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and is created once, so later calls to setNewData always
        // target the same instance.
        if (mAdapter == null) {
            mAdapter = new BMIHistoryTestAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Sex is taken from whichever radio button is checked, or sent as "-1" if neither is. On
     * success it reloads with value 1, so both the frames and the history summary refresh; on
     * failure it shows a toast.
     */
    private void submitBMI() {
        int checkedSex = -1;
        if (rbBoy.isChecked()) {
            checkedSex = 1;
        }
        if (rbGirl.isChecked()) {
            checkedSex = 0;
        }
        new NetRequest(this).ADD_HISTORY_BMI(stuid, checkedSex + "", getUid(), tvBirthday.getText().toString(),
                edtHeight.getText().toString().trim(), edtWeight.getText().toString().trim(), acUuid, number + "", new HttpGetPostCommonCallback() {
                    @Override
                    public void onStart() {
                        showProgressDialog("提交中");
                    }

                    @Override
                    public void onMessageRequest(String result) {
                        getBmiInfo(1);
                    }

                    @Override
                    public void onMessageCode(String result) {
                        toastShow("信息提交失败");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Offers whole centimetres from 50 to 200, preselects the age-and-sex default from
     * HightAndWeightByAgeUtils, and writes the pick as an integer string, for example 120 becomes
     * "120".
     */
    private void hightDialog() {
        NumberPicker picker = new NumberPicker(this);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setCycleDisable(false);
        picker.setDividerVisible(false);
        picker.setTitleText("身高（CM）");
        picker.setOffset(2);//偏移量
        picker.setItemWidth(picker.getScreenWidthPixels());
        picker.setRange(50, 200, 1);//数字范围
        if (defhight == 0) {
            picker.setSelectedItem(HightAndWeightByAgeUtils.newInstance(sex, age).getHight());
        } else {
            picker.setSelectedItem(HightAndWeightByAgeUtils.newInstance(sex, age).getHight());
        }
        picker.setTopBackgroundColor(getResources().getColor(R.color.color_46AFFF));
        picker.setCancelTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setTitleTextColor(getResources().getColor(R.color.white));
        picker.setTextColor(getResources().getColor(R.color.color_46AFFF));
        picker.setAnimationStyle(R.style.AnimationPicker);
        picker.setLabel("厘米");
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                edtHeight.setText(item.intValue() + "");
            }
        });
        picker.show();
    }

    /**
     * Offers kilograms from 0 to 99.9 in steps of 0.1 and writes floatValue() as text, so 25.5
     * becomes "25.5" and a pick of 30 becomes "30.0".
     */
    private void wightDialog() {
        NumberPicker picker = new NumberPicker(this);
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setCycleDisable(false);
        picker.setDividerVisible(false);
        picker.setTitleText("体重（KG）");
        picker.setOffset(2);//偏移量
        picker.setItemWidth(picker.getScreenWidthPixels());
        picker.setRange(0d, 99.9d, 0.1d);//数字范围
        if (defweight == 0) {
            picker.setSelectedItem((double) HightAndWeightByAgeUtils.newInstance(sex, age).getWeight());
        } else {
            picker.setSelectedItem((double) HightAndWeightByAgeUtils.newInstance(sex, age).getWeight());
        }
        picker.setTopBackgroundColor(getResources().getColor(R.color.color_46AFFF));
        picker.setCancelTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setTitleTextColor(getResources().getColor(R.color.white));
        picker.setTextColor(getResources().getColor(R.color.color_46AFFF));
        picker.setAnimationStyle(R.style.AnimationPicker);
        picker.setLabel("KG");
        picker.setOnNumberPickListener(new NumberPicker.OnNumberPickListener() {
            @Override
            public void onNumberPicked(int index, Number item) {
                edtWeight.setText(item.floatValue() + "");
            }
        });
        picker.show();
    }

    /**
     * The earliest date is the start of the fixed year parsed in setMinMillseconds and the latest
     * is the current time, so a future birthday cannot be chosen. timpe sets the wheel's starting
     * position, and the result comes back through onDateSet because this activity is the callback.
     */
    private void initBirthdayDialog(long timpe) {
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .setMinMillseconds(TimeUtils.string2Millis("1980", new SimpleDateFormat("yyyy")))
                .setMaxMillseconds(System.currentTimeMillis())
                .setTitleStringId("出生日期")
                .setCurrentMillseconds(timpe)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_46AFFF))
                .setThemeColor(getResources().getColor(R.color.color_46AFFF))
                .setWheelItemTextSize(14)
                .build();
    }


    /**
     * 选择拍照或相册
     */
    private void showPhotoDailog() {
        // Index 0 opens the camera and index 1 the gallery in single-selection mode. Both compress
        // the image and use CHOOSE_REQUEST, so onActivityResult handles them the same way.
        String[] photo = new String[]{"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, photo, null);
        dialog.isTitleShow(false)
                .lvBgColor(Color.parseColor("#ffffff"))
                .itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333"))
                .dividerHeight(0.5f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    PictureSelector
                            .create(BMIActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);

                } else if (position == 1) {
                    PictureSelector.create(BMIActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngineUtils.getInstance())
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Prefers the compressed file when compression ran; otherwise it uploads the
                // original path. Only the first selected item is used.
                if (selectList.get(0).isCompressed()) {
                    uploadPic(selectList.get(0).getCompressPath());
                } else {
                    uploadPic(selectList.get(0).getPath());
                }
            } else {
                toastShow("图片地址获取错误");
            }
        }
    }

    /**
     * Opens a progress dialog that stays up across two steps. It is closed here on an OSS error,
     * or otherwise in uploadbimpic's onFinish after the link request ends.
     */
    private void uploadPic(String path) {
        showProgressDialog("处理中");
        // The object key is the current year, then the month, then "image/", then the current time
        // in milliseconds with a ".jpg" suffix, giving the shape yyyy/MM/image/<millis>.jpg.
        String ossKey = TimeUtils.getNowString(new SimpleDateFormat("yyyy")) +
                "/" + TimeUtils.getNowString(new SimpleDateFormat("MM")) +
                "/" + "image/" + TimeUtils.getNowMills() + ".jpg";
        ossUtils.OSSupload(ossKey, path, new OSSUtils.OSScallbackListener() {
            @Override
            public void OSSsuccess(String url) {
                // The URL is stored in the field before the message is sent because handleMessage
                // reads it from there rather than from the message itself.
                uploadpicpath = url;
                Log.e("YTN", "上传图片成功");
                handler.sendEmptyMessage(SHOW_PSTURAL);

            }

            @Override
            public void OSSerror() {
                toastShow("上传图片失败");
                dismissProgressDialog();
            }
        });
    }

    /**
     * 上传bmi图片
     *
     * @param picPath
     */
    private void uploadbimpic(String picPath) {
        // Links the uploaded URL to the student, the current uid, acUuid and number. On success it
        // reloads only the frames with value 0, since the history list does not change.
        new NetRequest(this).UPLOAD_PIC_BMI(picPath, stuid, getUid(), acUuid, number + "", new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onMessageRequest(String result) {
                getBmiInfo(0);

            }

            @Override
            public void onMessageCode(String result) {
                toastShow("关联失败");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();

            }
        });
    }


    /**
     * Shows the picked date as yyyy-MM-dd, recomputes age from its year, and re-reads sex from the
     * radio buttons, with boy as the default when neither is checked. It then stores the matching
     * default weight and height.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        tvBirthday.setText(TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy-MM-dd")));
        String birthYear = TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy"));
        age = Integer.parseInt(TimeUtils.getNowString(new SimpleDateFormat("yyyy")))
                - Integer.parseInt(birthYear);
        sex = 1;
        if (rbGirl.isChecked()) {
            sex = 0;
        }
        if (rbBoy.isChecked()) {
            sex = 1;
        }
        defweight = HightAndWeightByAgeUtils.newInstance(sex, age).getWeight();
        defhight = HightAndWeightByAgeUtils.newInstance(sex, age).getHight();
    }
}
