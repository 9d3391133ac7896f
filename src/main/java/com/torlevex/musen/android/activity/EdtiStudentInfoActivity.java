/*
 * Lets the user edit an existing student's profile. The form is filled from one of two
 * serializable intent extras: an appointment row, or a home history record if there is no
 * appointment row. Avatar, sex, birthday and grade are changed through dialogs, and the results
 * are kept in fields and text views. On save, the text fields are checked and UPDATE_STU_INFO is
 * sent. A response that parses to a StudentBean sends the edited values back to the caller with
 * RESULT_OK. An avatar is uploaded as soon as it is picked, and the returned string is kept for
 * the save request. When the activity is destroyed it posts an EventBus event that carries the
 * current grade code.
 */
package com.torlevex.musen.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.TimeUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.AppointmentBean;
import com.torlevex.musen.android.bean.HomeHistoryBean;
import com.torlevex.musen.android.bean.StudentBean;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.lvy.utils.GlideEngineUtils;
import com.torlevex.musen.utils.FastJsonUtils;
import com.torlevex.musen.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnDateSetListener so the birthday picker built in initBirthdayDialog reports the
 * chosen date back to onDateSet here.
 */
public class EdtiStudentInfoActivity extends BaseActivity implements OnDateSetListener {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_student_head)
    LinearLayout llStudentHead;
    @BindView(R.id.edt_student_name)
    EditText edtStudentName;
    @BindView(R.id.tv_student_sex)
    TextView tvStudentSex;
    @BindView(R.id.ll_student_sex)
    LinearLayout llStudentSex;
    @BindView(R.id.tv_student_birthday)
    TextView tvStudentBirthday;
    @BindView(R.id.ll_student_birthday)
    LinearLayout llStudentBirthday;
    @BindView(R.id.tv_student_class)
    TextView tvStudentClass;
    @BindView(R.id.ll_student_calss)
    LinearLayout llStudentCalss;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.luck.picture.lib.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    /**
     * 1 shows 男 and 0 shows 女, as set by ShowSexDialog. It is sent to the server as a string. It
     * stays 1 when neither intent extra is present.
     */
    private int sex = 1;
    /**
     * Rebuilt on every tap of the birthday row, so its start date follows whatever the birthday
     * text shows at that moment.
     */
    TimePickerDialog mDialogYearMonthDay;
    /**
     * Holds the string returned by a successful avatar upload. It is null until an upload
     * succeeds, and it is sent on save and returned as stuinfoimg.
     */
    private String headpaht;
    /**
     * Student id taken from whichever bean was passed in. It stays null if there was neither.
     */
    private String stuid;
    private HomeHistoryBean homeHistoryBean;
    private AppointmentBean.RowsBean appoinbean;
    /**
     * -1 means no grade is known. Codes from a bean run 1 to 18, where 18 is 幼儿. After a pick it
     * holds the picker index 0 to 17, where 0 is 幼儿, and updateinfo turns 0 into 18 before
     * sending.
     */
    private int classNmuber = -1;


    @Override
    protected int initView() {
        return R.layout.activity_add_student;
    }

    @Override
    protected void initData() {
        toolbarRightTv.setText("保存");
        toolbarRightTv.setVisibility(View.VISIBLE);
        // Both extras are read, but initstudentinfo uses the appointment row first and only falls
        // back to the history bean when the row is absent.
        appoinbean = (AppointmentBean.RowsBean) getIntent().getSerializableExtra("AppointmentBean");
        homeHistoryBean = (HomeHistoryBean) getIntent().getSerializableExtra("HomeHistoryBean");
        initstudentinfo();
        // The name field is display only. UPDATE_STU_INFO takes no name, so the name cannot change
        // from this screen.
        edtStudentName.setEnabled(false);
        toolbarTitle.setText("修改学生信息");
    }

    /**
     * Copies id, sex, grade, name, avatar and birthday from the appointment row or, failing that,
     * the history bean into the fields and views. If neither extra is present, nothing is set and
     * the fields keep their defaults.
     */
    private void initstudentinfo() {
        if (appoinbean != null) {
            stuid = appoinbean.getArStuuuid();
            // The appointment row gives sex as a string. Integer.parseInt throws
            // NumberFormatException for null or non-numeric text, which would stop the screen from
            // opening.
            sex = Integer.parseInt(appoinbean.getArStusex());
            classNmuber = appoinbean.getGrade();
            edtStudentName.setText(appoinbean.getArStuname());
            GlideUtils.showhead(this, ivHead, appoinbean.getArStuimage(), R.drawable.default_avatar);
            tvStudentBirthday.setText(appoinbean.getBirthDate());
            // Only the exact string "0" shows 女. Any other value shows 男, while the sex field
            // keeps whatever number was parsed.
            if ("0".equals(appoinbean.getArStusex())) {
                tvStudentSex.setText("女");
            } else {
                tvStudentSex.setText("男");
            }
            // Codes 1 to 18 map to labels. Any other code shows 暂无 but still lands in classNmuber.
            // For example, grade 0 shows 暂无 and is sent as "18" on save, since updateinfo treats 0
            // as the picker's 幼儿.
            if (appoinbean.getGrade() == 1) {
                tvStudentClass.setText("一年级");
            } else if (appoinbean.getGrade() == 2) {
                tvStudentClass.setText("二年级");
            } else if (appoinbean.getGrade() == 3) {
                tvStudentClass.setText("三年级");
            } else if (appoinbean.getGrade() == 4) {
                tvStudentClass.setText("四年级");
            } else if (appoinbean.getGrade() == 5) {
                tvStudentClass.setText("五年级");
            } else if (appoinbean.getGrade() == 6) {
                tvStudentClass.setText("六年级");
            } else if (appoinbean.getGrade() == 7) {
                tvStudentClass.setText("初一");
            } else if (appoinbean.getGrade() == 8) {
                tvStudentClass.setText("初二");
            } else if (appoinbean.getGrade() == 9) {
                tvStudentClass.setText("初三");
            } else if (appoinbean.getGrade() == 10) {
                tvStudentClass.setText("高一");
            } else if (appoinbean.getGrade() == 11) {
                tvStudentClass.setText("高二");
            } else if (appoinbean.getGrade() == 12) {
                tvStudentClass.setText("高三");
            } else if (appoinbean.getGrade() == 13) {
                tvStudentClass.setText("大一");
            } else if (appoinbean.getGrade() == 14) {
                tvStudentClass.setText("大二");
            } else if (appoinbean.getGrade() == 15) {
                tvStudentClass.setText("大三");
            } else if (appoinbean.getGrade() == 16) {
                tvStudentClass.setText("大四");
            } else if (appoinbean.getGrade() == 17) {
                tvStudentClass.setText("成人");
            } else if (appoinbean.getGrade() == 18) {
                tvStudentClass.setText("幼儿");
            } else {
                tvStudentClass.setText("暂无");
            }
        } else if (homeHistoryBean != null) {
            // Same copying as the appointment branch, but this bean gives sex as an int, so no
            // parsing is needed.
            stuid = homeHistoryBean.getTerStuuuid();
            sex = homeHistoryBean.getTerStusex();
            classNmuber = homeHistoryBean.getGrade();
            edtStudentName.setText(homeHistoryBean.getTerStuname());
            GlideUtils.showhead(this, ivHead, homeHistoryBean.getTerStuimage(), R.drawable.default_avatar);
            tvStudentBirthday.setText(homeHistoryBean.getBirthDate());
            if (homeHistoryBean.getTerStusex() == 0) {
                tvStudentSex.setText("女");
            } else {
                tvStudentSex.setText("男");
            }
            // Same code-to-label table as the appointment branch. Keep the two in step with the
            // picker list in showClassDialog.
            if (homeHistoryBean.getGrade() == 1) {
                tvStudentClass.setText("一年级");
            } else if (homeHistoryBean.getGrade() == 2) {
                tvStudentClass.setText("二年级");
            } else if (homeHistoryBean.getGrade() == 3) {
                tvStudentClass.setText("三年级");
            } else if (homeHistoryBean.getGrade() == 4) {
                tvStudentClass.setText("四年级");
            } else if (homeHistoryBean.getGrade() == 5) {
                tvStudentClass.setText("五年级");
            } else if (homeHistoryBean.getGrade() == 6) {
                tvStudentClass.setText("六年级");
            } else if (homeHistoryBean.getGrade() == 7) {
                tvStudentClass.setText("初一");
            } else if (homeHistoryBean.getGrade() == 8) {
                tvStudentClass.setText("初二");
            } else if (homeHistoryBean.getGrade() == 9) {
                tvStudentClass.setText("初三");
            } else if (homeHistoryBean.getGrade() == 10) {
                tvStudentClass.setText("高一");
            } else if (homeHistoryBean.getGrade() == 11) {
                tvStudentClass.setText("高二");
            } else if (homeHistoryBean.getGrade() == 12) {
                tvStudentClass.setText("高三");
            } else if (homeHistoryBean.getGrade() == 13) {
                tvStudentClass.setText("大一");
            } else if (homeHistoryBean.getGrade() == 14) {
                tvStudentClass.setText("大二");
            } else if (homeHistoryBean.getGrade() == 15) {
                tvStudentClass.setText("大三");
            } else if (homeHistoryBean.getGrade() == 16) {
                tvStudentClass.setText("大四");
            } else if (homeHistoryBean.getGrade() == 17) {
                tvStudentClass.setText("成人");
            } else if (homeHistoryBean.getGrade() == 18) {
                tvStudentClass.setText("幼儿");
            } else {
                tvStudentClass.setText("暂无");
            }
        }

    }

    @OnClick({R.id.ll_student_head, R.id.ll_student_sex, R.id.ll_student_birthday, R.id.ll_student_calss, R.id.toolbar_right_tv})
    public void onViewClicked(View view) {
        // Every clickable row and the save button are routed here. Only the save case checks
        // input, and it returns early at the first empty field.
        switch (view.getId()) {
            case R.id.ll_student_head:
                showPhotoDailog();
                break;
            case R.id.ll_student_sex:
                ShowSexDialog();
                break;
            case R.id.ll_student_birthday:
                // Parses the shown birthday with the yyyy-MM-dd pattern that onDateSet writes, so
                // the dialog opens on the date currently displayed.
                initBirthdayDialog(TimeUtils.string2Millis(tvStudentBirthday.getText().toString()
                        , new SimpleDateFormat("yyyy-MM-dd")));
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.ll_student_calss:
                showClassDialog();
                break;
            case R.id.toolbar_right_tv:
                // Checks run in order name, birthday, grade, and the first empty one shows its
                // toast. Sex is not checked because the field always holds a number. The grade
                // text 暂无 counts as filled.
                if (TextUtils.isEmpty(edtStudentName.getText().toString().trim())) {
                    toastShow("请设置姓名");
                    return;
                }
                if (TextUtils.isEmpty(tvStudentBirthday.getText().toString().trim())) {
                    toastShow("请设置出生日期");
                    return;
                }
                if (TextUtils.isEmpty(tvStudentClass.getText().toString().trim())) {
                    toastShow("请设置年级");
                    return;
                }
                updateinfo();
                break;
        }
    }

    /**
     * Sends the id, sex, birthday text, uploaded avatar string and grade. headpaht is null unless
     * an upload succeeded during this screen's life. A grade of 0 becomes "18", so picking 幼儿
     * (index 0) sends 18, while 高一 (index 10) sends 10.
     */
    private void updateinfo() {
        new NetRequest(this).
                UPDATE_STU_INFO(stuid, sex + "", tvStudentBirthday.getText().toString(), headpaht, classNmuber == 0 ? "18" : classNmuber + "", new HttpGetPostCommonCallback() {
                    @Override
                    public void onStart() {
                        // The progress dialog opened here is closed in onFinish.
                        showProgressDialog("修改中");
                    }

                    @Override
                    public void onMessageRequest(String result) {
                        // If the response does not parse to a StudentBean, nothing happens: there
                        // is no toast and no result, and the screen stays open.
                        StudentBean studentBean = FastJsonUtils.getPerson(result, StudentBean.class);
                        if (studentBean != null) {
                            Intent intent = new Intent();
                            intent.putExtra("stuinfosex", tvStudentSex.getText().toString());
                            intent.putExtra("stuinfoimg", headpaht);
                            // Age is taken from the server's response rather than worked out from
                            // the birthday here.
                            intent.putExtra("stuinfoage", studentBean.getAges() + "");
                            intent.putExtra("stuinfoclass", tvStudentClass.getText().toString());
                            // Same 0-to-18 conversion as the request, but passed back as an int.
                            intent.putExtra("classNmuber", classNmuber == 0 ? 18 : classNmuber);
                            intent.putExtra("bitthdayDate", tvStudentBirthday.getText().toString().trim());
                            // The caller receives all the extras above only on this success path.
                            // Leaving any other way gives it no data.
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onMessageCode(String message) {
                        // The server's message is dropped and a fixed failure toast is shown
                        // instead.
                        toastShow("修改失败");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 点击上传图片的话，dialog
     */
    private void showPhotoDailog() {
        // Item order matters: position 0 opens the camera and position 1 opens the gallery in the
        // listener below.
        final String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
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
                    // Camera and gallery share request code CHOOSE_REQUEST. onActivityResult handles
                    // both the same way.
                    PictureSelector.create(EdtiStudentInfoActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else if (position == 1) {
                    // 进入相册
                    PictureSelector.create(EdtiStudentInfoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngineUtils.getInstance())
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)// 是否压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
                // Dismissed after any item click, including positions other than 0 and 1.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the avatar and headpaht stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first entry is used, which matches the gallery's single selection
                    // mode. The compressed file is preferred when the selector compressed the
                    // image.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.get(0).isCompressed()) {
                        uploadPic(selectList.get(0).getCompressPath());
                    } else {
                        uploadPic(selectList.get(0).getPath());
                    }
                    break;
            }
        }
    }

    /**
     * Uploads the chosen file and shows the result as the new avatar. The student record only
     * changes when save is tapped and updateinfo sends headpaht. A failed upload keeps the earlier
     * headpaht.
     */
    private void uploadPic(String filepaht) {
        new NetRequest(this).
                UpLoadPic(filepaht, new HttpGetPostCommonCallback() {
                    @Override
                    public void onStart() {
                        showProgressDialog("处理中");
                    }

                    @Override
                    public void onMessageRequest(String result) {
                        // The raw response string is stored as the image path and is reused both
                        // for display and for the update request.
                        headpaht = result;
                        GlideUtils.showhead(EdtiStudentInfoActivity.this, ivHead, headpaht, R.drawable.default_avatar);
                        Log.e("YTN", "上传图片成功");
                    }

                    @Override
                    public void onMessageCode(String message) {
                        toastShow("上传头像失败");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 年级选择
     */
    private void showClassDialog() {

        // Indexes 1 to 17 match grade codes 1 to 17 directly. 幼儿 sits at index 0 instead of code
        // 18.
        OptionPicker picker = new OptionPicker(this, new String[]{
                "幼儿", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初一",
                "初二", "初三", "高一", "高二", "高三", "大一", "大二", "大三", "大四", "成人"
        });
        picker.setWidth(picker.getScreenWidthPixels());
        picker.setCycleDisable(false);
        picker.setTitleText("年级");
        picker.setOffset(2);
        // The stored grade code is the picker index, except 18 (幼儿), which is entry 0. At -1 the
        // picker keeps its own default selection.
        if (classNmuber != -1) {
            picker.setSelectedIndex(classNmuber == 18 ? 0 : classNmuber);
        }
        picker.setItemWidth(picker.getScreenWidthPixels());
        picker.setTopBackgroundColor(getResources().getColor(R.color.color_46AFFF));
        picker.setCancelTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setTitleTextColor(getResources().getColor(R.color.white));
        picker.setTextColor(getResources().getColor(R.color.color_46AFFF));
        picker.setAnimationStyle(R.style.AnimationPicker);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // Stores the raw index, so 幼儿 is held as 0 here. Selecting 初一 (index 7) stores 7,
                // which initstudentinfo also reads as 初一.
                classNmuber = index;
                tvStudentClass.setText(item);
            }
        });
        picker.show();
    }

    private void ShowSexDialog() {
        // This local array hides the sex field, so the listener writes the field through
        // EdtiStudentInfoActivity.this.sex.
        final String[] sex = {"男", "女"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, sex, null);
        dialog.isTitleShow(false)
                .lvBgColor(Color.parseColor("#ffffff"))
                .itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333"))
                .dividerHeight(0.5f)
                .show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 (男) stores 1 and position 1 (女) stores 0, matching the codes
                // initstudentinfo reads.
                if (position == 0) {
                    tvStudentSex.setText("男");
                    EdtiStudentInfoActivity.this.sex = 1;
                } else if (position == 1) {
                    EdtiStudentInfoActivity.this.sex = 0;
                    tvStudentSex.setText("女");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * 生日选择
     */
    private void initBirthdayDialog(long milliseconds) {
        // The picker range runs from the start of 1980, parsed with the yyyy pattern, up to the
        // current moment, so future dates cannot be chosen. The milliseconds value only sets the
        // first date shown.
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .setMinMillseconds(TimeUtils.string2Millis("1980", new SimpleDateFormat("yyyy")))//开始日期
                .setMaxMillseconds(System.currentTimeMillis())//截止日期
                .setTitleStringId("出生日期")
                .setCurrentMillseconds(milliseconds) //这里就是设置要显示的日期
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_46AFFF))
                .setThemeColor(getResources().getColor(R.color.color_46AFFF))
                .setWheelItemTextSize(14)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Writes the same yyyy-MM-dd pattern that the click handler parses and that updateinfo
        // sends. A picked date therefore reopens correctly and reaches the server in the expected
        // form.
        tvStudentBirthday.setText(TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy-MM-dd")));
    }

    @Override
    protected void onDestroy() {
        // Posts on every destroy, whether or not a save happened. The grade is sent unconverted,
        // so it can be -1, or 0 for a freshly picked 幼儿.
        super.onDestroy();
        EventBusBean eventBusBean = new EventBusBean();
        eventBusBean.setCode(9);
        eventBusBean.setInfo("是否显示dialog");
        eventBusBean.setIsshowdialog(classNmuber);
        EventBus.getDefault().post(eventBusBean);
    }
}
