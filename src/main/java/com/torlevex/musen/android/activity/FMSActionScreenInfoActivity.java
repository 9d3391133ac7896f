/*
 * Shows one FMS screening item for a student and lets the tester capture, upload and score a photo
 * or video of it. initData reads the intent extras and configures the player, then calls
 * getFmsInfo, whose callback runs initdata. initdata plays the first demonstration video, finds
 * fmssuuid, builds one or two FMSTestInfoFragment pages and sets pageLoaded. A score tap runs
 * showAudioDialog, then onActivityResult, then uploadPic (directly, or after compressVideo and
 * uploadVideo), then a SHOW_PSTURAL message to MyHandler, then showPstural, then glvideoorpic. The
 * fragments send EventBusBean codes 2, 6, 7 and 8 back through getEventbus, which update the
 * measured length, the scores and the video index that this activity shows and sends.
 */
package com.torlevex.musen.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AdaptScreenUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.torlevex.musen.R;
import com.torlevex.musen.android.bean.FMSActionScreenInfoBean;
import com.torlevex.musen.android.bean.TestContentBean;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.android.fragment.FMSTestInfoFragment;
import com.torlevex.musen.android.h5activity.TestNormH5Activity;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.dialog.CenterDialog;
import com.torlevex.musen.dialog.MyPsturalCenterDialog;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.lvy.afinal.StringConstants;
import com.torlevex.musen.lvy.base.UIHandler;
import com.torlevex.musen.lvy.event.ProgressEvent;
import com.torlevex.musen.lvy.helper.PickHelper;
import com.torlevex.musen.lvy.ui.dialog.UploadProgressDialog;
import com.torlevex.musen.lvy.utils.VideoCompressUtils;
import com.torlevex.musen.lvy.widget.NormalVideoControl;
import com.torlevex.musen.utils.BaseTools;
import com.torlevex.musen.utils.FastJsonUtils;
import com.torlevex.musen.utils.GetVideoUtils;
import com.torlevex.musen.utils.GlideUtils;
import com.torlevex.musen.utils.OSSUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FMSActionScreenInfoActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.videoPlayer)
    NormalVideoControl videoPlayer;
    @BindView(R.id.video_cover)
    ImageView videoCover;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.tv_goal)
    TextView tvGoal;
    @BindView(R.id.tv_length)
    TextView tvLength;
    @BindView(R.id.tv_length_name)
    TextView tvLengthName;
    @BindView(R.id.tv_follows)
    TextView tvFollows;
    @BindView(R.id.tv_text_norm)
    TextView tvTextNorm;
    @BindView(R.id.tv_all_goal)
    TextView tvAllGoal;

    /**
     * Tapping it always closes the activity (see onViewClicked).
     */
    @BindView(R.id.rl_bottom_left)
    RelativeLayout rlBottomLeft;
    /**
     * Closes the activity only after a successful load has set ischack.
     */
    @BindView(R.id.rl_bottom_right)
    RelativeLayout rlBottomRight;

    @BindView(R.id.tv_next_pc)
    TextView tvNextPc;

    /**
     * Scoring entry: sets PCorlx to 1 so the score options come from the server's comma-separated
     * score string.
     */
    @BindView(R.id.rl_bottom_center)
    RelativeLayout rlBottomCenter;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Sets PCorlx to 2, which gives the "+"/"-" options; initData hides it for every type.
     */
    @BindView(R.id.rl_bottom_center_pc)
    RelativeLayout rlBottomCenterPc;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.ll_bottom)
    LinearLayout llbottom;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.ll_goal)
    LinearLayout llGoal;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Shows the sign result that event code 8 carries in getYY().
     */
    @BindView(R.id.tv_yy)
    TextView tvyy;

    /**
     * The score dialog from showPstural; glvideoorpic dismisses it whether the request succeeds or
     * fails.
     */
    private MyPsturalCenterDialog dialog;
    /**
     * Cleared and rebuilt by MyHandler each time an upload succeeds, then handed to the score
     * dialog.
     */
    private List<TestContentBean> testContentBeanlist = new ArrayList<>();//图片测试评分项集合
    /**
     * One page for types 4 and 5, two pages (left, right) for types 1 to 3; MyPagerAdapter reads
     * it directly.
     */
    private List<Fragment> mFragments;

    /**
     * Set by onPageSelected. It indexes getFmsScreSons / getFmsSonRec in MyHandler and
     * showPstural, so the right-hand page needs a second item in those lists.
     */
    private int LeftOrRight;//0左1右  用于区分标签页左右
    /**
     * A single instance that serves both the video upload and the later photo or first-frame
     * upload.
     */
    private OSSUtils ossUtils = new OSSUtils();


    private int isImgOrVideo = -1;//用于判断上传的是照片还是视频的第一帧   -1是默认值  没有上传图片与视频 1照片 2视频
    private int isVideoOrPic;
    private String stuid;//用户id
    private String fmsAcUuid;//fms列表id
    private String AcUuid;//待办id
    /**
     * Null until getFmsInfo's callback parses the response. The pager and scoring paths read it
     * only after initdata has found it non-null.
     */
    private FMSActionScreenInfoBean fmsinfobean;

    /**
     * Measured length, filled in showBaseCaseDialog or by event code 8 and sent by updateHistory.
     * While it is empty, dismissing the length dialog closes the activity.
     */
    private String BasecaseTag;

    /**
     * Set only in uploadPic's success callback; glvideoorpic sends it as the cover path for both
     * photos and videos.
     */
    private String VideoFistPath;//  图片和视频第一帧的路径   图片或视频保存的云服务器的路径
    /**
     * First holds the local picked or recorded path (used for the thumbnail and size check);
     * uploadVideo's success then replaces it with the OSS path that glvideoorpic sends for type 2.
     */
    private String VideoPath;// 视频保存的云服务器的路径
    /**
     * 1 = score from server options, 2 = "+"/"-" options; chosen by which bottom button was tapped
     * and read by MyHandler.
     */
    private int PCorlx;
    /**
     * 0x0111 is 273: passed to PickHelper.recordVideo and matched in onActivityResult.
     */
    private final static int RECORD_VIDEO_REQUEST_CODE = 0x0111;

    /**
     * Holds the last page created by initTabLayout; all pages also live in mFragments.
     */
    private FMSTestInfoFragment fmsTestInfoFragment;
    /**
     * Cache-file base path without extension: ".jpg" is appended both when the thumbnail is
     * written and when uploadVideo uploads it.
     */
    private File imagewatermark;
    /**
     * Video thumbnail, held only long enough to be written to disk, then recycled and nulled.
     */
    Bitmap bitmap;
    /**
     * Local video path handed to the score dialog so it can play the clip without downloading it.
     */
    private String LocationVideoPath;//本地视频路径
    private boolean isfill;

    /**
     * From the intent, -1 when missing; every request sends it as a string, e.g. 3 becomes "3".
     */
    private int number;

    private String fmsname;
    /**
     * Gates both score buttons; while false, tapping the error view retries the load.
     */
    private boolean pageLoaded;
    /**
     * From the intent, -1 when missing. 1 to 3 give left and right pages and videos, 4 and 5 give
     * one page; any other value gets no pager adapter.
     */
    private int type;
    /**
     * Set by event code 2 and sent by updateHistory.
     */
    private String testNumber;

    /**
     * Index into the left-side video list, chosen by event code 7; defaults to 0, i.e. the first
     * video.
     */
    private int leftTestVideoTag;//左边评测的视频标签
    private int rightTestVideoTag;
    private String leftvideo;//左面的视频播放
    private String leftvideocover;//左面的示范动作封面
    private String rightvideo;
    private String rightvideocover;
    /**
     * Becomes true after any non-null load and false when the load yields null; it gates the right
     * bottom button and the scoring button.
     */
    private boolean ischack = false;
    /**
     * Per-side score text from event code 8, written back into tvGoal when the user swipes between
     * pages.
     */
    private String leftgoal = "";
    private String rightgoal = "";
    private String deleteRecordVideoPath;//要删除的录制视频文件
    private String deleteCompressVideoPath;//要删除的压缩后的视频文件
    private String fmssuuid;//图片测试主键
    /**
     * The message `what` that uploadPic posts to MyHandler after a successful upload.
     */
    public static final int SHOW_PSTURAL = 0x01;
    /**
     * Created on the first compressVideo call and reused after that; myEvent updates its progress.
     */
    private UploadProgressDialog progressDialog;
    private String[] mTitles;

    /**
     * Messages are removed in onDestroy so that a late upload result does not open the score
     * dialog.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Adapts the resources to a 375-wide design and registers for EventBus only if not already
     * registered, because EventBus refuses a second registration of the same subscriber. Returns
     * the layout resource.
     */
    @Override
    protected int initView() {
        AdaptScreenUtils.adaptWidth(getResources(), 375);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_fms_info;
    }

    /**
     * Routes every resource lookup through the width adaptation, so dimensions scale to the
     * 375-unit design width on any screen.
     */
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375);
    }


    /**
     * Reads the intent extras (ints default to -1), picks the length label, configures the player
     * and then starts loading. The player has to be set up before getFmsInfo's callback calls
     * startPlay.
     */
    @Override
    protected void initData() {
        stuid = getIntent().getStringExtra("stuid");
        fmsAcUuid = getIntent().getStringExtra("fmsAcUuid");
        AcUuid = getIntent().getStringExtra("AcUuid");
        fmsname = getIntent().getStringExtra("fmsname");
        number = getIntent().getIntExtra("number", -1);
        type = getIntent().getIntExtra("type", -1);

        // The shoulder-mobility item asks for palm length and the hurdle-step and in-line-lunge
        // items ask for tibia length; every other item hides the length label.
        if (!TextUtils.isEmpty(fmsname)) {
            toolbarTitle.setText(fmsname);

            if (fmsname.contains("肩关节灵活性")) {
                tvLengthName.setText("手掌长度：");
                tvLengthName.setVisibility(View.VISIBLE);
            } else if (fmsname.contains("跨栏步") || fmsname.contains("直线弓步蹲")) {
                tvLengthName.setText("胫骨长度：");
                tvLengthName.setVisibility(View.VISIBLE);
            } else {
                tvLengthName.setText("");
                tvLengthName.setVisibility(View.GONE);
            }
        } else {
            toolbarTitle.setText("FMS");
            tvLengthName.setVisibility(View.GONE);
        }

        if (type == 1 || type == 2 || type == 4) {
            rlBottomCenterPc.setVisibility(View.GONE);
        } else {
            rlBottomCenterPc.setVisibility(View.GONE);
        }
        initVideoPlayer();
        getFmsInfo();
    }


    /**
     * Loads the item for fmsAcUuid, stuid and number. A success parses into fmsinfobean and runs
     * initdata; an error code only shows a toast and leaves the page state unchanged.
     */
    private void getFmsInfo() {
        new NetRequest(this).FmsInfo(fmsAcUuid, stuid, number + "", new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onMessageRequest(String result) {
                fmsinfobean = FastJsonUtils.getPerson(result, FMSActionScreenInfoBean.class);
                initdata();
            }

            @Override
            public void onMessageCode(String resultcode) {
                toastShow("页面加载错误");
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Dispatches the bottom bar, play, error, length and norm taps. The scoring branches do
     * nothing until initdata has set pageLoaded and fmssuuid.
     */
    @OnClick({R.id.iv_play, R.id.rl_bottom_left, R.id.rl_bottom_right, R.id.rl_bottom_center, R.id.tv_error,
            R.id.rl_bottom_center_pc, R.id.tv_length_name, R.id.tv_text_norm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                if (isVideoOrPic == 1) {
                    videoCover.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_bottom_left:
                finish();
                break;
            case R.id.rl_bottom_right:
                if (ischack) {
                    finish();
                }
                break;
            case R.id.rl_bottom_center_pc:
                // PCorlx is set before the guards, so the next upload builds the "+"/"-" options
                // even if this tap returns early.
                PCorlx = 2;
                if (!pageLoaded) {
                    return;
                } else {
                    if (TextUtils.isEmpty(fmssuuid)) {
                        toastShow("页面加载错误");
                        return;
                    }
                    showAudioDialog();
                }

                break;
            case R.id.rl_bottom_center://评分
                PCorlx = 1;
                if (!pageLoaded) {
                    return;
                } else {
                    if (TextUtils.isEmpty(fmssuuid)) {
                        toastShow("页面加载错误");
                        return;
                    }
                    // Scoring opens the capture menu only after a successful load has set ischack.
                    if (ischack) {
                        showAudioDialog();
                    }
                }
                break;
            case R.id.tv_error:
                // The error view only retries while the page has not loaded.
                if (!pageLoaded) {
                    getFmsInfo();
                }
                break;
            // Reopens the length dialog, prefilled with BasecaseTag, for the length-measured items
            // only.
            case R.id.tv_length_name://长度

                if (!TextUtils.isEmpty(fmsname)) {
                    if (fmsname.contains("肩关节灵活性")) {
                        isfill = true;
                        showBaseCaseDialog("手掌长度", "此项目需要测量并记录手掌长度，请填写后再进行测试！");
                    } else if (fmsname.contains("跨栏步") || fmsname.contains("直线弓步蹲")) {
                        isfill = true;
                        showBaseCaseDialog("胫骨长度", "此项目需要测量并记录胫骨长度，请填写后再进行测试！");
                    }
                }

                break;
            case R.id.tv_text_norm://常模

                // Opens the norm page for this item's fmssuuid with type 1; before fmssuuid is
                // known it shows a load-error toast instead.
                if (TextUtils.isEmpty(fmssuuid)) {
                    toastShow("页面加载错误");
                    return;
                }
                Intent intent = new Intent(this, TestNormH5Activity.class);
                intent.putExtra("fromid", fmssuuid);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Istest 0 (not yet tested) reads the to-test data getFmsScr() and prompts for the body
     * length; Istest 1 reads the saved record getFmsSrcRec(). Types 4 and 5 use only the front
     * videos, types 1 to 3 also store the first right-side video. In every case the first left
     * video starts.
     */
    private void initdata() {
        if (fmsinfobean != null) {

            if (fmsinfobean.getIstest() == 0) {//判断退测人员完成了没 0没完成 1完成了
                if (!TextUtils.isEmpty(fmsname)) {
                    if (fmsname.contains("肩关节灵活性")) {
                        isfill = true;
                        showBaseCaseDialog("手掌长度", "此项目需要测量并记录手掌长度，请填写后再进行测试！");
                    } else if (fmsname.contains("跨栏步") || fmsname.contains("直线弓步蹲")) {
                        isfill = true;
                        showBaseCaseDialog("胫骨长度", "此项目需要测量并记录胫骨长度，请填写后再进行测试！");
                    }
                }
                ischack = true;
                if (type == 5 || type == 4) {
                    // When Istest is 0 this assumes getFmsScr() is non-null.
                    if (fmsinfobean.getFmsScr().getFbvideos() != null && fmsinfobean.getFmsScr().getFbvideos().size() > 0) {
                        rlTop.setVisibility(View.VISIBLE);
                        leftvideo = fmsinfobean.getFmsScr().getFbvideos().get(0).getVideo();
                        leftvideocover = fmsinfobean.getFmsScr().getFbvideos().get(0).getVideocover();
                        startPlay(leftvideo, leftvideocover);
                    }
                } else if (type == 1 || type == 2 || type == 3) {
                    if (fmsinfobean.getFmsScr().getFbvideos() != null && fmsinfobean.getFmsScr().getFbvideos().size() > 0) {
                        rlTop.setVisibility(View.VISIBLE);
                        leftvideo = fmsinfobean.getFmsScr().getFbvideos().get(0).getVideo();
                        leftvideocover = fmsinfobean.getFmsScr().getFbvideos().get(0).getVideocover();

                        if (fmsinfobean.getFmsScr().getRbvideos() != null && fmsinfobean.getFmsScr().getRbvideos().size() > 0) {
                            rightvideo = fmsinfobean.getFmsScr().getRbvideos().get(0).getVideo();
                            rightvideocover = fmsinfobean.getFmsScr().getRbvideos().get(0).getVideocover();
                        }
                        startPlay(leftvideo, leftvideocover);
                    }
                }

            } else {
                ischack = true;
                if (type == 5 || type == 4) {
                    if (fmsinfobean.getFmsSrcRec().getFbvideos() != null && fmsinfobean.getFmsSrcRec().getFbvideos().size() > 0) {
                        rlTop.setVisibility(View.VISIBLE);
                        leftvideo = fmsinfobean.getFmsSrcRec().getFbvideos().get(0).getVideo();
                        leftvideocover = fmsinfobean.getFmsSrcRec().getFbvideos().get(0).getVideocover();
                        startPlay(leftvideo, leftvideocover);
                    }
                } else if (type == 1 || type == 2 || type == 3) {
                    if (fmsinfobean.getFmsSrcRec().getFbvideos() != null && fmsinfobean.getFmsSrcRec().getFbvideos().size() > 0) {
                        rlTop.setVisibility(View.VISIBLE);
                        leftvideo = fmsinfobean.getFmsSrcRec().getFbvideos().get(0).getVideo();
                        leftvideocover = fmsinfobean.getFmsSrcRec().getFbvideos().get(0).getVideocover();
                        if (fmsinfobean.getFmsSrcRec().getRbvideos() != null && fmsinfobean.getFmsSrcRec().getRbvideos().size() > 0) {
                            rightvideo = fmsinfobean.getFmsSrcRec().getRbvideos().get(0).getVideo();
                            rightvideocover = fmsinfobean.getFmsSrcRec().getRbvideos().get(0).getVideocover();
                        }
                        startPlay(leftvideo, leftvideocover);
                    }
                }
            }


            // fmssuuid comes from the first to-test item, or else from the first record item. If
            // neither has one it stays null and the scoring and norm taps show a load-error toast.
            if (fmsinfobean.getFmsScr() != null && fmsinfobean.getFmsScr().getFmsScreSons().size() > 0 && !TextUtils.isEmpty(fmsinfobean.getFmsScr().getFmsScreSons().get(0).getFmssUuid())) {
                fmssuuid = fmsinfobean.getFmsScr().getFmsScreSons().get(0).getFmssUuid();
            } else {
                if (fmsinfobean.getFmsSrcRec() != null && fmsinfobean.getFmsSrcRec().getFmsSonRec().size() > 0 && !TextUtils.isEmpty(fmsinfobean.getFmsSrcRec().getFmsSonRec().get(0).getFmssrFmssUuid())) {
                    fmssuuid = fmsinfobean.getFmsSrcRec().getFmsSonRec().get(0).getFmssrFmssUuid();
                }
            }

            // The pages are built before pageLoaded is set, so the buttons stay inert until the
            // pager exists.
            initTabLayout();
            pageLoaded = true;
            // A retry after a failed load shows the page again.
            tvError.setVisibility(View.GONE);
            llbottom.setVisibility(View.VISIBLE);
        } else {
            // A null parse hides the bottom bar and video and shows the error view, whose tap
            // retries getFmsInfo.
            tvError.setVisibility(View.VISIBLE);
            llbottom.setVisibility(View.GONE);
            rlTop.setVisibility(View.GONE);
            pageLoaded = false;
            ischack = false;
        }
    }



    /**
     * 输入基数内容//更新记录
     */
    private void updateHistory() {
        // Sends the measured length (BasecaseTag) with testNumber and number. On success the
        // length label shows the new value; a failure is silent.
        new NetRequest(this).ADD_HISTORY_FMS(stuid, fmsAcUuid, AcUuid, getUid(), "1111", testNumber, "222"
                , number + "", BasecaseTag, new HttpGetPostCommonCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onMessageRequest(String result) {
                        if (fmsname.contains("肩关节灵活性")) {
                            tvLengthName.setText("手掌长度：" + BasecaseTag);
                        } else if (fmsname.contains("跨栏步") || fmsname.contains("直线弓步蹲")) {
                            tvLengthName.setText("胫骨长度：" + BasecaseTag);
                        }
                    }

                    @Override
                    public void onMessageCode(String resultcode) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Offers camera photo, gallery photo, video recording and video picking, anchored to tvNext;
     * the chosen picker's result comes back through onActivityResult.
     */
    private void showAudioDialog() {

        final String[] stringItems = {"拍照", "相册", "录像", "视频选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, tvNext);
        dialog.isTitleShow(false)
                .lvBgColor(Color.parseColor("#ffffff"))
                .itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333"))
                .dividerHeight(0.5f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Photos from both the camera and the gallery use CHOOSE_REQUEST. Recording uses
                // RECORD_VIDEO_REQUEST_CODE and picking a video uses 909.
                if (position == 0) {
                    PictureSelector.create(FMSActionScreenInfoActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)// 是否压缩
                            .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                } else if (position == 1) {
                    PickHelper.selectPic(FMSActionScreenInfoActivity.this, PictureConfig.CHOOSE_REQUEST);
                } else if (position == 2) {
                    PickHelper.recordVideo(FMSActionScreenInfoActivity.this, RECORD_VIDEO_REQUEST_CODE);
                } else if (position == 3) {
                    PickHelper.selectVideo(FMSActionScreenInfoActivity.this, 909);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Handles only RESULT_OK results that carry data. A photo uploads directly, preferring the
     * compressed path. A video gets a thumbnail saved to the cache and is then compressed, and
     * compressVideo chains the uploads.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            //结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        if (selectList.get(0).isCompressed()) {
                            uploadPic(selectList.get(0).getCompressPath(), 1);
                        } else {
                            uploadPic(selectList.get(0).getPath(), 1);
                        }
                    } else {
                        toastShow("图片地址获取错误");
                    }
                    break;
                case RECORD_VIDEO_REQUEST_CODE:
                    if (data != null) {
                        List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                        if (videoList.size() > 0) {
                            // On Android Q and later the picker's app-private copy path is used
                            // instead of the original path.
                            if (SdkVersionUtils.checkedAndroid_Q()) {
                                VideoPath = videoList.get(0).getAndroidQToPath();
                                LocationVideoPath = videoList.get(0).getAndroidQToPath();
                                deleteRecordVideoPath = videoList.get(0).getAndroidQToPath();
                            } else {
                                VideoPath = videoList.get(0).getPath();
                                LocationVideoPath = videoList.get(0).getPath();
                                deleteRecordVideoPath = videoList.get(0).getPath();
                            }
                        } else {
                            toastShow("视频地址获取失败");
                            return;
                        }
                        try {
                            bitmap = GetVideoUtils.getLocalVideoThumbnail(VideoPath);
                            // The thumbnail is written to a cache file, and uploadVideo uploads
                            // that same file later as the first frame.
                            imagewatermark = BaseTools.getDiskCacheDir(FMSActionScreenInfoActivity.this, BaseTools.createFileName());
                            saveBitmapFile(bitmap, imagewatermark.getPath() + ".jpg");
                        } catch (Exception ex) {
                            Log.e("", "");
                        }
                        // The thumbnail is on disk by now, so the bitmap is freed before
                        // compression starts.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // 回收并且置为null
                            bitmap.recycle();
                            Log.e("bitmip回收", "YES");
                            bitmap = null;
                        }
                        // 执行压缩 压缩完成启动上传图片任务
                        compressVideo(videoList);

                    }
                    break;
                case 909:
                    List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                    if (videoList != null && videoList.size() > 0) {
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            VideoPath = videoList.get(0).getAndroidQToPath();
                            LocationVideoPath = videoList.get(0).getAndroidQToPath();
                            deleteRecordVideoPath = videoList.get(0).getAndroidQToPath();
                        } else {
                            VideoPath = videoList.get(0).getPath();
                            LocationVideoPath = videoList.get(0).getPath();
                            deleteRecordVideoPath = videoList.get(0).getPath();
                        }
                    } else {
                        toastShow("视频地址获取错误");
                        return;
                    }
                    try {
                        bitmap = GetVideoUtils.getLocalVideoThumbnail(VideoPath);
                        imagewatermark = BaseTools.getDiskCacheDir(FMSActionScreenInfoActivity.this, BaseTools.createFileName());
                        saveBitmapFile(bitmap, imagewatermark.getPath() + ".jpg");
                    } catch (Exception ex) {

                    }
                    String s;
                    // FileUtils.getSize gives a formatted string such as "160.500MB". Its integer
                    // part, 160, is over 150, so the video is refused. Any size in GB with integer
                    // part 1 or more is refused; KB and B sizes pass.
                    if (FileUtils.getSize(VideoPath).contains("M")) {
                        s = FileUtils.getSize(VideoPath).substring(0, FileUtils.getSize(VideoPath).indexOf("M"));
                        if (Integer.parseInt(s.substring(0, s.indexOf("."))) > 150) {
                            toastShow("不能上传超过100M的视频");
                            return;
                        }
                    } else if (FileUtils.getSize(VideoPath).contains("G")) {
                        s = FileUtils.getSize(VideoPath).substring(0, FileUtils.getSize(VideoPath).indexOf("G"));
                        if (Integer.parseInt(s.substring(0, s.indexOf("."))) > 0.15) {
                            toastShow("不能上传超过100M的视频");
                            return;
                        }
                    }

                    if (bitmap != null && !bitmap.isRecycled()) {
                        // 回收并且置为null
                        bitmap.recycle();
                        Log.e("bitmip回收", "YES");
                        bitmap = null;
                    }
                    // 执行压缩 压缩完成启动上传图片任务
                    compressVideo(videoList);
                    break;
            }
        }
    }

    /***
     * 视频压缩
     */
    private void compressVideo(List<LocalMedia> videoList) {
        // Resets the progress dialog to 0 and shows it; myEvent moves the bar. When the
        // compressor's callback returns the compressed path, that path is kept for deletion, the
        // dialog is swapped for the upload dialog and uploadVideo starts. Only the compressor
        // decides which of the listed videos it compresses.
        if (progressDialog == null) {
            progressDialog = new UploadProgressDialog(this);
        }
        progressDialog.getTvTitle().setText("视频压缩中");
        progressDialog.getCpv().setProgress(0);
        progressDialog.show();
        if (videoList.size() > 0) {
            VideoCompressUtils.startCompress(videoList);
            VideoCompressUtils.setMyCallback(compressPath -> {
                // The compressed file is remembered so it can be deleted once the score is saved.
                deleteCompressVideoPath = compressPath;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                showProgressDialog("上传中");
                uploadVideo(compressPath);
            });
        }
    }


    /**
     * 上传视频
     */
    private void uploadVideo(String videoPath) {

        // OSS key of the form year/month/video/<current millis>.mp4. On success VideoPath becomes
        // the OSS path and the saved thumbnail uploads as type 2, with the "上传中" dialog still
        // showing; on error the dialog closes.
        String OSSVideoPath = TimeUtils.getNowString(new SimpleDateFormat("yyyy")) + "/" + TimeUtils.getNowString(new SimpleDateFormat("MM")) + "/" + "video" + "/" + TimeUtils.getNowMills() + ".mp4";
        ossUtils.OSSupload(OSSVideoPath, videoPath, new OSSUtils.OSScallbackListener() {
            @Override
            public void OSSsuccess(String ossvideopath) {
                VideoPath = ossvideopath;
                Log.e("YTN", "上传视频成功");
                uploadPic(imagewatermark.getPath() + ".jpg", 2);
            }


            @Override
            public void OSSerror() {
                dismissProgressDialog();
                toastShow("视频上传失败");
            }
        });
    }

    /**
     * 上传图片
     *
     * @param picPath 图片路径
     */
    private void uploadPic(String picPath, int type) {
        // Type 1 (photo) opens its own progress dialog, while type 2 reuses the one shown in
        // compressVideo's callback. Both outcomes dismiss it.
        if (type == 1) {
            showProgressDialog("处理中");
        }
        // OSS key of the form year/month/image/<current millis>.jpg.
        String OSSPicePath = TimeUtils.getNowString(new SimpleDateFormat("yyyy")) + "/" + TimeUtils.getNowString(new SimpleDateFormat("MM")) + "/" + "image" + "/" + TimeUtils.getNowMills() + ".jpg";
        ossUtils.OSSupload(OSSPicePath, picPath, new OSSUtils.OSScallbackListener() {
            @Override
            public void OSSsuccess(String osspicpath) {
                // The type is recorded only on success, so showPstural always gets the kind of
                // media that actually uploaded.
                isImgOrVideo = type;
                VideoFistPath = osspicpath;
                if (type == 1) {
                    Log.e("YTN", "上传图片成功" + VideoFistPath);
                } else {
                    Log.e("YTN", "上传视频第一帧成功" + VideoFistPath);
                }
                dismissProgressDialog();
                // The score dialog opens through the handler instead of directly inside the upload
                // callback.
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
     * Builds the score options and opens the score dialog when SHOW_PSTURAL arrives. It does
     * nothing if the activity reference is gone.
     */
    private static class MyHandler extends UIHandler<FMSActionScreenInfoActivity> {
        private MyHandler(FMSActionScreenInfoActivity fmsActionScreenInfoActivity) {
            super(fmsActionScreenInfoActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (ref != null) {
                FMSActionScreenInfoActivity fmsActionScreenInfoActivity = ref.get();
                if (fmsActionScreenInfoActivity != null) {
                    if (msg.what == SHOW_PSTURAL) {
                        //通知评分界面展示分数
                        if (fmsActionScreenInfoActivity.PCorlx == 1) {
                            if (fmsActionScreenInfoActivity.fmsinfobean != null) {
                                fmsActionScreenInfoActivity.testContentBeanlist.clear();
                                if (fmsActionScreenInfoActivity.fmsinfobean.getIstest() == 0) {
                                    // The item at the current side's index holds a comma-separated
                                    // score string: "0,1,2,3" gives four options "0分" to "3分" with
                                    // ids "0" to "3". An Istest other than 0 or 1 leaves the list
                                    // empty.
                                    List<String> scoreList = Arrays.asList(fmsActionScreenInfoActivity.fmsinfobean.getFmsScr().getFmsScreSons().get(fmsActionScreenInfoActivity.LeftOrRight)
                                            .getFmssScore().split(","));

                                    for (int i = 0; i < scoreList.size(); i++) {
                                        TestContentBean testContentBean = new TestContentBean();
                                        testContentBean.setTestcontent(scoreList.get(i) + "分");
                                        testContentBean.setTestid(scoreList.get(i));
                                        fmsActionScreenInfoActivity.testContentBeanlist.add(testContentBean);
                                    }
                                } else {
                                    if (fmsActionScreenInfoActivity.fmsinfobean.getIstest() == 1) {
                                        List<String> scoreList = Arrays.asList(fmsActionScreenInfoActivity.fmsinfobean.getFmsSrcRec().getFmsSonRec().get(fmsActionScreenInfoActivity.LeftOrRight)
                                                .getBscore().split(","));
                                        for (int i = 0; i < scoreList.size(); i++) {
                                            TestContentBean testContentBean = new TestContentBean();
                                            testContentBean.setTestcontent(scoreList.get(i) + "分");
                                            testContentBean.setTestid(scoreList.get(i));
                                            fmsActionScreenInfoActivity.testContentBeanlist.add(testContentBean);
                                        }
                                    }
                                }
                            }
                        } else if (fmsActionScreenInfoActivity.PCorlx == 2) {
                            fmsActionScreenInfoActivity.testContentBeanlist.clear();
                            // The loop runs for i = -2 and -1, giving "+" with id "-2" and "-"
                            // with id "-1", the same values that getEventbus maps to the sign
                            // result.
                            for (int i = -2; i < 0; i++) {
                                TestContentBean testContentBean = new TestContentBean();
                                if (i == -2) {
                                    testContentBean.setTestcontent("+");
                                } else {
                                    testContentBean.setTestcontent("-");
                                }
                                testContentBean.setTestid(i + "");
                                fmsActionScreenInfoActivity.testContentBeanlist.add(testContentBean);
                            }
                        }
                        fmsActionScreenInfoActivity.showPstural(fmsActionScreenInfoActivity.isImgOrVideo, fmsActionScreenInfoActivity.testContentBeanlist);
                    }
                }
            }
        }
    }

    /**
     * Updates the compression progress while the dialog is showing and closes it on the other
     * code. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(ProgressEvent event) {
        switch (event.getCode()) {
            case 276:
                if (progressDialog.isShowing()) {
                    int progress = event.getProgress();
                    progressDialog.getCpv().setProgress(progress);
                    LogUtils.e("压缩进度==" + progress);
                }
                break;
            case 277:
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
        }
    }

    /**
     * 展示图片评测分数
     *
     * @param type                1照片 2视频
     * @param testContentBeanlist 评分项
     */
    private void showPstural(int type, List<TestContentBean> testContentBeanlist) {
        // Builds a new dialog each time. The chosen option's id, the media type and the current
        // side's item uuid go to glvideoorpic, read from the to-test or record data according to
        // Istest.
        dialog = new MyPsturalCenterDialog(this, testContentBeanlist, VideoFistPath, type, LocationVideoPath);
        dialog.setTitle("FMS");
        dialog.setListener(new MyPsturalCenterDialog.dialogcallback() {
            @Override
            public void getValue(TestContentBean testContentBean) {//分数返回界面
                if (fmsinfobean.getIstest() == 0) {
                    glvideoorpic(testContentBean.getTestid(), type, fmsinfobean.getFmsScr().getFmsScreSons().get(LeftOrRight).getFmssUuid());
                } else if (fmsinfobean.getIstest() == 1) {

                    glvideoorpic(testContentBean.getTestid(), type, fmsinfobean.getFmsSrcRec().getFmsSonRec().get(LeftOrRight).getFmssrFmssUuid());
                }
            }
        });
        dialog.showDialog();
    }


    /**
     * 视频图片或者第一帧，和评测项id填入评测
     *
     * @param testId 评测项id
     */
    private void glvideoorpic(String testId, int type, String fmssid) {
        // Type 1 sends the photo's OSS path as the media and type 2 sends the video's OSS path;
        // the cover is always VideoFistPath. The progress dialog opens in onStart and closes in
        // onFinish, whatever the outcome.
        new NetRequest(this).glvideoorpic_fms(testId, type == 1 ? VideoFistPath : VideoPath, VideoFistPath, stuid, fmsAcUuid, getUid(), AcUuid, number + ""
                , fmssid, new HttpGetPostCommonCallback() {
                    @Override
                    public void onStart() {
                        showProgressDialog("关联中");
                    }

                    @Override
                    public void onMessageRequest(String result) {
                        dialog.dismissDialog();
                        // Local recordings, compressed copies and picker caches are deleted once the
                        // score is saved, not at upload: the score dialog's play button plays the local
                        // video. A failure leaves them in place.
                        FileUtils.delete(deleteRecordVideoPath);//删除已经上传的视频文件
                        FileUtils.delete(deleteCompressVideoPath);//删除已经上传的压缩文件
                        FileUtils.deleteFilesInDir(PathUtils.getExternalAppCachePath());//清除所有的录制视频缓存
                        FileUtils.deleteAllInDir(StringConstants.record_video_path);//删除所有录制的视频
                        FileUtils.deleteAllInDir(StringConstants.COMPRESS_DIR);//删除所有压缩后的视频
                        PictureFileUtils.deleteAllCacheDirFile(mContext);//清理裁切缓存
                        // Code 1 tells the fragments to reload their data.
                        EventBusBean eventBusBean = new EventBusBean();
                        eventBusBean.setCode(1);
                        eventBusBean.setInfo("通知子页面刷新");
                        EventBus.getDefault().post(eventBusBean);

                    }

                    @Override
                    public void onMessageCode(String resultcode) {
                        dialog.dismissDialog();
                        toastShow("关联失败");
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                });
    }


    /**
     * Types 1 to 3 give left and right pages whose bundle "type" is 0 and 1; types 4 and 5 give
     * one page and hide the tabs. mTitles and mFragments must be filled before setAdapter, because
     * the adapter reads them.
     */
    private void initTabLayout() {
        //初始化子页面
        if (type == 1 || type == 2 || type == 3) {
            mTitles = new String[]{"左面", "右面"};
            mFragments = new ArrayList<>();

            for (int i = 0; i < 2; i++) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", i);
                bundle.putInt("number", number);
                bundle.putString("stuid", stuid);
                bundle.putString("AcUuid", AcUuid);
                bundle.putString("fmsAcUuid", fmsAcUuid);
                fmsTestInfoFragment = FMSTestInfoFragment.newInstance(bundle);
                mFragments.add(fmsTestInfoFragment);
            }
        } else if (type == 4 || type == 5) {


            mTitles = new String[]{"左面"};
            mFragments = new ArrayList<>();

            Bundle bundle = new Bundle();
            bundle.putInt("type", 0);
            bundle.putInt("number", number);
            bundle.putString("stuid", stuid);
            bundle.putString("AcUuid", AcUuid);
            bundle.putString("fmsAcUuid", fmsAcUuid);
            fmsTestInfoFragment = FMSTestInfoFragment.newInstance(bundle);
            mFragments.add(fmsTestInfoFragment);
            tabLayout.setVisibility(View.GONE);
        }
        // Covers types 1 to 5 only; the non-short-circuit `|` gives the same result as `||` here.
        if (type == 1 || type == 2 || (type == 3 | type == 4) || type == 5) {
            //配置顶部适配器
            viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
            tabLayout.setViewPager(viewpager);
            viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Updates LeftOrRight first, because the score paths and getEventbus index by
                    // it; then the video pauses and the side's goal and video come back.
                    LeftOrRight = i;
                    videoPlayer.onVideoPause();
                    if (LeftOrRight == 0) {
                        tvGoal.setText(leftgoal);
                        showleftvideo();
                    } else if (LeftOrRight == 1) {
                        tvGoal.setText(rightgoal);
                        showrightvideo();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Replays the left video chosen by leftTestVideoTag. Both Istest branches run only when
     * getFmsSrcRec() is non-null; otherwise a "no video" toast is shown.
     */
    private void showleftvideo() {
        videoPlayer.onVideoPause();
        if (fmsinfobean.getFmsSrcRec() != null) {
            if (fmsinfobean.getIstest() == 1) {
                if (fmsinfobean.getFmsSrcRec().getFbvideos() != null && fmsinfobean.getFmsSrcRec().getFbvideos().size() > 0) {
                    startPlay(fmsinfobean.getFmsSrcRec().getFbvideos().get(leftTestVideoTag).getVideo(), fmsinfobean.getFmsSrcRec().getFbvideos().get(leftTestVideoTag).getVideocover());
                    rlTop.setVisibility(View.VISIBLE);
                }
            } else {

                if (fmsinfobean.getIstest() == 0) {
                    if (fmsinfobean.getFmsScr().getFbvideos() != null && fmsinfobean.getFmsScr().getFbvideos().size() > 0) {
                        startPlay(fmsinfobean.getFmsScr().getFbvideos().get(leftTestVideoTag).getVideo(), fmsinfobean.getFmsScr().getFbvideos().get(leftTestVideoTag).getVideocover());
                        rlTop.setVisibility(View.VISIBLE);
                    }
                }


            }
        } else
            ToastUtils.showShort("暂无录像");
    }

    /**
     * Replays the right video chosen by rightTestVideoTag, from the record data when Istest is 1
     * and from the to-test data when it is 0.
     */
    private void showrightvideo() {
        videoPlayer.onVideoPause();
        if (fmsinfobean.getIstest() == 1) {
            if (fmsinfobean.getFmsSrcRec().getRbvideos() != null && fmsinfobean.getFmsSrcRec().getRbvideos().size() > 0) {
                startPlay(fmsinfobean.getFmsSrcRec().getRbvideos().get(rightTestVideoTag).getVideo(), fmsinfobean.getFmsSrcRec().getRbvideos().get(rightTestVideoTag).getVideocover());
                rlTop.setVisibility(View.VISIBLE);
            }
        } else {
            if (fmsinfobean.getIstest() == 0) {
                if (fmsinfobean.getFmsScr().getRbvideos() != null && fmsinfobean.getFmsScr().getRbvideos().size() > 0) {
                    startPlay(fmsinfobean.getFmsScr().getRbvideos().get(rightTestVideoTag).getVideo(), fmsinfobean.getFmsScr().getRbvideos().get(rightTestVideoTag).getVideocover());
                    rlTop.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Serves the pages and titles straight from mFragments and mTitles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 初始化播放器
     */
    private void initVideoPlayer() {

        videoPlayer.getFullscreenButton().setOnClickListener(view -> videoPlayer.startWindowFullscreen(this, true, true));
        videoPlayer.getBackButton().setOnClickListener(view -> onBackPressed());
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setNeedLockFull(true);
        videoPlayer.setAutoFullWithSize(true);
    }


    /**
     * Releases every other GSY player first, so only this clip is prepared. The cover loads
     * through Glide with a default image, and the clip does not start from a tap on the cover. A
     * null URL shows a toast instead.
     */
    private void startPlay(String videoUrl, String videoCover) {
        if (videoUrl != null) {
            GSYVideoManager.releaseAllVideos();
            videoPlayer.setUp(videoUrl, true, "");
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.show(imageView, videoCover, R.drawable.default_3to2);
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.setThumbPlay(false);
        } else {
            ToastUtils.showShort("播放链接异常");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumes and pauses the player with the activity's lifecycle.
        videoPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, drops the player callbacks, releases the players, clears
        // pending handler messages and stops the compressor, so no callbacks reach the destroyed
        // activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        handler.removeCallbacksAndMessages(null);
        VideoCompressUtils.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // A back press first leaves window fullscreen and only leaves the activity when not in
        // fullscreen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    public void saveBitmapFile(Bitmap bitmap, String filepath) {
        File file = new File(filepath);//将要保存图片的路径
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            // The thumbnail is written at JPEG quality 100. A null bitmap throws here and is
            // caught by the caller's catch (Exception), leaving an empty file; the stream is
            // closed either way.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the posting thread. Code 2 sets testNumber, 6 sets the total score, 7 picks the
     * current side's video index (parseInt throws on non-numeric info), and 8 sets the scores, the
     * measured length and the sign result.
     */
    @Subscribe
    public void getEventbus(EventBusBean eventBean) {
        if (eventBean != null) {
            if (eventBean.getCode() == 2) {
                testNumber = eventBean.getInfo();
            } else if (eventBean.getCode() == 6) {
                if (TextUtils.isEmpty(eventBean.getInfo())) {
                    tvAllGoal.setText("");
                } else
                    tvAllGoal.setText(eventBean.getInfo());
            } else if (eventBean.getCode() == 7) {
                if (LeftOrRight == 0) {
                    leftTestVideoTag = Integer.parseInt(eventBean.getInfo());
                    showleftvideo();
                } else {
                    rightTestVideoTag = Integer.parseInt(eventBean.getInfo());
                    showrightvideo();

                }
            } else if (eventBean.getCode() == 8) {
                tvAllGoal.setText(eventBean.getInfo());
                // Only the current side's goal is stored, so swiping restores the last value each
                // side received.
                if (LeftOrRight == 0) {
                    leftgoal = eventBean.getLeftgarde();
                    tvGoal.setText(eventBean.getLeftgarde());
                } else if (LeftOrRight == 1) {
                    rightgoal = eventBean.getRightgarde();
                    tvGoal.setText(eventBean.getRightgarde());
                }

                BasecaseTag = eventBean.getEditLenght();
                if (!TextUtils.isEmpty(fmsname)) {
                    if (fmsname.contains("肩关节灵活性")) {
                        tvLengthName.setText("手掌长度：" + BasecaseTag);
                    } else if (fmsname.contains("跨栏步") || fmsname.contains("直线弓步蹲")) {
                        tvLengthName.setText("胫骨长度：" + BasecaseTag);
                    }
                }

                // -2 shows "阳性" (positive) and -1 "阴性" (negative), matching the ids of the "+"/"-"
                // options; 0 hides the label.
                if (eventBean.getYY() == -2) {
                    tvyy.setVisibility(View.VISIBLE);
                    tvyy.setText("阳性");
                } else if (eventBean.getYY() == -1) {
                    tvyy.setVisibility(View.VISIBLE);
                    tvyy.setText("阴性");
                } else if (eventBean.getYY() == 0) {
                    tvyy.setVisibility(View.GONE);
                    tvyy.setText("");
                }
            }
        }
    }

    /**
     * Prompts for the required length. Cancel or close while BasecaseTag is still empty finishes
     * the activity, so a length-measured item is never tested without a length. OK refuses empty
     * input and stores the trimmed text, then sends it through updateHistory.
     */
    private void showBaseCaseDialog(String headName, String content) {
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_base_case, null);
        CenterDialog centerDialog = new CenterDialog(this) {
            @Override
            public View initView() {
                return mDialogView;
            }
        };

        TextView tvTitle = mDialogView.findViewById(R.id.tv_content_title);
        TextView tvContent = mDialogView.findViewById(R.id.tv_content);
        ImageView ivExit = mDialogView.findViewById(R.id.iv_dismiss_dialog);
        EditText edtLength = mDialogView.findViewById(R.id.edt_info);
        TextView tvNo = mDialogView.findViewById(R.id.tv_no);
        TextView tvOk = mDialogView.findViewById(R.id.tv_ok);
        tvTitle.setText(headName);
        tvContent.setText(content);
        if (!TextUtils.isEmpty(BasecaseTag)) {
            edtLength.setText(BasecaseTag);
        }
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerDialog.cancelDialog();
                if (TextUtils.isEmpty(BasecaseTag)) {
                    finish();
                }
            }
        });
        ivExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                centerDialog.cancelDialog();
                if (TextUtils.isEmpty(BasecaseTag)) {
                    finish();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edtLength.getText().toString())) {
                    toastShow("请填写数值");
                    return;
                }
                BasecaseTag = edtLength.getText().toString().trim();
                centerDialog.dismissDialog();
                updateHistory();
            }
        });
        centerDialog.showDialog();
    }
}
