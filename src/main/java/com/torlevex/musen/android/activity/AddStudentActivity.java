/*
 * Collects a new student's avatar, name, sex, birthday and grade, then submits them to the server.
 * Each row opens its own picker (action sheet, date wheel or option list), which writes the choice
 * into a label and, for sex and grade, into the sex and classNmuber fields. A chosen photo returns
 * through onActivityResult and is uploaded by uploadPic, and the returned string becomes headpaht.
 * The save button checks name, birthday and grade, then addstudent sends everything, posts an
 * EventBus event with code 4 and closes the screen on success.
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
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.lvy.utils.GlideEngineUtils;
import com.torlevex.musen.utils.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddStudentActivity extends BaseActivity implements OnDateSetListener {

    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
    /**
     * Stays 0 when no sex is picked; the sex sheet maps its first item to 1 and its second to 0,
     * and the value is sent as a string.
     */
    private int sex = 0;
    /**
     * Stays null until an avatar upload succeeds and is passed to ADD_STUDENT as is; the save
     * checks do not require it.
     */
    private String headpaht;
    /**
     * Index of the picked grade in showClassDialog's list, or -1 before any pick; -1 also skips
     * setSelectedIndex, so the picker opens at its default position.
     */
    private int classNmuber = -1;
    TimePickerDialog mDialogYearMonthDay;
    /**
     * Start time for the birthday wheel, recomputed on each tap of the birthday row.
     */
    private long mill;

    @Override
    protected void initData() {
        toolbarTitle.setText("学生基本信息");
        toolbarRightTv.setText("保存");

        edtStudentName.setTextColor(Color.parseColor("#666666"));

        toolbarRightTv.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.ll_student_head, R.id.ll_student_sex, R.id.ll_student_birthday, R.id.ll_student_calss, R.id.toolbar_right_tv, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_student_head:
                showPhotoDailog();
                break;
            case R.id.iv_head:
                showPhotoDailog();
                break;
            case R.id.ll_student_sex:
                ShowSexDialog();
                break;
            case R.id.ll_student_birthday:
                if (!TextUtils.isEmpty(tvStudentBirthday.getText().toString())) {
                    // A birthday already shown is parsed back with the same yyyy-MM-dd pattern
                    // that onDateSet writes, so the wheel reopens at the previous choice; with no
                    // birthday it opens at the current time.
                    mill = TimeUtils.string2Millis(tvStudentBirthday.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"));
                } else {
                    mill = new Date().getTime();
                }
                // The dialog is rebuilt on every tap, so its upper bound, the current time, is
                // taken fresh each time.
                initBirthdayDialog(mill);
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.ll_student_calss:
                showClassDialog();
                break;
            case R.id.toolbar_right_tv:
                // The checks run in the order name, birthday, grade and stop at the first empty
                // field with a toast; sex and avatar are not checked.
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
                addstudent();
                break;
        }
    }

    private void showClassDialog() {
        OptionPicker picker = new OptionPicker(this, new String[]{
                "幼儿", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "初一", "初二",
                "初三", "高一", "高二", "高三", "大一", "大二", "大三", "大四", "成人"
        });
        picker.setWidth(picker.getScreenWidthPixels());//选择器的宽度为全屏

        picker.setCycleDisable(false);
        picker.setTitleText("年级");
        picker.setOffset(2);
        if (classNmuber != -1) {
            picker.setSelectedIndex(classNmuber);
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
                // The list index is stored, not the label; for example picking 初一 stores 7, and
                // the label goes into tvStudentClass.
                classNmuber = index;
                tvStudentClass.setText(item);
            }
        });
        picker.show();
    }


    private void addstudent() {
        // The grade is sent as its index, except index 0 (the first entry), which is sent as "18";
        // for example index 3 sends "3". The birthday is trimmed, while the name is sent as typed.
        new NetRequest(this).ADD_STUDENT(headpaht, edtStudentName.getText().toString(), sex + "",
                getUid(), tvStudentBirthday.getText().toString().trim(),
                classNmuber == 0 ? "18" : classNmuber + "", new HttpGetPostCommonCallback() {
                    @Override
                    public void onStart() {
                        showProgressDialog("处理中");
                    }

                    @Override
                    public void onMessageRequest(String date) {
                        // The event with code 4 is posted on the default bus before finish(), and
                        // only from this success callback, so on any other outcome the screen
                        // stays open with its data.
                        EventBusBean sBusBean = new EventBusBean();
                        sBusBean.setCode(4);
                        sBusBean.setInfo("通知首页列表刷新");
                        EventBus.getDefault().post(sBusBean);
                        finish();
                    }

                    @Override
                    public void onMessageCode(String code) {

                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    private void showPhotoDailog() {
        String[] photoItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, photoItems, null)
                .isTitleShow(false)
                .lvBgColor(Color.parseColor("#ffffff"))
                .itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333"))
                .dividerHeight(0.5f);
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both branches use request code CHOOSE_REQUEST, which onActivityResult matches on.
                if (position == 0) {//拍照
                    // The camera branch sets no image engine, while the gallery branch loads
                    // images through GlideEngineUtils and allows a single pick; both request
                    // compression.
                    PictureSelector.create(AddStudentActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                } else if (position == 1) {
                    PictureSelector.create(AddStudentActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngineUtils.getInstance())
                            .selectionMode(PictureConfig.SINGLE)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
                // The sheet is dismissed after any item tap, including positions that start no
                // picker.
                dialog.dismiss();

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with CHOOSE_REQUEST are handled; a cancelled pick leaves
        // headpaht unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);
                // Only the first selected item is used, and its compressed path is preferred
                // whenever the library reports it as compressed.
                if (mSelectList.get(0).isCompressed()) {
                    uploadPic(mSelectList.get(0).getCompressPath());
                } else {
                    uploadPic(mSelectList.get(0).getPath());
                }
            }
        }
    }


    private void uploadPic(String path) {
        new NetRequest(this).UpLoadPic(path, new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("处理中");
            }

            @Override
            public void onMessageRequest(String data) {
                // The returned string is kept as the avatar value that addstudent sends later, and
                // it is also loaded into ivHead with default_avatar as the placeholder.
                headpaht = data;
                GlideUtils.showhead(AddStudentActivity.this, ivHead, headpaht, R.drawable.default_avatar);
                Log.e("YTN", "上传图片成功");
            }

            @Override
            public void onMessageCode(String code) {
                // On failure headpaht keeps its previous value, so an earlier successful upload
                // remains the one that gets saved.
                toastShow("上传头像失败");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    private void ShowSexDialog() {
        String[] sexItems = {"男", "女"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, sexItems, null)
                .isTitleShow(false)
                .lvBgColor(Color.parseColor("#ffffff"))
                .itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333"))
                .dividerHeight(0.5f);
        dialog.show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {//男
                    tvStudentSex.setText("男");
                    sex = 1;
                } else if (position == 1) {
                    sex = 0;
                    tvStudentSex.setText("女");
                }
                dialog.dismiss();
            }
        });
    }


    @Override
    protected int initView() {
        return R.layout.activity_add_student;
    }


    private void initBirthdayDialog(long mill) {
        // The wheel allows dates from the start of 1980, parsed from "1980" with pattern yyyy in
        // the default time zone, up to the moment the dialog is built; mill sets where it opens.
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .setMinMillseconds(TimeUtils.string2Millis("1980", new SimpleDateFormat("yyyy")))
                .setMaxMillseconds(System.currentTimeMillis())
                .setTitleStringId("出生日期")
                .setCurrentMillseconds(mill)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_46AFFF))
                .setThemeColor(getResources().getColor(R.color.color_46AFFF))
                .setWheelItemTextSize(14)
                .build();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Formats the picked time as yyyy-MM-dd, the pattern the birthday tap parses back and the
        // text sent to ADD_STUDENT.
        tvStudentBirthday.setText(TimeUtils.date2String(new Date(millseconds), new SimpleDateFormat("yyyy-MM-dd")));
    }
}
