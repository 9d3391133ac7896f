/*
 * Drives one step of a postural assessment: it loads a body part's test content from the server,
 * lets the user attach a photo or a video to it, and then saves the user's ratings before moving
 * on to the next part. initData calls getdatainfo, which fills the adapters, the reference player
 * and testContentBeenlist, and stores the next part's id in isnextuuid. An attached photo goes
 * straight to uploadPic. A video first has a cover frame saved, is then compressed and uploaded,
 * and its cover is uploaded after it. The handler message then calls glvideoorpic, which links the
 * media to the first content item and reloads the page. Pressing next gathers ratings through
 * ByValue and addhistory, which either opens a new instance of this activity for the next part or
 * posts event code 3, and getEventbus finishes every instance that receives it.
 */
package com.torlevex.musen.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.torlevex.musen.R;
import com.torlevex.musen.android.adapter.HorizontalRecAdapter;
import com.torlevex.musen.android.adapter.PosturalAnalysisInfoSelectAdapter;
import com.torlevex.musen.android.adapter.PosturalAnalysisContentSelectAdapter;
import com.torlevex.musen.android.bean.PosturalAnalysisInfoBean;
import com.torlevex.musen.android.bean.PosturalBean;
import com.torlevex.musen.android.bean.TestContentBean;
import com.torlevex.musen.android.bean.VideoContentListBean;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.android.h5activity.TestNormH5Activity;
import com.torlevex.musen.base.BaseActivity;
import com.torlevex.musen.dialog.MyPsturalCenterDialog;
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
import com.torlevex.musen.view.MyLayoutManager;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//体态评估录制视频界面

public class PosturalAnalysisInfoActivity extends BaseActivity implements PosturalAnalysisInfoSelectAdapter.PosturalAnalysisInfoSelectListener, PosturalAnalysisContentSelectAdapter.PosturalAnalysisInfoSelectListener, BaseQuickAdapter.OnItemClickListener, HorizontalRecAdapter.DeleteTestListener {

    /**
     * Preview panel that holds videoPlayer and videoCover. onItemClick opens it while it is
     * hidden, and iv_GorV and a successful delete close it while it is shown; all three use the
     * same HiddenAnimUtils toggle.
     */
    @BindView(R.id.rl_test_video_view)
    RelativeLayout rltestvideoview;
    @BindView(R.id.iv_GorV)
    ImageView ivgorv;

    @BindView(R.id.rec_video)
    RecyclerView recVideo;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_text_name)
    TextView tvTextName;
    @BindView(R.id.rec_text_info)
    RecyclerView recTextInfo;
    @BindView(R.id.tv_follows)
    TextView tvFollows;
    @BindView(R.id.rl_bottom_left)
    RelativeLayout rlBottomLeft;
    @BindView(R.id.rl_bottom_center)
    RelativeLayout rlBottomCenter;
    @BindView(R.id.rl_bottom_right)
    RelativeLayout rlBottomRight;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.video_cover)
    ImageView videoCover;
    @BindView(R.id.iv_water_mark)
    TextView ivWaterMark;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_text_title)
    LinearLayout llTextTitle;
    @BindView(R.id.tv_text_norm)
    TextView tvTextNorm;
    @BindView(R.id.rl_bottom)
    PercentLinearLayout rlBottom;
    /**
     * videoPlayer plays the item picked in recVideo, while videoPlayer1 plays the reference video
     * that getdatainfo provides; both are set up the same way in initVideoPlayer and
     * initVideoPlayer1.
     */
    @BindView(R.id.videoPlayer)
    NormalVideoControl videoPlayer;
    @BindView(R.id.videoPlayer1)
    NormalVideoControl videoPlayer1;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private MyPsturalCenterDialog dialog;
    private PosturalAnalysisInfoSelectAdapter infoSelectAdapter;
    private PosturalAnalysisContentSelectAdapter infoSelectAdapter1;
    private HorizontalRecAdapter mAdapter;
    /**
     * Rebuilt on each getdatainfo success from the same list that is handed to the active adapter,
     * and in the same order. The integer keys in ByValue are therefore positions in this list, and
     * showPstural always attaches media to entry 0.
     */
    private List<TestContentBean> testContentBeenlist = new ArrayList<>();//内容列表
    private List<VideoContentListBean> bigVideoList = new ArrayList<>();
    /**
     * stuid, acuuid, posuuid, postype and number come from the intent and are passed on unchanged
     * to every request and to the next page's intent. pauuid is replaced by the part id from the
     * server. VideoPath holds a local file path after picking and the uploaded result after
     * upload; VideoFistPath holds the image or cover address.
     */
    private String stuid,acuuid,posuuid,postype,pauuid,VideoPath,VideoFistPath;
    public static final int SHOW_PSTURAL = 1;

    /**
     * Read with a default of -1 and sent to the server as text, so an intent without this extra
     * sends "-1".
     */
    private int number;//次数

    /**
     * Both values leave rlBottomLeft visible and only change its label, and tapping it always
     * calls finish.
     */
    private int isfollows;//0 显示返回，否则显示上一项
    //拍摄
    private int isPicorVideo = 1;
    private static final int RECORD_VIDEO_REQUEST_CODE = 0x111;
    /**
     * Copied from the server's istest flag. A value of 1 selects the record data with
     * infoSelectAdapter; any other value selects the content data with infoSelectAdapter1, both
     * when the page loads and when the next button is pressed.
     */
    private int isTest;//是否为测试部位
    /**
     * Stays empty when the server sends no next part. In that case this page counts as the last
     * step: the button reads 完成, addhistory is called with "1", and the chain of pages is closed
     * instead of extended.
     */
    private String isnextuuid = "";//下一部位的id


    /**
     * A single instance serves both the video upload and the image upload, so a cover upload
     * always runs after its video upload has succeeded.
     */
    private OSSUtils ossUtils = new OSSUtils();



    /**
     * Scales resources so the screen width equals 375 design units and registers for EventBus
     * before the layout id is returned. The isRegistered check keeps a repeated call from
     * registering this instance twice.
     */
    @Override
    protected int initView() {
        AdaptScreenUtils.adaptWidth(getResources(), 375);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_postural_analysis_info;
    }

    /**
     * Every getResources lookup gets the same 375-unit width scaling, which keeps views inflated
     * later consistent with initView.
     */
    @Override
    public Resources getResources() {//修改是否适配屏幕
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375);
    }

    /**
     * The adapters are created before the extras are read, and both players are set up before
     * getdatainfo. That order matters because the getdatainfo response writes into the adapters
     * and into videoPlayer1.
     */
    @Override
    protected void initData() {

        initRecyclerView();

        stuid = getIntent().getStringExtra("stuid");
        acuuid = getIntent().getStringExtra("acuuid");
        posuuid = getIntent().getStringExtra("posuuid");
        postype = getIntent().getStringExtra("postype");
        pauuid = getIntent().getStringExtra("pauuid");
        number = getIntent().getIntExtra("number", -1);
        isfollows = getIntent().getIntExtra("isfollows", 0);


        // Both branches show the left button; isfollows only switches its label between returning
        // and going back to the previous item.
        if (isfollows == 0) {
            rlBottomLeft.setVisibility(View.VISIBLE);
            tvFollows.setText("返回");


        } else {
            rlBottomLeft.setVisibility(View.VISIBLE);
            tvFollows.setText("上一项");


        }


        // Makes the first request send an empty part id instead of null; the server then picks the
        // part and getdatainfo stores its id.
        if (pauuid == null) {
            pauuid = "";
        }
        initVideoPlayer();
        initVideoPlayer1();
        toolbarTitle.setText("姿态评估");
        getdatainfo(true);


        // The toolbar back arrow posts event code 3 and does not just finish this page, so every
        // registered instance in the chain of pages closes together.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setCode(3);
                eventBusBean.setInfo("通知姿势评估页面销毁");
                EventBus.getDefault().post(eventBusBean);
            }
        });

    }

    /**
     * ButterKnife sends clicks on these six views here.
     */
    @OnClick({R.id.iv_GorV, R.id.rl_bottom_center, R.id.rl_bottom_right, R.id.rl_bottom_left, R.id.tv_text_norm, R.id.iv_play})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                // For a video item with no path the tap does nothing. Otherwise only the cover and
                // play icon are hidden, which uncovers the player underneath.
                if (isPicorVideo == 1) {
                    if (TextUtils.isEmpty(VideoPath)) {
                        return;
                    }
                    videoCover.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);

                }
                break;
            case R.id.tv_text_norm:
                //测试标准
                Intent normintent = new Intent(PosturalAnalysisInfoActivity.this, TestNormH5Activity.class);
                normintent.putExtra("fromid", pauuid);
                normintent.putExtra("type", 4);
                startActivity(normintent);
                break;
            case R.id.iv_GorV:
                videoPlayer.onVideoPause();

                // The player is paused before the panel is collapsed so sound does not continue
                // from a hidden player. Tapping iv_GorV while the panel is hidden only pauses.
                if (rltestvideoview.getVisibility() == View.VISIBLE) {
                    HiddenAnimUtils.newInstance(this, rltestvideoview, ivgorv, 210, 0).toggle();

                }
                break;
            case R.id.rl_bottom_left:
                //返回
                finish();

                break;
            case R.id.rl_bottom_center:
                //上传图片或视频
                showPhotoDailog();
                break;
            case R.id.rl_bottom_right:
                //下一项
                if (isTest == 1) {
                    // getValue is called on whichever adapter getdatainfo attached for the current
                    // isTest. The adapters report to this activity through ByValue and textName,
                    // the listener methods registered in initRecyclerView.
                    infoSelectAdapter.getValue();
                } else {
                    infoSelectAdapter1.getValue();

                }


                break;
        }
    }

    /**
     * recTextInfo gets its layout manager here, but its adapter is only chosen once getdatainfo
     * knows isTest. recVideo is given mAdapter straight away.
     */
    private void initRecyclerView() {
        recTextInfo.setItemAnimator(new DefaultItemAnimator());


        MyLayoutManager myLayoutManager = new MyLayoutManager(this);
        myLayoutManager.setScrollEnabled(true);//设置滑动
        recTextInfo.setNestedScrollingEnabled(false);
        recTextInfo.setLayoutManager(myLayoutManager);


        // Each adapter starts with null data and is created only once, so later calls reuse the
        // same instances and their listeners.
        if (mAdapter == null) {
            mAdapter = new HorizontalRecAdapter(null);
            recVideo.setAdapter(mAdapter);
        }
        if (infoSelectAdapter == null) {
            infoSelectAdapter = new PosturalAnalysisInfoSelectAdapter(null);
        }
        if (infoSelectAdapter1 == null) {
            infoSelectAdapter1 = new PosturalAnalysisContentSelectAdapter(null);
        }
        // All four listeners point at this activity: the two selection adapters call ByValue and
        // textName, and mAdapter calls onItemClick and Delete.
        infoSelectAdapter.setPosturalAnalysisInfoSelectListener(this);
        infoSelectAdapter1.setPosturalAnalysisInfoSelectListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.SetDeleteTestListener(this);


    }


    /**
     * Fetches the current part and rebuilds the screen from it. isShow is true only on the first
     * load. Reloads after an upload or delete pass false, because the request that triggered them
     * has already shown its own dialog. onFinish closes any dialog that is open, whichever way the
     * request ends.
     */
    private void getdatainfo(boolean isShow) {
        NetRequest netRequest = new NetRequest(this);
        netRequest.ZTPGContentByPart(stuid, posuuid, postype, pauuid, number + "", new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                if (isShow) {
                    showProgressDialog("加载中");
                }
            }

            @Override
            public void onMessageRequest(String response) {
                PosturalAnalysisInfoBean person = FastJsonUtils.getPerson(response, PosturalAnalysisInfoBean.class);
                if (person != null) {

                    isTest = person.getIstest();
                    // Both branches set isnextuuid and the button label the same way: a non-empty
                    // next id shows 下一项, and an empty one shows 完成 and leaves isnextuuid empty.
                    if (person.getIstest() == 1) {
                        //1是测试
                        if (!TextUtils.isEmpty(person.getNextpauuid())) {
                            isnextuuid = person.getNextpauuid();
                            tvNext.setText("下一项");
                        } else {
                            isnextuuid = person.getNextpauuid();
                            tvNext.setText("完成");
                        }

                        // From here on pauuid is the id the server returned. Uploads, addhistory
                        // and the next page's intent all use this value rather than the one in the
                        // intent.
                        pauuid = person.getPosassRecord().getParPaUuid();
                        tvTextName.setText("测试部位：" + person.getPosassRecord().getParPaContent());
                        // The reference video starts only when both its address and its cover are
                        // present; otherwise videoPlayer1 keeps what it had.
                        if (!TextUtils.isEmpty(person.getPosassRecord().getBvideocover()) && !TextUtils.isEmpty(person.getPosassRecord().getBvideo())) {
                            startPlay1(person.getPosassRecord().getBvideo(), person.getPosassRecord().getBvideocover());
                        }

                        mAdapter.setNewData(person.getPosassRecord().getVideoContentList());
                        recVideo.setVisibility(View.VISIBLE);

                        // Content items are attached only when the list is non-empty, so an empty
                        // list leaves the adapter on recTextInfo and testContentBeenlist as they
                        // were.
                        if (person.getPosassRecord().getContentRecordList().size() > 0) {//测试内容
                            recTextInfo.setAdapter(infoSelectAdapter);
                            infoSelectAdapter.setNewData(person.getPosassRecord().getContentRecordList());

                            testContentBeenlist.clear();
                            for (int i = 0; i < person.getPosassRecord().getContentRecordList().size(); i++) {
                                TestContentBean bean = new TestContentBean();
                                bean.setTestcontent(person.getPosassRecord().getContentRecordList().get(i).getCrPsContent());
                                bean.setTestid(person.getPosassRecord().getContentRecordList().get(i).getCrPsUuid());
                                testContentBeenlist.add(bean);
                            }
                            Log.e("测试内容列表", testContentBeenlist.size() + "");
                        }

                    } else {


                        // Parts that are not tests never show the preview panel, and mAdapter is
                        // left untouched in this branch.
                        rltestvideoview.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(person.getAssContent().getBvideo()) && !TextUtils.isEmpty(person.getAssContent().getBvideocover())) {
                            startPlay1(person.getAssContent().getBvideo(), person.getAssContent().getBvideocover());
                        }

                        if (!TextUtils.isEmpty(person.getNextpauuid())) {
                            isnextuuid = person.getNextpauuid();
                            tvNext.setText("下一项");
                        } else {
                            isnextuuid = person.getNextpauuid();
                            tvNext.setText("完成");
                        }

                        pauuid = person.getAssContent().getPacUuid();
                        tvTextName.setText("测试部位：" + person.getAssContent().getPacContent());
                        // Mirrors the test branch for the content data. Each son item's id and
                        // text become one TestContentBean, for example two items give a list of
                        // size 2 at positions 0 and 1.
                        if (person.getAssContent().getPosSonList().size() > 0) {
                            recTextInfo.setAdapter(infoSelectAdapter1);
                            infoSelectAdapter1.setNewData(person.getAssContent().getPosSonList());
                            testContentBeenlist.clear();
                            for (int i = 0; i < person.getAssContent().getPosSonList().size(); i++) {
                                TestContentBean bean = new TestContentBean();
                                bean.setTestid(person.getAssContent().getPosSonList().get(i).getPsUuid());
                                bean.setTestcontent(person.getAssContent().getPosSonList().get(i).getPsContent());
                                testContentBeenlist.add(bean);
                            }

                            Log.e("测试内容标准", testContentBeenlist.size() + "");
                        }

                    }


                }
            }

            // Only a failure toast is shown; the screen keeps the data from the previous load.
            @Override
            public void onMessageCode(String response) {
                toastShow("内容拉取失败");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    //点击item
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the preview panel if it is closed, then shows the item by type. Type 1 plays it in
        // videoPlayer; any other type shows it as an image in videoCover.
        VideoContentListBean bean = (VideoContentListBean) adapter.getItem(position);
        videoPlayer.onVideoPause();
        // The panel is toggled only while it is hidden; clicking a second item while it is open
        // just switches the media.
        if (rltestvideoview.getVisibility() == View.GONE) {

            HiddenAnimUtils.newInstance(this, rltestvideoview, view, 210, 0).toggle();
        }


        if (bean.getType() == 1) {
            //视频
            ivWaterMark.setText("录制动作");
            videoPlayer.setVisibility(View.VISIBLE);
            videoCover.setVisibility(View.GONE);
            isPicorVideo = bean.getType();
            startPlay(bean.getVcrVideo(), bean.getVcrVideocover());
        } else {
            //图片
            ivWaterMark.setText("拍摄动作");
            videoPlayer.setVisibility(View.GONE);
            videoCover.setVisibility(View.VISIBLE);
            isPicorVideo = bean.getType();

            // For an image item VideoPath is cleared so iv_play ignores taps, and the image
            // address is read from the item's video field.
            VideoPath = "";
            VideoFistPath = bean.getVcrVideo();
            GlideUtils.showDefault(videoCover, VideoFistPath, R.drawable.default_3to2);


            //图片点击放大
            videoCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enlarged view gets a list of one address at index 0. It reads
                    // VideoFistPath when clicked, so it shows the image from the most recent
                    // onItemClick.
                    ArrayList<String> imgs = new ArrayList<>();

                    imgs.add(VideoFistPath);
                    Intent intent = new Intent(PosturalAnalysisInfoActivity.this, BigPhotoAct.class);
                    intent.putExtra("urlList", imgs);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                }
            });


        }


    }

    //自评接口
    @Override//PosturalAnalysisInfoSelectListener
    public void ByValue(HashMap hashMap) {

        // Turns the adapter's map of position to value into PosturalBean records. For example,
        // {0=1, 2=0} gives two beans with the ids of list entries 0 and 2 and the values "1" and
        // "0". Bean order follows HashMap iteration.
        List<PosturalBean> addcontent = new ArrayList<>();

        //遍历hashmap //根据key拿到对应的value；
        for (Object key : hashMap.keySet()) {
            PosturalBean bean = new PosturalBean();
            // Each key must be an Integer that is a valid position in testContentBeenlist,
            // otherwise the cast or get throws.
            bean.setPsUuid(testContentBeenlist.get((Integer) key).getTestid());
            Object value = hashMap.get(key);
            bean.setCrIsnormal(value + "");
            addcontent.add(bean);
        }

        Log.e("tojson----", addcontent.toString());

        // When ratings exist they are saved first, and addhistory navigates after the server
        // accepts them; "2" means a next part exists and "1" means this is the last.
        if (addcontent.size() > 0) {
            if (!TextUtils.isEmpty(isnextuuid)) {
                //有下一项 isstandard :2
                addhistory(new Gson().toJson(addcontent), "2");
            } else {
                //没有下一项 isstandard :1
                addhistory(new Gson().toJson(addcontent), "1");
            }
        } else {
            // With nothing rated, no request is made and navigation happens at once, using the
            // same intent extras as addhistory.
            if (!TextUtils.isEmpty(isnextuuid)) {
                //打开下一项
                Intent intent = new Intent(PosturalAnalysisInfoActivity.this, PosturalAnalysisInfoActivity.class);
                intent.putExtra("stuid", stuid);
                intent.putExtra("acuuid", acuuid);
                intent.putExtra("posuuid", posuuid);
                intent.putExtra("postype", postype);
                intent.putExtra("number", number);
                intent.putExtra("pauuid", isnextuuid);
                intent.putExtra("isfollows", 1);
                startActivity(intent);


            } else {
                // The last part with no ratings closes every registered instance in the chain,
                // just as the toolbar back arrow does.
                EventBusBean eventBusBean = new EventBusBean();
                eventBusBean.setCode(3);
                eventBusBean.setInfo("通知姿势评估页面销毁");
                EventBus.getDefault().post(eventBusBean);
            }
        }


    }

    //选中内容后刷新视频列表
    @Override
    public void textName(String name) {
        // An empty name triggers no request, so the video list stays as it was.
        if (!TextUtils.isEmpty(name)) {
            GetVideoList(name);
        }
    }

    //根据内容获取视频列表
    private void GetVideoList(String content) {
        // Reloads recVideo for the chosen content text. The first video's address and cover become
        // the current VideoPath and VideoFistPath, and its cover is shown in videoCover.
        NetRequest netRequest = new NetRequest(this);
        netRequest.GetVideoByContent(stuid, posuuid, postype, pauuid, content, number + "", new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("加载中");
            }

            @Override
            public void onMessageRequest(String response) {
                List<VideoContentListBean> person = FastJsonUtils.getPersonList(response, VideoContentListBean.class);
                // An empty result changes nothing, so the previous list, cover and paths remain.
                if (person.size() > 0) {
                    recVideo.setVisibility(View.VISIBLE);
                    mAdapter.setNewData(person);
                    //封面添加
                    GlideUtils.show(videoCover, person.get(0).getVcrVideocover(), R.drawable.default_3to2);

                    // Setting VideoPath here gives iv_play something to act on, even though no
                    // item has been clicked.
                    VideoFistPath = person.get(0).getVcrVideocover();
                    VideoPath = person.get(0).getVcrVideo();

                }
            }

            @Override
            public void onMessageCode(String response) {
                toastShow("视频列表刷新失败");
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }


    Bitmap bitmap;

    /**
     * The four options map to three request codes. Camera and gallery use CHOOSE_REQUEST,
     * recording uses RECORD_VIDEO_REQUEST_CODE, and video picking uses 909. onActivityResult
     * matches on these codes.
     */
    private void showPhotoDailog() {    //拍照或相册
        String[] items = new String[]{"拍照", "相册", "录像","视频选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(PosturalAnalysisInfoActivity.this, items, null);
        dialog.isTitleShow(false).lvBgColor(Color.parseColor("#ffffff")).itemTextColor(Color.parseColor("#333333"))
                .cancelText(Color.parseColor("#333333")).dividerHeight(0.5f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {//拍照
                    // Camera and gallery both return under PictureConfig.CHOOSE_REQUEST and are
                    // handled the same way in onActivityResult.
                    PictureSelector.create(PosturalAnalysisInfoActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST);

                } else if (position == 1) {
                    PickHelper.selectPic(PosturalAnalysisInfoActivity.this, PictureConfig.CHOOSE_REQUEST);


                } else if (position == 2) {
                    //录制视频
                    PickHelper.recordVideo(PosturalAnalysisInfoActivity.this, RECORD_VIDEO_REQUEST_CODE);


                }else if (position == 3){
                    //视频选择
                    PickHelper.selectVideo(PosturalAnalysisInfoActivity.this,909);
                }
                // The sheet is closed after any option once its picker has been started.
                dialog.dismiss();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed pickers are ignored without a message.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Only the first picked item is used. If it was compressed, the compressed
                    // file is uploaded; otherwise the original path is.
                    List<LocalMedia> picture = PictureSelector.obtainMultipleResult(data);
                    if (picture != null && picture.size() > 0) {
                        //是否压缩
                        if (picture.get(0).isCompressed()) {
                            uploadPic(picture.get(0).getCompressPath(), 1);
                        } else {
                            uploadPic(picture.get(0).getPath(), 1);
                        }

                    } else {
                        toastShow("图片地址获取失败");
                    }
                    break;
                // Request code 909 is the one showPhotoDailog passes to selectVideo. The picked
                // video takes the same path as a recorded one, with an added size limit.
                case 909:

                    List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                    if (videoList.size() > 0) {

                        // From Android Q on, the copied path from getAndroidQToPath is used, and
                        // before that the plain path. The same value fills VideoPath,
                        // LocationVideoPaht and the path that is deleted after upload.
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            VideoPath = videoList.get(0).getAndroidQToPath();

                            LocationVideoPaht =videoList.get(0).getAndroidQToPath();
                            deleteRecordVideoPath = videoList.get(0).getAndroidQToPath();
                        } else {
                            VideoPath = videoList.get(0).getPath();
                            LocationVideoPaht = videoList.get(0).getPath();
                            deleteRecordVideoPath = videoList.get(0).getPath();

                        }
                        try {
                            // The frame is written to a cache file named by createFileName with
                            // ".jpg" added. imagewatermark holds the name without the extension,
                            // so uploadVideo adds ".jpg" again to find the file.
                            bitmap = GetVideoUtils.getLocalVideoThumbnail(VideoPath);
                            imagewatermark = BaseTools.getDiskCacheDir(this, BaseTools.createFileName());
                            saveBitmapFile(bitmap, imagewatermark.getPath() + ".jpg");
                        } catch (Exception e) {
                            Log.e("", "");
                            // No cover: the video is dropped below, after the size check.
                            imagewatermark = null;
                        }

                        // FileUtils.getSize returns a text such as "12.345MB", so the limit is
                        // read from that text rather than from a byte count. The integer part
                        // before the dot is compared: "12.345MB" gives amountText "12.345" and
                        // num 12.
                        if (FileUtils.getSize(VideoPath).contains("M")) {
                            String amountText = FileUtils.getSize(VideoPath).substring(0, FileUtils.getSize(VideoPath).indexOf("M"));
                            int num = Integer.parseInt(amountText.substring(0, amountText.indexOf(".")));
                            // The whole-MB part is compared with 150. "150.9MB" gives 150 and
                            // passes, while "151.0MB" gives 151 and is rejected with a toast.
                            if (num > 150) {
                                toastShow("不能上传超过100M的视频");
                                return;
                            }
                        } else if (FileUtils.getSize(VideoPath).contains("G")) {
                            // For a size in GB the integer part is compared with 0.15 as a double.
                            // "1.234GB" gives num 1, so 1 > 0.15 and the video is rejected.
                            String amountText = FileUtils.getSize(VideoPath).substring(0, FileUtils.getSize(VideoPath).indexOf("G"));
                            int num = Integer.parseInt(amountText.substring(0, amountText.indexOf(".")));
                            if (num > 0.15) {
                                toastShow("不能上传超过100M的视频");
                                return;
                            }


                        }

                        // The frame is already on disk, so the bitmap is released before the long
                        // compression step.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                            Log.e("bitmip回收","YES");
                            bitmap = null;
                        }
                        // A failed frame capture stops here, after the size check, with a toast;
                        // compression never starts.
                        if (imagewatermark == null) {
                            toastShow("视频第一帧获取失败");
                            return;
                        }
                        compressVideo(videoList);

                    } else {
                        toastShow("视频地址获取失败");
                    }


                    break;
                // Recorded videos are not size-checked, and a failed frame capture returns at once
                // with a toast.
                case RECORD_VIDEO_REQUEST_CODE:
                    if (data != null) {
                        List<LocalMedia> videoList1 = PictureSelector.obtainMultipleResult(data);
                        if (videoList1.size() > 0) {

                            if (SdkVersionUtils.checkedAndroid_Q()) {
                                VideoPath = videoList1.get(0).getAndroidQToPath();
                                LocationVideoPaht =videoList1.get(0).getAndroidQToPath();
                                deleteRecordVideoPath = videoList1.get(0).getAndroidQToPath();
                            } else {
                                VideoPath = videoList1.get(0).getPath();
                                LocationVideoPaht = videoList1.get(0).getPath();
                                deleteRecordVideoPath = videoList1.get(0).getPath();
                            }
                            // The same frame-saving steps as for picked videos, so uploadVideo
                            // finds the cover at imagewatermark plus ".jpg".
                            try {
                                bitmap = GetVideoUtils.getLocalVideoThumbnail(VideoPath);
                                imagewatermark = BaseTools.getDiskCacheDir(this, BaseTools.createFileName());
                                saveBitmapFile(bitmap, imagewatermark.getPath() + ".jpg");
                            } catch (Exception e) {
                                toastShow("视频第一帧获取失败");
                                return;
                            }
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                                Log.e("bitmip回收","YES");
                                bitmap = null;
                            }
                            compressVideo(videoList1);

                        } else {
                            toastShow("视频地址获取失败");
                        }
                    }
                    break;
            }
        }
    }



    /**
     * deleteCompressVideoPath and deleteRecordVideoPath are the local files that uploadPic deletes
     * after a successful upload. imagewatermark is the cover file base name that uploadVideo
     * needs.
     */
    private String deleteCompressVideoPath;
    private String deleteRecordVideoPath;
    private String LocationVideoPaht;
    private File imagewatermark;
    private UploadProgressDialog progressDialog;


    /**
     * Shows the reused progress dialog reset to 0, then starts compression. Progress arrives as
     * ProgressEvent code 276 in myEvent. When compression finishes, the callback hands the output
     * path to uploadVideo under a separate "上传中" dialog.
     */
    private void compressVideo(List<LocalMedia> videoList) {
        // 处理录制结果

        if (progressDialog == null) {
            progressDialog = new UploadProgressDialog(this);
        }
        progressDialog.getTvTitle().setText("视频压缩中");
        progressDialog.getCpv().setProgress(0);
        progressDialog.show();

        if (videoList.size() > 0) {
            VideoCompressUtils.startCompress(videoList);
            // The output path is saved for deletion before the upload starts, so uploadPic can
            // delete it once the cover is uploaded.
            VideoCompressUtils.setMyCallback(destPath -> {
                deleteCompressVideoPath = destPath;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                showProgressDialog("上传中");
                uploadVideo(destPath);
            });
        }
    }


    //上传视频
    private void uploadVideo(String videoPath) {
        // The object key has the form yyyy/MM/video/<current millis>.mp4, built from the device
        // clock. Two uploads in the same millisecond would get the same key.
        String year = TimeUtils.getNowString(new SimpleDateFormat("yyyy"));
        String month = TimeUtils.getNowString(new SimpleDateFormat("MM"));
        String videoName = TimeUtils.getNowMills() + ".mp4";
        String objectKey = year + "/" + month + "/video/" + videoName;
        ossUtils.OSSupload(objectKey, videoPath, new OSSUtils.OSScallbackListener() {
            @Override
            public void OSSsuccess(String response) {
                // VideoPath now holds the upload result and not the local file, which is what
                // glvideoorpic later sends as the media address.
                VideoPath = response;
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
     * Written only when an image upload succeeds: 1 for a picked photo and 2 for a video cover.
     * The handler passes it to showPstural to choose how glvideoorpic sends the media.
     */
    private int isImgOrVideo = -1;

    /**
     * type 1 is a standalone photo and shows its own dialog; type 2 is a video cover and runs
     * under the dialog opened in compressVideo. Both routes end in the same success path.
     */
    private void uploadPic(String picPath, int type) {

        if (type == 1) {
            showProgressDialog("处理中");
        }
        String year = TimeUtils.getNowString(new SimpleDateFormat("yyyy"));
        String month = TimeUtils.getNowString(new SimpleDateFormat("MM"));
        String imgName = TimeUtils.getNowMills() + ".jpg";
        String objectKey = year + "/" + month + "/image/" + imgName;
        ossUtils.OSSupload(objectKey, picPath, new OSSUtils.OSScallbackListener() {
            @Override
            public void OSSsuccess(String response) {
                // For a photo, VideoFistPath becomes both the media and the cover address; for a
                // video, it is only the cover next to the VideoPath set in uploadVideo.
                isImgOrVideo = type;
                VideoFistPath = response;
                if (type == 1) {
                    Log.e("YTN", "上传图片成功" + VideoFistPath);
                } else {
                    Log.e("YTN", "上传视频第一帧成功" + VideoFistPath);
                }
                // Once the upload succeeds, local media and several cache directories are deleted,
                // including the recorded and compressed video files.
                FileUtils.delete(deleteRecordVideoPath);
                FileUtils.delete(deleteCompressVideoPath);
                FileUtils.deleteFilesInDir(PathUtils.getExternalAppCachePath());
                FileUtils.deleteAllInDir(StringConstants.record_video_path);
                FileUtils.deleteAllInDir(StringConstants.COMPRESS_DIR);
                PictureFileUtils.deleteAllCacheDirFile(mContext);
                dismissProgressDialog();
                // The record request is started through the handler message, not called directly.
                // onDestroy removes pending messages and the handler drops later ones, so it never
                // runs for a destroyed activity.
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
     * Delivers SHOW_PSTURAL on the handler's thread. It holds the activity through UIHandler's
     * ref, so a pending message does not keep the activity in use.
     */
    private MyHandler handler = new MyHandler(this);
    private static class MyHandler extends UIHandler<PosturalAnalysisInfoActivity> {
        private MyHandler(PosturalAnalysisInfoActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the activity is already gone or destroyed, the message is dropped.
            if (ref != null) {
                final PosturalAnalysisInfoActivity activity = ref.get();
                if (activity == null || activity.isDestroyed()) {
                    return;
                }
                // SHOW_PSTURAL is the only message handled. It clears the picker cache again,
                // closes the dialog and links the uploaded media.
                switch (msg.what) {
                    case SHOW_PSTURAL:

                        PictureFileUtils.deleteAllCacheDirFile(activity);
                        activity.dismissProgressDialog();
                        activity.showPstural(activity.isImgOrVideo);
                        break;


                }
            }
        }
    }

    /**
     * Links the media only when content items exist. With an empty list the upload still succeeds,
     * but nothing is recorded for it.
     */
    private void showPstural(int isPicOrVideo) {
        if (testContentBeenlist != null && testContentBeenlist.size() > 0) {
            glvideoorpic(testContentBeenlist.get(0), isPicOrVideo);
        }
    }

    /**
     * Records the uploaded media against one content item. Both calls pass the same arguments
     * except the media address: a photo sends VideoFistPath twice, and a video sends VideoPath
     * with VideoFistPath as its cover.
     */
    private void glvideoorpic(TestContentBean mData, int isPicOrVideo) {
        NetRequest netRequest = new NetRequest(this);
        if (isPicOrVideo == 1) {//图片
            netRequest.addautiowithcontent(mData.getTestid(), mData.getTestcontent(), VideoFistPath, VideoFistPath, stuid, pauuid, posuuid, postype, getUid(), acuuid, number + "", "1", new HttpGetPostCommonCallback() {
                @Override
                public void onStart() {
                    showProgressDialog("处理中");

                }

                @Override
                public void onMessageRequest(String response) {
                    // A success reloads the page without a loading dialog so the new media appears
                    // in the item list.
                    getdatainfo(false);
                }

                @Override
                public void onMessageCode(String response) {
                    toastShow("失败");
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });

        } else {//视频
            // The video branch sends the same fields as the image branch, with the uploaded video
            // result as the media.
            netRequest.addautiowithcontent(mData.getTestid(), mData.getTestcontent(), VideoPath, VideoFistPath, stuid, pauuid, posuuid, postype, getUid(), acuuid, number + "", "1", new HttpGetPostCommonCallback() {
                @Override
                public void onStart() {
                    showProgressDialog("处理中");
                }

                @Override
                public void onMessageRequest(String response) {
                    getdatainfo(false);
                }

                @Override
                public void onMessageCode(String response) {
                    toastShow("失败");
                }

                @Override
                public void onFinish() {
                    dismissProgressDialog();
                }
            });


        }
    }

    /**
     * Sends the rating JSON with isstandard, which is "2" when a next part exists and "1" for the
     * last part. On success, "2" opens the next part and any other value closes the chain through
     * event code 3.
     */
    private void addhistory(String json, String isstandard) {
        NetRequest netRequest = new NetRequest(this);
        netRequest.addhistory(stuid, posuuid, postype, pauuid, getUid(), acuuid, number + "", json, isstandard, new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("处理中");

            }

            @Override
            public void onMessageRequest(String response) {
                // The next page is a new instance of this activity with isfollows 1, so its left
                // button reads 上一项, and it reuses the ids this page was started with.
                if ("2".equals(isstandard)) {//2 打开下一项页面
                    Intent intent = new Intent(PosturalAnalysisInfoActivity.this, PosturalAnalysisInfoActivity.class);
                    intent.putExtra("stuid", stuid);
                    intent.putExtra("acuuid", acuuid);
                    intent.putExtra("posuuid", posuuid);
                    intent.putExtra("postype", postype);
                    intent.putExtra("number", number);
                    intent.putExtra("pauuid", isnextuuid);
                    intent.putExtra("isfollows", 1);
                    startActivity(intent);
                } else {
                    EventBusBean eventBusBean = new EventBusBean();
                    eventBusBean.setCode(3);
                    eventBusBean.setInfo("通知姿势评估页面销毁");
                    EventBus.getDefault().post(eventBusBean);

                }

            }

            @Override
            public void onMessageCode(String response) {
                toastShow("数据处理异常");

            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });

    }

    //自选删除当前测试内容
    @Override
    public void Delete(String uid) {
        // Called by mAdapter with an item id; nothing is deleted until the user confirms.
        DeleteDialog(uid);

    }

    /**
     * The first listener only closes the dialog; the second sends the delete request for uid and
     * then closes it.
     */
    private void DeleteDialog(String uid) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false)//
                .bgColor(Color.parseColor("#ffffff"))//
                .cornerRadius(5)//
                .content("是否删除?")//
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#333333"))//
                .dividerColor(Color.parseColor("#eeeeee"))//
                .btnTextSize(15.5f, 15.5f)//
                .btnTextColor(Color.parseColor("#46AFFF"), Color.parseColor("#46AFFF"))//
                .btnPressColor(Color.parseColor("#eeeeee"))//
                .widthScale(0.85f)//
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
                        DeleteFitness(uid);
                        dialog.dismiss();
                    }
                });
    }

    private void DeleteFitness(String uid) {
        NetRequest netRequest = new NetRequest(this);
        netRequest.DELETE_BY_ZTPG(uid, new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("删除中");
            }

            @Override
            public void onMessageRequest(String response) {
                // After a delete the page reloads quietly, the preview is paused, and the cover is
                // reset to the default image. The panel is collapsed if it is open, because the
                // item it showed may be gone.
                getdatainfo(false);
                videoPlayer.onVideoPause();
                videoCover.setImageResource(R.drawable.default_3to2);
                videoCover.setVisibility(View.VISIBLE);
                if (rltestvideoview.getVisibility() == View.VISIBLE) {
                    HiddenAnimUtils.newInstance(PosturalAnalysisInfoActivity.this, rltestvideoview, ivgorv, 210, 0).toggle();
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
     * Fullscreen uses GSY's window fullscreen mode, and the back button is hidden; onBackPressed
     * leaves fullscreen before it leaves the page.
     */
    private void initVideoPlayer() {
        videoPlayer.getFullscreenButton().setOnClickListener(v -> videoPlayer.startWindowFullscreen(PosturalAnalysisInfoActivity.this, true, true));

        videoPlayer.getBackButton().setOnClickListener(v -> onBackPressed());

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);


        //外部辅助的旋转，帮助全屏
        videoPlayer.setRotateViewAuto(false);
        //锁屏
        videoPlayer.setLockLand(false);
        //设置全屏是否有动画
        videoPlayer.setShowFullAnimation(false);
        //是否需要全屏锁定屏幕功能

        videoPlayer.setNeedLockFull(true);
        //配置视频尺寸

        videoPlayer.setAutoFullWithSize(true);
    }

    /**
     * Releases whatever GSYVideoManager is playing, including videoPlayer1's video, before loading
     * the new address. The cover is a new CENTER_CROP ImageView each time, and tapping the
     * thumbnail does not start playback.
     */
    private void startPlay(String videoUrl, String videoCoverUrl) {
        if (videoUrl != null) {
            //清除全屏和小窗口

            GSYVideoManager.releaseAllVideos();
            //播放网络视频

            videoPlayer.setUp(videoUrl, true, "");
            ImageView cover = new ImageView(mContext);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.show(cover, videoCoverUrl, R.drawable.default_3to2);
            videoPlayer.setThumbImageView(cover);
            videoPlayer.setThumbPlay(false);
        } else {

            ToastUtils.showShort("播放链接异常");
        }

    }

    /**
     * Same setup as initVideoPlayer, applied to the reference player that getdatainfo fills.
     */
    private void initVideoPlayer1() {//主
        videoPlayer1.getFullscreenButton().setOnClickListener(v -> videoPlayer1.startWindowFullscreen(PosturalAnalysisInfoActivity.this, true, true));

        videoPlayer1.getBackButton().setOnClickListener(v -> onBackPressed());

        videoPlayer1.getTitleTextView().setVisibility(View.GONE);
        videoPlayer1.getBackButton().setVisibility(View.GONE);


        //外部辅助的旋转，帮助全屏
        videoPlayer1.setRotateViewAuto(false);
        //锁屏
        videoPlayer1.setLockLand(false);
        //设置全屏是否有动画
        videoPlayer1.setShowFullAnimation(false);
        //是否需要全屏锁定屏幕功能

        videoPlayer1.setNeedLockFull(true);
        //配置视频尺寸

        videoPlayer1.setAutoFullWithSize(true);
    }

    /**
     * Same as startPlay but for videoPlayer1, so starting the reference video also stops any
     * preview.
     */
    private void startPlay1(String videoUrl, String videoCoverUrl) {
        if (videoUrl != null) {
            //清除全屏和小窗口

            GSYVideoManager.releaseAllVideos();
            //播放网络视频

            videoPlayer1.setUp(videoUrl, true, "");
            ImageView cover = new ImageView(mContext);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.show(cover, videoCoverUrl, R.drawable.default_3to2);
            videoPlayer1.setThumbImageView(cover);
            videoPlayer1.setThumbPlay(false);
        } else {

            ToastUtils.showShort("播放链接异常");
        }

    }


    /**
     * Both players follow the activity lifecycle, resuming here and pausing in onPause.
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
     * Unregistering stops later code 3 events or progress events from reaching this instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);// 解除注册
        }
        videoPlayer.setVideoAllCallBack(null);
        videoPlayer1.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        // Removing pending messages keeps a queued SHOW_PSTURAL from reaching the handler after
        // destruction, and the compression helper is told to clean up.
        handler.removeCallbacksAndMessages(null);
        VideoCompressUtils.onDestroy();
    }

    /**
     * GSYVideoManager first gets the chance to leave window fullscreen; only when it returns false
     * does back close the page.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    //将Bitmap转换成File文件
    public void saveBitmapFile(Bitmap bitmap, String filePath) throws IOException {
        // Writes the bitmap to filePath as a JPEG at quality 100.
        File file = new File(filePath);
        // The stream is closed in every case; a null bitmap or a write error reaches the caller,
        // which then drops the video.
        try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
        }

    }


    /**
     * Runs for every EventBusBean posted, including this instance's own posts. Code 3 finishes the
     * page, and other codes are ignored.
     */
    @Subscribe
    public void getEventbus(EventBusBean bean) {
        if (bean != null) {
            if (bean.getCode() == 3) {
                //通知销毁页面
                finish();
            }
        }
    }

    /**
     * Runs on the main thread so the dialog can be updated. Code 276 sets the progress value and
     * 277 closes the dialog; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(ProgressEvent event) {
        // 监听和处理事件
        switch (event.getCode()) {
            // Progress is applied only while the dialog is showing, so events that arrive after it
            // has been closed are ignored.
            case 276:
                //视频压缩度进度
                if (progressDialog.isShowing()) {
                    progressDialog.getCpv().setProgress(event.getProgress());
                    LogUtils.e("压缩进度==" + event.getProgress());
                }
                break;
            // After a failed compression only the dialog is closed; no upload follows and no
            // message is shown.
            case 277:
                //压缩失败
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
        }


    }
}
