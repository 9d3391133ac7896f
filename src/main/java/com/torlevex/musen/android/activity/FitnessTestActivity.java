/*
 * Shows one fitness test item for a student, loads any existing record from the server and lets
 * the user enter a numeric result (single or left/right, optionally as minutes plus seconds) or
 * two yes/no choices, then submits it. Photos and videos can be attached: a photo is uploaded to
 * OSS directly, while a video has its first frame saved to a cache file, is compressed, uploaded,
 * and then its cover image is uploaded. A successful image upload posts SHOW_PSTURAL to MyHandler,
 * which calls glvideoandpic to link the media to the record and then reloads the data. VideoPath,
 * VideoFistPath and isImgOrVideo are shared along that chain, and leftsecondtag and rightsecondtag
 * are filled by isNext and read by AddFitnessTestHistory, so validation must run before a submit.
 */
package com.torlevex.musen.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.torlevex.musen.R;
import com.torlevex.musen.android.adapter.HorizontalRecAdapter_fitness;
import com.torlevex.musen.android.bean.CtVideoListBean;
import com.torlevex.musen.android.bean.FitnessNumber;
import com.torlevex.musen.android.bean.FitnessTestBean;
import com.torlevex.musen.android.h5activity.TestNormH5Activity;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.lvy.afinal.StringConstants;
import com.torlevex.musen.lvy.base.UIHandler;
import com.torlevex.musen.lvy.event.ProgressEvent;
import com.torlevex.musen.lvy.helper.PickHelper;
import com.torlevex.musen.lvy.ui.activity.BigPhotoAct;
import com.torlevex.musen.lvy.ui.dialog.UploadProgressDialog;
import com.torlevex.musen.lvy.utils.VideoCompressUtils;
import com.torlevex.musen.lvy.widget.NormalVideoControl;
import com.torlevex.musen.utils.BaseTools;
import com.torlevex.musen.utils.FastJsonUtils;
import com.torlevex.musen.utils.GetVideoUtils;
import com.torlevex.musen.utils.GlideUtils;
import com.torlevex.musen.utils.HiddenAnimUtils;
import com.torlevex.musen.utils.OSSUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 体能测试
 */
public class FitnessTestActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, HorizontalRecAdapter_fitness.DeleteTestListener {

    @BindView(R.id.rl_bottom_left)
    RelativeLayout rlBottomLeft;
    @BindView(R.id.rl_bottom_center)
    RelativeLayout rlBottomCenter;
    @BindView(R.id.rl_bottom_right)
    RelativeLayout rlBottomRight;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_text_name)
    TextView tvTextName;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rb_success)
    RadioButton rbSuccess;
    @BindView(R.id.rb_unsuccess)
    RadioButton rbUnsuccess;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.rec_video)
    RecyclerView recVideo;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Player for the media item tapped in recVideo, set up by initVideoPlayer and fed by startPlay
     * from onItemClick.
     */
    @BindView(R.id.videoPlayer)
    NormalVideoControl videoPlayer;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.iv_GorV)
    ImageView ivGorV;
    /**
     * Although declared as a TextView, this field only has its label text switched by onItemClick
     * between the video and photo wording.
     */
    @BindView(R.id.iv_water_mark)
    TextView ivWaterMark;
    @BindView(R.id.rl_test_video_view)
    RelativeLayout rlTestVideoView;
    @BindView(R.id.ll_bootm)
    LinearLayout llBootm;
    @BindView(R.id.edt_text_result_lift)
    EditText edtTextResultLift;
    @BindView(R.id.tv_unit_lift)
    TextView tvUnitLift;
    @BindView(R.id.edt_text_result_right)
    EditText edtTextResultRight;
    @BindView(R.id.tv_unit_right)
    TextView tvUnitRight;
    @BindView(R.id.video_cover)
    ImageView videoCover;
    @BindView(R.id.tv_name_lift)
    TextView tvNameLift;
    @BindView(R.id.tv_name_right)
    TextView tvNameRight;
    @BindView(R.id.ll_double_item)
    LinearLayout llDoubleItem;
    @BindView(R.id.ll_unit_lift1)
    LinearLayout llUnitLift1;
    @BindView(R.id.edt_text_result_lift1)
    EditText edtTextResultLift1;
    @BindView(R.id.ll_unit_lift2)
    LinearLayout llUnitLift2;
    @BindView(R.id.ll_unit_right1)
    LinearLayout llUnitRight1;
    @BindView(R.id.edt_text_result_right1)
    EditText edtTextResultRight1;
    @BindView(R.id.ll_unit_right)
    LinearLayout llUnitRight;
    /**
     * Second player, which showdata fills through startPlay1 with the video stored on the test
     * item or on the record.
     */
    @BindView(R.id.videoPlayer1)
    NormalVideoControl videoPlayer1;
    @BindView(R.id.tv_text_norm)
    TextView tvTextNorm;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.view)
    View view;

    /**
     * what code posted by uploadPic after an image upload succeeds; MyHandler answers it by
     * calling glvideoandpic.
     */
    public static final int SHOW_PSTURAL = 1;

    private HorizontalRecAdapter_fitness mAdapter;

    /**
     * Copied from the launching Intent in initData; the int extras default to -1, which matches
     * none of the 0/1/2 branches in initshowlayout, isNext or showdata, so those methods then
     * leave the layout alone and accept any input.
     */
    private String AcUuid;
    private String stuid;
    private String ctUuid;
    private int number;
    /**
     * Type of the last item tapped in recVideo; the iv_play click acts only when it is 1, the
     * video type in onItemClick.
     */
    private int isPicorVideo;
    /**
     * 1 selects numeric result entry and 2 selects the two radio groups, in initshowlayout,
     * isNext, showdata and the submit parameters.
     */
    private int ctSerialnumber;
    /**
     * 1 means results are entered as minutes plus seconds and sent as a total number of seconds.
     */
    private int issecond;
    private String ctName;
    /**
     * 1 means a left and a right result are entered, validated and sent separately.
     */
    private int isdouble;

    /**
     * Written only by isNext in seconds mode and sent by AddFitnessTestHistory; for example 2
     * minutes and 30.5 seconds is stored as 150.5.
     */
    private double leftsecondtag = 0;//左面记录转换后的秒
    private double rightsecondtag = 0;//右面记录转换后的秒
    /**
     * Exclusive upper bound for a result, compared after conversion to seconds; when empty there
     * is no limit and a numeric submit first asks for confirmation through alertDialog.
     */
    private String maxnumber;//最大值

    /**
     * Request code for recording; the photo choices use PictureConfig.CHOOSE_REQUEST and video
     * selection uses 909, each with its own branch in onActivityResult.
     */
    private static final int RECORD_VIDEO_REQUEST_CODE = 273;

    /**
     * Holds the local path of a picked or recorded video until uploadVideo succeeds, then the
     * remote path; onItemClick clears it for photo items.
     */
    private String VideoPath;//视频地址
    /**
     * Remote path of the last uploaded photo or cover, also overwritten with the cover of a tapped
     * photo item.
     */
    private String VideoFistPath;//视频首帧图片地址
    private String deleteRecordVideoPath;//录制的本地视频地址
    private String deleteCompressVideoPath;//压缩的本地视频地址

    /**
     * First frame of the chosen video, kept only until it is written to disk and then recycled and
     * set to null.
     */
    Bitmap bitmap;//缩略图
    /**
     * Base path of the cached cover file; both saveBitmapFile and the later cover upload append
     * ".jpg", so the two must use the same suffix.
     */
    private File imagewatermark;//首帧图片

    /**
     * Option lists for the picker dialogs; the first list also serves as the first column of the
     * two-column pickers, and secondData supplies the same second column for every first choice.
     */
    ArrayList<String> numberlist = new ArrayList<>();
    ArrayList<String> secondData = new ArrayList<>();
    /**
     * Chooses the picker title: 1, 2 and 4 give a unit title in the two-column pickers and 3 a
     * count title in shownumberDia.
     */
    private int numberType;
    private String unit;

    /**
     * Set by uploadPic to its type argument, 1 for a standalone photo and 0 for a video cover, and
     * later passed by MyHandler to glvideoandpic.
     */
    private int isImgOrVideo = -1;//图片或者视频tag

    /**
     * Created on first use in compressVideo; myEvent reads it without a null check, so progress
     * events are expected only after compressVideo has run.
     */
    private UploadProgressDialog progressDialog;//压缩loading进度框

    private OSSUtils ossUtils = new OSSUtils(); //oss上传库实例
    /**
     * Carries the end of the upload chain back to the activity through the reference that
     * UIHandler holds, so the activity's state can be checked before glvideoandpic runs.
     */
    private MyHandler handler = new MyHandler(this);

    private List<FitnessNumber> fitnessTestBeanlist;

    /**
     * Keeps the soft keyboard hidden until a field is tapped, registers for ProgressEvent and
     * returns the layout id to the base class.
     */
    @Override
    protected int initView() {
        //Activity启动的时候就软键盘隐藏，点击输入框弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        AdaptScreenUtils.adaptWidth(getResources(), 375);
        // EventBus throws when an already registered subscriber registers again, hence the check;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_fitneww_test;
    }

    /**
     * Every resource lookup goes through AdaptScreenUtils so the screen width maps to 375 design
     * units and layout dimensions keep their proportions on any device.
     */
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375);
    }

    /**
     * Reads the Intent extras first because every later step branches on them, and sets up the
     * layout, both players and the adapter before the fetch, since showdata calls
     * mAdapter.setNewData and startPlay1.
     */
    @Override
    protected void initData() {
        AcUuid = getIntent().getStringExtra("AcUuid");
        ctUuid = getIntent().getStringExtra("ctUuid");
        stuid = getIntent().getStringExtra("stuid");
        ctName = getIntent().getStringExtra("ctName");
        ctSerialnumber = getIntent().getIntExtra("ctSerialnumber", -1);
        issecond = getIntent().getIntExtra("issecond", -1);
        unit = getIntent().getStringExtra("unit");
        number = getIntent().getIntExtra("number", -1);
        isdouble = getIntent().getIntExtra("isdouble", -1);
        maxnumber = getIntent().getStringExtra("maxnumber");
        if (!TextUtils.isEmpty(ctName)) {
            toolbarTitle.setText(ctName);
        } else {
            toolbarTitle.setText("体能测试");
        }
        initshowlayout();
        initVideoPlayer();
        initVideoPlayer1();
        initRecyclerView();
        getFitnessTestData();
    }

    /**
     * Chooses the entry layout: numeric mode shows one or two result rows, with minute and second
     * fields or a single field plus the unit label, while choice mode hides the numeric rows and
     * shows the radio groups.
     */
    private void initshowlayout() {
        if (ctSerialnumber == 1) {
            if (isdouble == 0) {//不是双面
                llDoubleItem.setVisibility(View.GONE);//双测试结果布局
            } else if (isdouble == 1) {
                llDoubleItem.setVisibility(View.VISIBLE);
                tvNameLift.setText("测试结果(左):");
                tvNameRight.setText("测试结果(右):");
            }
            // In seconds mode the minute and second rows are made visible for both sides; the
            // right-hand rows stay out of sight while llDoubleItem is GONE.
            if (issecond == 1) {//转换秒布局
                llUnitLift1.setVisibility(View.VISIBLE);
                llUnitLift2.setVisibility(View.VISIBLE);
                llUnitRight.setVisibility(View.VISIBLE);
                llUnitRight1.setVisibility(View.VISIBLE);

                // Minute fields accept only digits, so isNext parses whole minutes, while the
                // second fields keep the layout's own input type and may hold one decimal digit.
                edtTextResultLift.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtTextResultRight.setInputType(InputType.TYPE_CLASS_NUMBER);
                edtTextResultLift.setKeyListener(DigitsKeyListener.getInstance("1234567890"));//只允许输入这些字符
                edtTextResultRight.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
            } else {
                llUnitLift1.setVisibility(View.VISIBLE);
                llUnitLift2.setVisibility(View.GONE);
                llUnitRight.setVisibility(View.VISIBLE);
                llUnitRight1.setVisibility(View.GONE);
                tvUnitLift.setText(unit);
                tvUnitRight.setText(unit);
            }
            llSelect.setVisibility(View.GONE);//选择布局
        } else if (ctSerialnumber == 2) {
            llUnitLift1.setVisibility(View.GONE);
            llUnitLift2.setVisibility(View.GONE);
            llDoubleItem.setVisibility(View.GONE);
            llSelect.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for the bound clicks: back, media menu, standards page, submit, cover play and
     * collapsing the media viewer.
     */
    @OnClick({R.id.tv_text_norm, R.id.iv_play, R.id.rl_bottom_right, R.id.rl_bottom_center, R.id.rl_bottom_left, R.id.iv_GorV})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom_left:
                finish();
                break;
            case R.id.rl_bottom_center:
                showPhotoDailog();
                break;

            case R.id.tv_text_norm:
                Intent intent = new Intent(this, TestNormH5Activity.class);
                intent.putExtra("fromid", ctUuid);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.rl_bottom_right:
                // With no limit, the input is validated before asking "continue without a
                // template", so errors appear before the question; with a limit, or in choice
                // mode, AddFitnessTestHistory validates and sends directly.
                if (ctSerialnumber == 1) {
                    if (TextUtils.isEmpty(maxnumber)) {
                        // The confirm button of alertDialog calls AddFitnessTestHistory, which
                        // runs isNext a second time before sending.
                        if (!isNext()) {
                            return;
                        }
                        alertDialog();
                    } else {
                        AddFitnessTestHistory();
                    }
                } else {
                    AddFitnessTestHistory();
                }
                break;
            case R.id.iv_play:
                // Only hides the cover and the play icon, revealing the player for a tapped video
                // item; it starts no playback of its own and does nothing for photo items, whose
                // VideoPath is empty.
                if (isPicorVideo == 1 && !TextUtils.isEmpty(VideoPath)) {
                    videoCover.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_GorV:
                //退出全屏，移动到中间

                videoPlayer.onVideoPause();
                // Pauses playback and collapses the media viewer only while it is visible, since
                // toggle would otherwise expand it.
                if (rlTestVideoView.getVisibility() == View.VISIBLE) {
                    HiddenAnimUtils.newInstance(this, rlTestVideoView, ivGorV, 210, 0).toggle();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 弹框选择列表
     */
    private void shownumberDia() {
        // Single-column picker over numberlist; the chosen entry is written into the left result
        // field. With an empty list nothing opens, and the toast appears only in numeric mode.
        if (numberlist.size() > 0) {

            OptionPicker picker = new OptionPicker(this, numberlist);
            picker.setWidth(picker.getScreenWidthPixels());
            picker.setCycleDisable(false);
            if (numberType == 3) {
                picker.setTitleText("个/次");
            }

            // Offset sets how many rows show above and below the selection, and index 3 is the
            // initially highlighted entry.
            picker.setOffset(2);
            picker.setSelectedIndex(3);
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
                    edtTextResultLift.setText(item);
                }
            });
            picker.show();

        } else {
            if (ctSerialnumber == 1) {
                toastShow("暂时没有结果模板");
            }

        }

    }

    /**
     * 弹框选择列表
     */
    private void showNumberDialog1() {
        // Two-column picker in which every first-column choice gets the same secondData list;
        // provideThirdData returns null because isOnlyTwo reports only two columns.
        LinkagePicker.DataProvider dataProvider = new LinkagePicker.DataProvider() {

            @Override
            public List<String> provideFirstData() {
                return numberlist;
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                return secondData;
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }

            @Override
            public boolean isOnlyTwo() {
                return true;
            }
        };


        LinkagePicker picker = new LinkagePicker<>(this, dataProvider);
        picker.setCycleDisable(false);
        picker.setUseWeight(true);
        picker.setSelectedIndex(3, 0);
        if (numberType == 1) {
            picker.setTitleText("CM");
        } else if (numberType == 2) {
            picker.setTitleText("M");
        } else if (numberType == 4) {
            picker.setTitleText("分钟");
        }

        picker.setOffset(2);
        picker.setTopBackgroundColor(getResources().getColor(R.color.color_46AFFF));
        picker.setCancelTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setTitleTextColor(getResources().getColor(R.color.white));
        picker.setTextColor(getResources().getColor(R.color.color_46AFFF));
        picker.setBackgroundColor(0xFFE1E1E1);
        // The "." label between the columns makes a pick read as whole part and fraction, such as
        // 12 . 5.
        picker.setLabel(".", "");
        picker.setSelectedIndex(3, 0);
        picker.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // The pick is only shown as a toast; no field is filled.
                toastShow(first + "-" + second + "-" + third);
            }
        });
        picker.show();

    }


    /**
     * 弹框选择列表
     */
    private void shownumberDia1() {


        // Two independent wheels over numberlist and secondData with a "." label on the second, so
        // a pick reads as a whole part and a fraction.
        DoublePicker picker = new DoublePicker(this, numberlist, secondData);
        picker.setDividerVisible(true);
        picker.setCycleDisable(false);
        picker.setUseWeight(true);
        picker.setContentPadding(20, 20);
        // The starting selection depends on the unit: index 25 of the first wheel for centimetres
        // and index 0 otherwise.
        if (numberType == 1) {
            picker.setTitleText("CM");
            picker.setSelectedIndex(25, 0);
        } else if (numberType == 2) {
            picker.setTitleText("M");
            picker.setSelectedIndex(0, 0);
        } else if (numberType == 4) {
            picker.setTitleText("分钟");
            picker.setSelectedIndex(0, 0);
        }

        picker.setOffset(2);
        picker.setTopBackgroundColor(getResources().getColor(R.color.color_46AFFF));
        picker.setCancelTextColor(getResources().getColor(R.color.white));
        picker.setSubmitTextColor(getResources().getColor(R.color.white));
        picker.setTitleTextColor(getResources().getColor(R.color.white));
        picker.setTextColor(getResources().getColor(R.color.color_46AFFF));
        picker.setBackgroundColor(0xFFE1E1E1);
        picker.setFirstLabel("", "");
        picker.setSecondLabel(".", "");
        picker.setTextSize(14);
        picker.setOnPickListener(new DoublePicker.OnPickListener() {
            @Override
            public void onPicked(int firstIndex, int secondIndex) {
                // The chosen values are only shown as a toast, built from both lists at the picked
                // indices.
                toastShow(numberlist.get(firstIndex) + " " + secondData.get(secondIndex));
            }
        });
        picker.show();

    }


    /**
     * 提示弹框
     */
    private void alertDialog() {
        // Confirmation asked when a numeric result is submitted without a limit; the left button
        // "否" only closes, while "是" submits.
        final NormalDialog dialog = new NormalDialog(FitnessTestActivity.this);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .content("暂无模板，是否继续测试？")
                .contentGravity(Gravity.CENTER)

                .contentTextColor(Color.parseColor("#333333"))
                .dividerColor(Color.parseColor("#eeeeee"))
                .btnTextSize(15.5f, 15.5f)
                .btnText("否", "是")
                .btnTextColor(Color.parseColor("#46AFFF"), Color.parseColor("#46AFFF"))
                .btnPressColor(Color.parseColor("#eeeeee"))
                .widthScale(0.85f)
                .show();

        // The two listeners follow the order of btnText: the first closes the dialog, the second
        // sends the result and then closes.
        dialog.setOnBtnClickL(new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                dialog.dismiss();
            }
        }, new OnBtnClickL() {
            @Override
            public void onBtnClick() {
                AddFitnessTestHistory();
                dialog.dismiss();
            }
        });

    }


    /***
     * 测试提交（实时）
     */
    private void AddFitnessTestHistory() {

        // isNext must run first: besides rejecting bad input it fills leftsecondtag and
        // rightsecondtag, which the seconds-mode parameters below read.
        if (!isNext()) {
            return;
        }

        // -1 is sent when neither radio button of a group is checked; in numeric mode these flags
        // are replaced by empty strings.
        int ctrIsCorrect = -1;
        if (rbYes.isChecked()) {
            ctrIsCorrect = 1;
        } else if (rbNo.isChecked()) {
            ctrIsCorrect = 0;
        } else {
            ctrIsCorrect = -1;
        }

        int ctrIsComplete = -1;
        if (rbSuccess.isChecked()) {
            ctrIsComplete = 1;
        } else if (rbUnsuccess.isChecked()) {
            ctrIsComplete = 0;
        } else {
            ctrIsComplete = -1;
        }

        // Numeric mode sends empty flags and the result values; choice mode sends the flags and
        // empty results. In seconds mode the double is sent, so 2 minutes 5 seconds becomes
        // "125.0"; otherwise the trimmed field text goes. The right value is sent only when
        // isdouble is 1.
        new NetRequest(this).FITNESS_TEST_ADD_HISTORY(stuid, ctUuid,
                getUid(), AcUuid,
                number + "",
                ctSerialnumber == 1 ? "" : (ctrIsCorrect + ""),
                ctSerialnumber == 1 ? "" : (ctrIsComplete + ""),
                ctSerialnumber == 1 ? (issecond == 1 ? leftsecondtag + "" : edtTextResultLift.getText().toString().trim()) : "",
                ctSerialnumber == 1 ? (isdouble == 1 && ctSerialnumber == 1 ? (issecond == 1 ? rightsecondtag + "" : edtTextResultRight.getText().toString().trim()) : "") : "",
                new HttpGetPostCommonCallback() {
                    @Override
                    public void onStart() {
                        showProgressDialog("上报中");
                    }

                    @Override
                    public void onMessageRequest(String response) {
                        // A successful submit closes the screen; a failure keeps it open with a
                        // toast, and onFinish hides the progress dialog in either case.
                        finish();
                    }

                    @Override
                    public void onMessageCode(String response) {
                        toastShow("数据提交失败");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });

    }


    /***
     * 测试数据（实时）
     */
    private void getFitnessTestData() {

        // Fetches the item and the student's record for this number; it runs at start, after media
        // are linked and after a deletion, so the view always reflects the server. A failure
        // response is ignored.
        new NetRequest(this).FITNESS_TEST_INFO(ctUuid, stuid, number + "",
                new HttpGetPostCommonCallback() {
                    @Override
                    public void onStart() {
                        showProgressDialog("加载中");
                    }

                    @Override
                    public void onMessageRequest(String response) {
                        // An unparsable response yields null and leaves the view unchanged.
                        FitnessTestBean bean = FastJsonUtils.getPerson(response, FitnessTestBean.class);
                        if (bean != null) {
                            showdata(bean);
                        }
                    }

                    @Override
                    public void onMessageCode(String response) {

                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * istest 0 means no record yet, so only the item name and its reference video are shown;
     * istest 1 fills the inputs and the media list from the record returned by getCtr.
     */
    private void showdata(FitnessTestBean bean) {

        // The record branch below reads getCtr without a null check except where the reference
        // video is chosen, so a record is expected whenever istest is 1.
        if (bean.getIstest() == 0) {
            recVideo.setVisibility(View.GONE);
            tvTextName.setText(bean.getCt().getCtName());
            if (!TextUtils.isEmpty(bean.getCt().getBvideocover())) {
                startPlay1(bean.getCt().getBvideo(), bean.getCt().getBvideocover());
            }

        } else if (bean.getIstest() == 1) {

            tvTextName.setText(bean.getCtr().getCtrCtContent());
            // Fields are filled only for the mode this screen was opened in, so a record saved in
            // another mode leaves the inputs empty.
            if (ctSerialnumber == 1) {
                if (issecond == 1) {//按秒
                    if (!TextUtils.isEmpty(bean.getCtr().getCtrFinalscore())) {
                        String fir = "";
                        String sec = "";
                        // The stored total seconds is split at the first dot into the integer part
                        // and the fraction including its dot; for "125.5" that gives "125" and
                        // ".5".
                        if (bean.getCtr().getCtrFinalscore().contains(".")) {
                            fir = bean.getCtr().getCtrFinalscore().substring(0, bean.getCtr().getCtrFinalscore().indexOf("."));
                            sec = bean.getCtr().getCtrFinalscore().substring(bean.getCtr().getCtrFinalscore().indexOf("."), bean.getCtr().getCtrFinalscore().length());
                        } else {
                            fir = bean.getCtr().getCtrFinalscore();
                        }
                        // Minutes and remaining seconds come from the integer part: 125 gives 2
                        // and 5, so the fields show "2" and "5.5"; the integer part must be plain
                        // digits for parseInt.
                        int first = Integer.parseInt(fir) / 60;
                        int second = Integer.parseInt(fir) % 60;
                        if (first != 0) {
                            edtTextResultLift.setText(first + "");
                        } else {
                            edtTextResultLift.setText("0");
                        }
                        // Prefixing "0" turns ".5" into "0.5" and an empty fraction into "0", so a
                        // value such as "120" fills the second field with "0".
                        if (second != 0 || Double.parseDouble("0" + sec) != 0) {
                            edtTextResultLift1.setText(second + sec);
                        } else {
                            edtTextResultLift1.setText("0");
                        }
                    }
                    // The right-hand result is stored in the record's getCtrYuliu3 and is split
                    // the same way.
                    if (isdouble == 1 && !TextUtils.isEmpty(bean.getCtr().getCtrYuliu3())) {
                        String fir = "";
                        String sec = "";
                        if (bean.getCtr().getCtrYuliu3().contains(".")) {
                            fir = bean.getCtr().getCtrYuliu3().substring(0, bean.getCtr().getCtrYuliu3().indexOf("."));
                            sec = bean.getCtr().getCtrYuliu3().substring(bean.getCtr().getCtrYuliu3().indexOf("."), bean.getCtr().getCtrYuliu3().length());
                        } else {
                            fir = bean.getCtr().getCtrYuliu3();
                        }
                        int first = Integer.parseInt(fir) / 60;
                        int second = Integer.parseInt(fir) % 60;
                        if (first != 0) {
                            edtTextResultRight.setText(first + "");
                        } else {
                            edtTextResultRight.setText("0");
                        }
                        if (second != 0 || Double.parseDouble("0" + sec) != 0) {
                            edtTextResultRight1.setText(second + sec);
                        } else {
                            edtTextResultRight1.setText("0");
                        }
                    }
                } else {
                    // Outside seconds mode the stored value is parsed and printed back, so "12"
                    // shows as "12.0".
                    edtTextResultLift.setText(TextUtils.isEmpty(bean.getCtr().getCtrFinalscore()) ? "" : Double.parseDouble(bean.getCtr().getCtrFinalscore()) + "");
                    if (isdouble == 1) {
                        edtTextResultRight.setText(TextUtils.isEmpty(bean.getCtr().getCtrYuliu3()) ? "" : Double.parseDouble(bean.getCtr().getCtrYuliu3()) + "");
                    }
                }
            } else if (ctSerialnumber == 2) {
                // Any value other than 1 checks the negative button, so each group always ends
                // with one button checked.
                if (bean.getCtr().getCtrIscorrect() == 1) {
                    rbYes.setChecked(true);
                } else {
                    rbNo.setChecked(true);
                }
                if (bean.getCtr().getCtrIscomplete() == 1) {
                    rbSuccess.setChecked(true);
                } else {
                    rbUnsuccess.setChecked(true);
                }
            }
            // A video stored on the record replaces the reference video in the second player.
            if (bean.getCtr() != null && !TextUtils.isEmpty(bean.getCtr().getBvideocover())) {
                startPlay1(bean.getCtr().getBvideo(), bean.getCtr().getBvideocover());
            }

            // The attached photos and videos go to the horizontal list, which stays hidden when
            // there are none.
            if (bean.getCtr().getCtVideoList() != null && bean.getCtr().getCtVideoList().size() > 0) {
                recVideo.setVisibility(View.VISIBLE);
                mAdapter.setNewData(bean.getCtr().getCtVideoList());
            } else {
                recVideo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Validates the numeric entries and, in seconds mode, converts them to seconds; choice mode,
     * and any other mode value, always passes. Each failure shows its own toast and returns false
     * at the first problem found.
     */
    private boolean isNext() {
        if (ctSerialnumber == 1) {
            if (issecond == 1) {//按秒
                // A side passes the empty check when either its minute or its second field is
                // filled, so "3" with no seconds counts as 3 minutes.
                if (TextUtils.isEmpty(edtTextResultLift.getText().toString()) && TextUtils.isEmpty(edtTextResultLift1.getText().toString())) {
                    if (isdouble == 1) {
                        toastShow("请填写左面测试结果");
                    } else {
                        toastShow("请填写测试结果");
                    }
                    return false;
                } else if (!TextUtils.isEmpty(edtTextResultLift1.getText().toString()) && edtTextResultLift1.getText().toString().contains(".")) {
                    // Text after the first dot; "5.25" gives "25", which has two digits and is
                    // rejected, since seconds allow one decimal.
                    String str = edtTextResultLift1.getText().toString().substring(edtTextResultLift1.getText().toString().indexOf(".") + 1, edtTextResultLift1.getText().toString().length());
                    if (str.length() > 1) {
                        toastShow("请填写小数点后一位");
                        return false;
                    }
                }
                // Total seconds are minutes times 60 plus seconds: "3" and "12.5" give 192.5,
                // which a maxnumber of "180" then rejects.
                double left = 0;
                if (!TextUtils.isEmpty(edtTextResultLift.getText().toString())) {
                    left = Double.parseDouble(edtTextResultLift.getText().toString().trim()) * 60;
                }
                if (!TextUtils.isEmpty(edtTextResultLift1.getText().toString())) {
                    // Seconds of 60 or more are refused instead of being carried into minutes.
                    if (Double.parseDouble(edtTextResultLift1.getText().toString()) >= 60) {
                        toastShow("请填写正确秒数");
                        return false;
                    } else {
                        left = left + Double.parseDouble(edtTextResultLift1.getText().toString());

                    }
                }
                // A total equal to or above maxnumber is rejected, as on the right side. An empty
                // maxnumber means there is no upper limit.
                if (!TextUtils.isEmpty(maxnumber) && left >= Double.parseDouble(maxnumber)) {
                    if (isdouble == 1) {
                        toastShow("左面数值超出限制范围");
                    } else {
                        toastShow("数值超出限制范围");
                    }
                    return false;
                }
                // Stored only after every left-side check has passed; the right side repeats the
                // same checks and conversion.
                leftsecondtag = left;
                if (isdouble == 1) {
                    if (TextUtils.isEmpty(edtTextResultRight.getText().toString()) && TextUtils.isEmpty(edtTextResultRight1.getText().toString())) {
                        toastShow("请填写右面测试结果");
                        return false;
                    } else if (!TextUtils.isEmpty(edtTextResultRight1.getText().toString()) && edtTextResultRight1.getText().toString().contains(".")) {
                        String str = edtTextResultRight1.getText().toString().substring(edtTextResultRight1.getText().toString().indexOf(".") + 1, edtTextResultRight1.getText().toString().length());
                        if (str.length() > 1) {
                            toastShow("请填写小数点后一位");
                            return false;
                        }
                    }
                    double right = 0;
                    if (!TextUtils.isEmpty(edtTextResultRight.getText().toString())) {
                        right = Double.parseDouble(edtTextResultRight.getText().toString().trim()) * 60;
                    }

                    if (!TextUtils.isEmpty(edtTextResultRight1.getText().toString())) {
                        if (Double.parseDouble(edtTextResultRight1.getText().toString()) >= 60) {
                            toastShow("请填写正确秒数");
                            return false;
                        } else {
                            right = right + Double.parseDouble(edtTextResultRight1.getText().toString());

                        }
                    }

                    if (!TextUtils.isEmpty(maxnumber) && right >= Double.parseDouble(maxnumber)) {
                        toastShow("右面数值超出限制范围");
                        return false;
                    }
                    rightsecondtag = right;
                }
            } else {
                // Without seconds only the single result field counts, and the check is made
                // before any parsing.
                if (TextUtils.isEmpty(edtTextResultLift.getText().toString())) {
                    if (isdouble == 1) {
                        toastShow("请填写左面测试结果");
                    } else {
                        toastShow("请填写测试结果");
                    }
                    return false;
                } else {
                    if (edtTextResultLift.getText().toString().trim().contains(".")) {
                        // Everything after the first dot; a second dot there, as in "1.2.3", is
                        // refused, and more than two digits, as in "1.234", asks for two decimals.
                        String str = edtTextResultLift.getText().toString().substring(edtTextResultLift.getText().toString().indexOf(".") + 1, edtTextResultLift.getText().toString().length());
                        if (str.contains(".")) {
                            toastShow("请填写正确数值");
                            return false;
                        } else if (str.length() > 2) {
                            toastShow("请保留小数点后两位");
                            return false;
                        }
                    }
                    // The parsed value is used only for the limit check; AddFitnessTestHistory
                    // later sends the field text, not this number.
                    double left = Double.parseDouble(edtTextResultLift.getText().toString());

                    if (!TextUtils.isEmpty(maxnumber) && left >= Double.parseDouble(maxnumber)) {
                        if (isdouble == 1) {
                            toastShow("左面数值超出限制范围");
                        } else {
                            toastShow("数值超出限制范围");
                        }
                        return false;
                    }
                }
                if (isdouble == 1) {
                    if (TextUtils.isEmpty(edtTextResultRight.getText().toString())) {
                        toastShow("请填写右面测试结果");
                        return false;
                    } else {
                        if (edtTextResultRight.getText().toString().trim().contains(".")) {
                            String str = edtTextResultRight.getText().toString().substring(edtTextResultRight.getText().toString().indexOf(".") + 1, edtTextResultRight.getText().toString().length());
                            if (str.contains(".")) {
                                toastShow("请填写正确数值");
                                return false;
                            } else if (str.length() > 2) {
                                toastShow("请保留小数点后两位");
                                return false;
                            }
                        }
                        double right = Double.parseDouble(edtTextResultRight.getText().toString());

                        if (!TextUtils.isEmpty(maxnumber) && right >= Double.parseDouble(maxnumber)) {
                            toastShow("右面数值超出限制范围");
                            return false;
                        }
                    }
                }
            }
        }
        // Reached when every check passed, or when the screen is not in numeric mode.
        return true;
    }

    /**
     * The adapter is created once with no data and filled later by showdata; this activity
     * receives both its item clicks and its delete requests.
     */
    private void initRecyclerView() {
        // Keeps the horizontal list from taking focus.
        recVideo.setFocusable(false);
        if (mAdapter == null) {
            mAdapter = new HorizontalRecAdapter_fitness(null);
        }
        recVideo.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.SetDeleteTestListener(this);

    }

    /**
     * 底部拍摄操作菜单
     */
    private void showPhotoDailog() {
        // Menu positions map in order to camera photo, gallery photo, recording and video
        // selection; both photo choices return under CHOOSE_REQUEST and share one branch in
        // onActivityResult.
        final String[] stringMenuItems = new String[]{"拍照", "相册", "录像", "视频选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringMenuItems, null);
        dialog.isTitleShow(false)
                .lvBgColor(Color.parseColor("#ffffff"))
                .itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333"))
                .dividerHeight(0.5f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {//拍照
                    PictureSelector.create(FitnessTestActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);

                } else if (position == 1) {//相册
                    PickHelper.selectPic(FitnessTestActivity.this, PictureConfig.CHOOSE_REQUEST);

                } else if (position == 2) {//摄像
                    PickHelper.recordVideo(FitnessTestActivity.this, RECORD_VIDEO_REQUEST_CODE);
                } else if (position == 3) {//视频选择
                    PickHelper.selectVideo(FitnessTestActivity.this, 909);
                }
                dialog.dismiss();

            }
        });
    }

    /**
     * Only successful results are handled; a cancelled picker does nothing. Photos go straight to
     * uploadPic, while videos first get a saved first frame and then enter compressVideo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    Log.e("hah", selectList.size() + "");
                    if (selectList != null && selectList.size() > 0) {
                        // A compressed photo is uploaded from its compressed copy, otherwise from
                        // the original path.
                        if (selectList.get(0).isCompressed()) {
                            uploadPic(selectList.get(0).getCompressPath(), 1);
                        } else {
                            uploadPic(selectList.get(0).getPath(), 1);
                        }
                    } else {
                        toastShow("图片地址获取失败");
                    }
                    break;
                case RECORD_VIDEO_REQUEST_CODE://视频录制回调
                    // Recording results are ignored when no data Intent came back.
                    if (data != null) {
                        selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList.size() > 0) {
                            // On Android Q and later the library's copied path is used rather than
                            // the original path; the same path is remembered for deletion after
                            // upload.
                            if (SdkVersionUtils.checkedAndroid_Q()) {
                                VideoPath = selectList.get(0).getAndroidQToPath();
                                deleteRecordVideoPath = selectList.get(0).getAndroidQToPath();
                            } else {
                                VideoPath = selectList.get(0).getPath();
                                deleteRecordVideoPath = selectList.get(0).getPath();
                            }

                            // If thumbnail extraction or saving throws, the video is dropped with
                            // a message, since its cover could not be uploaded.
                            try {
                                // The first frame is saved as the cover file whose path
                                // uploadVideo later passes to uploadPic.
                                bitmap = GetVideoUtils.getLocalVideoThumbnail(VideoPath);// bitmap是获得的第一帧图片
                                imagewatermark = BaseTools.getDiskCacheDir(this, BaseTools.createFileName());
                                saveBitmapFile(bitmap, imagewatermark.getPath() + ".jpg");
                            } catch (Exception e) {
                                toastShow("视频第一帧获取失败");
                                return;
                            }

                            // Only the saved file is needed from here on, so the bitmap's memory
                            // is released right away.
                            if (bitmap != null) {
                                // 回收并且置为null
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                    Log.e("bitmip回收", "YES");
                                    bitmap = null;
                                }
                            }

                            // Compression, upload and linking continue asynchronously from here.
                            compressVideo(selectList);
                        } else {
                            toastShow("视频地址获取失败");
                        }

                    }

                    break;
                case 909://视频选择回调
                    // Unlike the recording branch, a missing cover does not stop this branch at
                    // once; the size check runs first and the cover is checked afterwards.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            VideoPath = selectList.get(0).getAndroidQToPath();
                            deleteRecordVideoPath = selectList.get(0).getAndroidQToPath();
                        } else {
                            VideoPath = selectList.get(0).getPath();
                            deleteRecordVideoPath = selectList.get(0).getPath();
                        }
                        try {
                            bitmap = GetVideoUtils.getLocalVideoThumbnail(VideoPath);// bitmap是获得的第一帧图片
                            imagewatermark = BaseTools.getDiskCacheDir(this, BaseTools.createFileName());
                            saveBitmapFile(bitmap, imagewatermark.getPath() + ".jpg");
                        } catch (Exception e) {
                            Log.e("Bitmap", "崩溃");
                            // No cover: the video is dropped below, after the size check.
                            imagewatermark = null;
                        }

                        // FileUtils.getSize returns a readable size with a unit, and only its
                        // integer part before the dot is compared; for example "152.3MB" gives
                        // 152, which is above 150, so the video is refused.
                        String videosize = FileUtils.getSize(VideoPath);
                        if (videosize.contains("M")) {
                            String sizeText = FileUtils.getSize(VideoPath);
                            String amountText = sizeText.substring(0, sizeText.indexOf("M"));
                            int amount = Integer.parseInt(amountText.substring(0, amountText.indexOf(".")));
                            if (amount > 150) {
                                toastShow("不能上传超过100M的视频");
                                return;
                            }
                        } else if (videosize.contains("G")) {
                            String sizeText = FileUtils.getSize(VideoPath);
                            String amountText = sizeText.substring(0, sizeText.indexOf("G"));
                            int amount = Integer.parseInt(amountText.substring(0, amountText.indexOf(".")));
                            if (amount > 0.15) {
                                toastShow("不能上传超过100M的视频");
                                return;
                            }
                        }

                        if (bitmap != null) {
                            // 回收并且置为null
                            if (!bitmap.isRecycled()) {
                                bitmap.recycle();
                                Log.e("bitmip回收", "YES");
                                bitmap = null;
                            }
                        }

                        // Null here means the first frame could not be saved, so the video cannot
                        // get a cover and is dropped.
                        if (imagewatermark == null) {
                            toastShow("视频第一帧获取失败");
                            return;
                        }
                        compressVideo(selectList);
                    } else {
                        toastShow("视频地址获取失败");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //开始视频压缩和上传
    private void compressVideo(List<LocalMedia> selectList) {

        // The dialog is reused across uploads and reset to zero progress; myEvent moves its
        // progress bar while compression runs.
        if (progressDialog == null) {
            progressDialog = new UploadProgressDialog(this);
        }
        progressDialog.getTvTitle().setText("视频压缩中");
        progressDialog.getCpv().setProgress(0);
        progressDialog.show();
        // An empty list shows the dialog without starting any compression.
        if (selectList.size() > 0) {
            VideoCompressUtils.startCompress(selectList);

            // When compression delivers a file, the compression dialog is swapped for the plain
            // upload spinner and the compressed file is uploaded.
            VideoCompressUtils.setMyCallback(compressVideoPath -> {

                // Remembered so uploadPic can delete the compressed copy once everything has been
                // uploaded.
                deleteCompressVideoPath = compressVideoPath;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                showProgressDialog("上传中");
                uploadVideo(compressVideoPath);
            });

        }
    }

    //上传视频
    private void uploadVideo(String path) {
        // The object key is year and month folders, then "video", then the current time in
        // milliseconds with ".mp4".
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy")) + "/" + TimeUtils.getNowString(new SimpleDateFormat("MM")) + "/video/";
        String VideoName = TimeUtils.getNowMills() + ".mp4";
        String fullName = date + VideoName;
        // On success the video's remote path replaces the local one and the cover upload starts
        // with type 0, so a video is linked only after both uploads succeed; on failure the chain
        // stops with a toast.
        ossUtils.OSSupload(fullName, path, new OSSUtils.OSScallbackListener() {
            @Override
            public void OSSsuccess(String videoPath) {
                VideoPath = videoPath;
                Log.e("YTN", "上传视频成功");
                uploadPic(imagewatermark.getPath() + ".jpg", 0);
            }

            @Override
            public void OSSerror() {
                dismissProgressDialog();
                toastShow("视频上传失败");
            }
        });
    }

    /**
     * 上传本地图片
     *
     * @param path
     */
    private void uploadPic(String path, int type) {
        // The type is saved for MyHandler; the spinner is shown here only for photos, because a
        // video upload already shows one.
        isImgOrVideo = type;
        if (type == 1) {
            showProgressDialog("处理中");
        }
        // Images use the same year/month layout as videos, under "image", named by the current
        // time in milliseconds.
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy")) + "/" + TimeUtils.getNowString(new SimpleDateFormat("MM")) + "/image/";
        String picName = TimeUtils.getNowMills() + ".jpg";
        String fullName = date + picName;
        ossUtils.OSSupload(fullName, path, new OSSUtils.OSScallbackListener() {
            @Override
            public void OSSsuccess(String vPath) {

                // For type 1 this is the photo itself, for type 0 the video's cover; glvideoandpic
                // sends it in both cases.
                VideoFistPath = vPath;
                if (type == 1) {
                    Log.e("YTN", "上传图片成功" + VideoFistPath);
                } else {
                    Log.e("YTN", "上传视频第一帧成功" + VideoFistPath);
                }
                //上传成功就删除缓存文件
                FileUtils.delete(deleteRecordVideoPath);//删除录制的本地视频
                FileUtils.delete(deleteCompressVideoPath);//删除压缩的本地视频
                // After a successful upload the local recording, the compressed copy and the app's
                // media caches are removed, since they are no longer needed.
                FileUtils.deleteFilesInDir(PathUtils.getExternalAppCachePath());//删除图片裁剪和压缩图片缓存
                FileUtils.deleteAllInDir(StringConstants.record_video_path);//删除录制视频本地存储路径
                FileUtils.deleteAllInDir(StringConstants.COMPRESS_DIR);//删除压缩缩略图本地存储路径
                PictureFileUtils.deleteAllCacheDirFile(mContext);//删除压图形缩和视频压缩
                dismissProgressDialog();
                // Routing through the handler lets MyHandler check that the activity still exists
                // before glvideoandpic starts a request.
                handler.sendEmptyMessage(SHOW_PSTURAL);
            }

            @Override
            public void OSSerror() {
                if (type == 1) {
                    toastShow("上传图片失败");
                } else {
                    toastShow("上传视频第一帧失败");
                }
                dismissProgressDialog();
            }
        });
    }


    /**
     * Holds the activity through UIHandler's reference, so a late upload message does not reach a
     * destroyed screen.
     */
    private static class MyHandler extends UIHandler<FitnessTestActivity> {
        private MyHandler(FitnessTestActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // When no activity is held any more, or it is destroyed (an upload that ends after
            // onDestroy still sends the message), the message is ignored.
            if (ref != null) {
                FitnessTestActivity activity = ref.get();
                if (activity != null && !activity.isDestroyed()) {
                    switch (msg.what) {
                        case SHOW_PSTURAL:
                            //所有上传成功
                            PictureFileUtils.deleteAllCacheDirFile(activity);
                            // The caches are cleared again here, and isImgOrVideo tells
                            // glvideoandpic whether a photo (1) or a video (0) is being linked.
                            activity.glvideoandpic(activity.isImgOrVideo);
                            break;
                        default:
                            break;
                    }
                }
            }

        }
    }


    /***
     * 关联图片和视频
     */
    private void glvideoandpic(int type) {

        // For a photo both path arguments are the image path; for a video the first is the remote
        // video and the second its cover. Success reloads the data so the new item appears in the
        // list.
        new NetRequest(this).FITNESS_TEST_RELATE_VIDEO(type == 1 ? VideoFistPath : VideoPath,
                VideoFistPath, stuid, ctUuid, getUid(), AcUuid, number + "",
                new HttpGetPostCommonCallback() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onMessageRequest(String response) {
                        getFitnessTestData();
                    }

                    @Override
                    public void onMessageCode(String response) {
                        // The progress dialog is also hidden here, in addition to onFinish, and
                        // the toast names the media kind from the type.
                        dismissProgressDialog();
                        if (type == 1) {
                            toastShow("图片关联失败");
                        } else {
                            toastShow("视频关联失败");
                        }
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * Pauses the current video and expands the media viewer from the tapped view if it is hidden,
     * then shows either the player or the image depending on the item's type.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CtVideoListBean ctr = (CtVideoListBean) adapter.getItem(position);
        videoPlayer.onVideoPause();
        // Expanding only when GONE keeps a second tap from collapsing the viewer.
        if (rlTestVideoView.getVisibility() == View.GONE) {
            HiddenAnimUtils.newInstance(this, rlTestVideoView, view, 210, 0).toggle();
        }
        if (ctr.getType() == 1) {//视频
            ivWaterMark.setText("录制动作");
            videoPlayer.setVisibility(View.VISIBLE);
            videoCover.setVisibility(View.GONE);
            isPicorVideo = ctr.getType();
            startPlay(ctr.getCtvrVideo(), ctr.getCtvrVideocover());

        } else {
            ivWaterMark.setText("拍摄动作");
            videoPlayer.setVisibility(View.GONE);
            videoCover.setVisibility(View.VISIBLE);
            isPicorVideo = ctr.getType();
            // Clearing VideoPath makes the iv_play click ignore photo items.
            VideoPath = "";
            // The item's image path also becomes the shared VideoFistPath, which a later upload
            // overwrites.
            VideoFistPath = ctr.getCtvrVideocover();
            GlideUtils.showDefault(videoCover, VideoFistPath, R.drawable.default_3to2);
            // The click listener reads VideoFistPath when tapped, so it opens whatever image that
            // field holds at that moment, as a one-image list starting at index 0.
            videoCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> urlList = new ArrayList<>();
                    urlList.add(VideoFistPath);
                    Intent intent = new Intent(FitnessTestActivity.this, BigPhotoAct.class);
                    intent.putExtra("urlList", urlList);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * 实时是否删除
     *
     * @param videoTncsUuid
     */
    @Override
    public void Delete(String videoTncsUuid) {
        // The adapter's delete callback only opens a confirmation; nothing is removed until the
        // user confirms.
        DeleteDialog(videoTncsUuid);
    }

    private void DeleteDialog(String videoTncsUuid) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(5)
                .content("是否删除?")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#333333"))
                .dividerColor(Color.parseColor("#eeeeee"))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(Color.parseColor("#46AFFF"), Color.parseColor("#46AFFF"))
                .btnPressColor(Color.parseColor("#eeeeee"))
                .widthScale(0.85f)
                .show();

        // The first button only closes the dialog; the second sends the delete request for this id
        // and then closes it.
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        DeleteFitness(videoTncsUuid);
                        dialog.dismiss();
                    }
                });

    }

    /**
     * After a successful delete the data is reloaded, playback is paused, the cover is reset to
     * the placeholder and the viewer is collapsed if open; a failure only shows a toast.
     */
    private void DeleteFitness(String videoTncsUuid) {
        new NetRequest(this).DELETE_BY_TNCS(videoTncsUuid, new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("删除中");
            }

            @Override
            public void onMessageRequest(String response) {
                getFitnessTestData();
                videoPlayer.onVideoPause();
                videoCover.setImageResource(R.drawable.default_3to2);
                videoCover.setVisibility(View.VISIBLE);
                if (rlTestVideoView.getVisibility() == View.VISIBLE) {
                    HiddenAnimUtils.newInstance(FitnessTestActivity.this, rlTestVideoView, ivGorV, 210, 0).toggle();
                }
            }

            @Override
            public void onMessageCode(String response) {
                toastShow("资源删除失败");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }


    /**
     * 沉浸式视频播放
     */
    private void initVideoPlayer() {
        // The fullscreen button enters landscape fullscreen directly; the back button is hidden
        // but still routed to onBackPressed, which leaves fullscreen first.
        videoPlayer.getFullscreenButton().setOnClickListener((view) -> {
            //直接横屏
            videoPlayer.startWindowFullscreen(FitnessTestActivity.this, true, true);
        });
        //关闭
        videoPlayer.getBackButton().setOnClickListener((view) -> onBackPressed());

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // Auto rotation and landscape lock are off, while setAutoFullWithSize lets the player pick
        // fullscreen orientation from the video's size.
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setNeedLockFull(true);
        videoPlayer.setAutoFullWithSize(true);
    }


    /**
     * 开启播放播放
     *
     * @param url 播放链接
     */
    private void startPlay(String url, String cover) {
        // A null url only shows a toast and leaves the player unchanged.
        if (url != null) {
            // Releasing all GSY players first means starting this player also stops videoPlayer1.
            GSYVideoManager.releaseAllVideos();
            videoPlayer.setUp(url, true, "");
            //增加封面
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.show(imageView, cover, R.drawable.default_3to2);
            // The cover is shown in a new CENTER_CROP ImageView loaded with Glide, with the
            // default 3:2 placeholder as fallback.
            videoPlayer.setThumbImageView(imageView);
            //设置播放外部封面
            videoPlayer.setThumbPlay(false);
        } else {
            ToastUtils.showShort("播放链接异常");
        }
    }


    /**
     * 沉浸式视频播放
     */
    private void initVideoPlayer1() {
        videoPlayer1.getFullscreenButton().setOnClickListener((view) -> {
            //直接横屏
            videoPlayer1.startWindowFullscreen(FitnessTestActivity.this, true, true);
        });
        //关闭
        videoPlayer1.getBackButton().setOnClickListener((view) -> onBackPressed());

        videoPlayer1.getTitleTextView().setVisibility(View.GONE);
        videoPlayer1.getBackButton().setVisibility(View.GONE);

        videoPlayer1.setRotateViewAuto(false);
        videoPlayer1.setLockLand(false);
        videoPlayer1.setShowFullAnimation(false);
        videoPlayer1.setNeedLockFull(true);
        videoPlayer1.setAutoFullWithSize(true);
    }


    /**
     * 开启播放播放
     *
     * @param url 播放链接
     */
    private void startPlay1(String url, String cover) {
        // Same as startPlay but for videoPlayer1, and it also releases every other player,
        // including videoPlayer, before setting up.
        if (url != null) {
            GSYVideoManager.releaseAllVideos();
            videoPlayer1.setUp(url, true, "");
            //增加封面
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.show(imageView, cover, R.drawable.default_3to2);
            videoPlayer1.setThumbImageView(imageView);
            //设置播放外部封面
            videoPlayer1.setThumbPlay(false);
        } else {
            ToastUtils.showShort("播放链接异常");
        }
    }

    /**
     * Both players follow the activity's lifecycle, resuming here and pausing in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
        videoPlayer1.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
        videoPlayer1.onVideoPause();

    }


    /**
     * Unregisters from EventBus, detaches player callbacks, releases every player, drops queued
     * handler messages and stops the compression helper, so no late event reaches this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        videoPlayer.setVideoAllCallBack(null);
        videoPlayer1.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        // Only removes messages already queued; a message sent later is still filtered by the
        // destroyed check in MyHandler.
        handler.removeCallbacksAndMessages(null);
        VideoCompressUtils.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When a player is fullscreen, back only leaves fullscreen and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 保存bitmap到本地
     *
     * @param bitmap
     * @param file
     */
    public void saveBitmapFile(Bitmap bitmap, String file) throws IOException {
        // A null bitmap (NullPointerException) or a write error is not caught in this method; the
        // stream is closed and the callers' catch block handles it.
        File f = new File(file);
        // Try-with-resources closes the stream even when compress or flush throws.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        }
    }

    /**
     * @param event 事件处理
     * @Desc: 压缩进度处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(ProgressEvent event) {
        // Runs on the main thread; code 276 moves the compression dialog's progress and 277 closes
        // it, and other codes are ignored.
        switch (event.getCode()) {
            case 276://压缩进度更新
                if (progressDialog.isShowing()) {
                    progressDialog.getCpv().setProgress(event.getProgress());
                    LogUtils.e("压缩进度==" + event.getProgress());
                }

                break;
            // The compressVideo callback may also dismiss this dialog, so the isShowing checks
            // keep a second dismissal from running.
            case 277://压缩结束
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
        }

    }


}
