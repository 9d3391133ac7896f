/*
 * Plays and replaces the reference video for one postural assessment and shows which body parts
 * are tested. On every resume getCeshibuwei fetches the parts, splits them into two tag groups and
 * plays the first item's stored video. A new video goes through five steps, in order: pick or
 * record, save its first frame, compress, upload the video and then the frame, and register both
 * addresses with AddBigVideo. VideoPath carries the data through these steps and is reused along
 * the way. It starts as a local file path and is replaced by the uploaded address before the final
 * request. Compression progress arrives as EventBus events, and the last step is posted through a
 * handler that checks whether the activity is still alive.
 */
package com.torlevex.musen.android.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.torlevex.musen.R;
import com.torlevex.musen.android.adapter.HorizontalRecAdapter;
import com.torlevex.musen.android.bean.ZtpgTabBean;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.android.h5activity.TestNormH5Activity;
import com.torlevex.musen.base.BaseActivity;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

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
 * 体态分析
 */
public class PosturalAnalysisActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(com.luck.picture.lib.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.video_cover)
    ImageView cover;
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    @BindView(R.id.tag_folw_y)
    TagFlowLayout tagFolwY;
    @BindView(R.id.ll_y)
    LinearLayout lly;
    @BindView(R.id.tag_folw_w)
    TagFlowLayout tagFolwW;
    @BindView(R.id.ll_w)
    LinearLayout llw;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.videoPlayer)
    NormalVideoControl videoPlayer;
    @BindView(R.id.tv_start_bodyside)
    TextView tvStartBodyside;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    /**
     * Shown in the toolbar title and passed on to the reference page opened from tv_text_norm.
     */
    private String titlename;

    private HorizontalRecAdapter mAdapter;

    /**
     * Identifiers read from the launching intent in initData. They are forwarded unchanged to
     * every network request and to the next screen.
     */
    private String acuuid;
    private String posuuid;
    private String postype;
    private String stuid;
    private String tagid;
    /**
     * Set to -1 when the intent has no "number" extra, and then sent to the server as the string
     * "-1".
     */
    private int number;
    /**
     * The tag lists are cleared and refilled on each successful parts response, so repeated
     * resumes do not duplicate tags.
     */
    private List<String> flowDataY = new ArrayList<>();
    private List<String> flowDataW = new ArrayList<>();
    private List<String> flowDataid = new ArrayList<>();
    private TagAdapter mTagAdapter;
    /**
     * Holds the local file path while a new video is picked and compressed. OSSsuccess then
     * overwrites it with the uploaded address, which AddBigVideo finally registers.
     */
    private String VideoPath;
    /**
     * Stays at its previous value until the cover image upload succeeds, so the handler only reads
     * it after that point.
     */
    private String VideoFistPath;

    private boolean pageLoaded;//是否已获取到测试部位

    /**
     * Set back to true when a stored video is found or one is added.
     */
    private boolean isStartTest = true;//是否可以开始测试

    Bitmap bitmap;
    /**
     * Holds the cache file base path without an extension. saveFirstFrame and uploadPic both
     * append ".jpg" to it.
     */
    private File imagewatermark;

    private OSSUtils ossUtils = new OSSUtils();

    /**
     * Used only to post SHOW_PSTURAL after the cover upload; onDestroy removes pending messages so
     * a late post is dropped.
     */
    private final MyHandler handler = new MyHandler(PosturalAnalysisActivity.this);
    public static final int SHOW_PSTURAL = 1;  //添加视频

    //录制视频请求码
    private static final int RECORD_VIDEO_REQUEST_CODE = 0x111;
    // 压缩中弹窗
    private UploadProgressDialog progressDialog;
    /**
     * Set only on the recording path. Both paths are deleted once the cover upload succeeds.
     */
    private String deleteRecordVideoPath;//要删除的录制的原始视频
    private String deleteCompressVideoPath;//要删除的压缩后的视频

    @Override
    protected int initView() {
        // Adapts the resources to a design width of 375 before the layout id is returned and
        // inflated. Registration is guarded because EventBus rejects a second register of the same
        // subscriber.
        AdaptScreenUtils.adaptWidth(getResources(), 375);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return R.layout.activity_postural_analysis;
    }

    /**
     * Overriding this makes every resource lookup use the adapted metrics, not only the one made
     * in initView.
     */
    @Override
    public Resources getResources() {
        return AdaptScreenUtils.adaptWidth(super.getResources(), 375);
    }

    @Override
    protected void initData() {
        // All extras are read before the views are set up, because the title and later requests
        // depend on them.
        titlename = getIntent().getStringExtra("titlename");
        stuid = getIntent().getStringExtra("stuid");
        acuuid = getIntent().getStringExtra("acuuid");
        posuuid = getIntent().getStringExtra("posuuid");
        postype = getIntent().getStringExtra("postype");
        number = getIntent().getIntExtra("number", -1);
        toolbarTitle.setText(titlename + "姿态评估");


        toolbarRightImg.setImageResource(R.drawable.camera);
        // The image for adding a video gets its icon but starts hidden.
        toolbarRightImg.setVisibility(View.GONE);

        // Only prepares the player and the empty step list; the parts and the video load in
        // onResume, which runs after this.
        initVideoPlayer();
        initRecyclerView();
    }

    @OnClick({R.id.iv_play, R.id.tv_start_bodyside, R.id.toolbar_right_img, R.id.tv_error, R.id.tv_text_norm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // Tapping play only removes the cover and the play icon, and only when some video
                // path is set. Playback itself is left to the player view.
                if (!TextUtils.isEmpty(VideoPath)) {
                    cover.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.GONE);
                }
                break;
            case R.id.toolbar_right_img:
                // pageLoaded is true only after getCeshibuwei received at least one test part, so
                // videos cannot be added before the parts are known.
                if (!pageLoaded) {
                    return;
                }
                showPhotoDailog();
                break;
            // Opens the detail screen with the same identifiers this screen received.
            case R.id.tv_start_bodyside:
                //是否可以开始测试
                if (isStartTest) {
                    Intent intent = new Intent(PosturalAnalysisActivity.this, PosturalAnalysisInfoActivity.class);
                    intent.putExtra("stuid", stuid);
                    intent.putExtra("acuuid", acuuid);
                    intent.putExtra("posuuid", posuuid);
                    intent.putExtra("postype", postype);
                    intent.putExtra("number", number);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(PosturalAnalysisActivity.this, PosturalAnalysisInfoActivity.class);
                    intent.putExtra("stuid", stuid);
                    intent.putExtra("acuuid", acuuid);
                    intent.putExtra("posuuid", posuuid);
                    intent.putExtra("postype", postype);
                    intent.putExtra("number", number);
                    startActivity(intent);
                }
                break;
            case R.id.tv_error:
                // tv_error is shown only after a failed or empty parts response, so tapping it
                // retries the request.
                getCeshibuwei();
                break;
            case R.id.tv_text_norm://参考差异值
                // Opens the reference page for this assessment, keyed by posuuid with type 3.
                Intent intent = new Intent(this, TestNormH5Activity.class);
                intent.putExtra("fromid", posuuid);
                intent.putExtra("type", 3);
                intent.putExtra("titlename", titlename);
                startActivity(intent);
                break;
        }
    }

    /**
     * 添加视频
     */
    private void showPhotoDailog() {
        // Item position 0 records a new video and position 1 picks an existing one. Each result
        // comes back to onActivityResult under its own request code.
        final String[] stringItems = {"录像", "视频选择"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.isTitleShow(false);
        dialog.lvBgColor(Color.parseColor("#ffffff")).itemTextColor(Color.parseColor("#333333")).cancelText(Color.parseColor("#333333")).dividerHeight(0.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {//录像
                    PickHelper.recordVideo(PosturalAnalysisActivity.this, RECORD_VIDEO_REQUEST_CODE);
                } else if (position == 1) {//视频选择
                    PickHelper.selectVideo(PosturalAnalysisActivity.this, PictureConfig.CHOOSE_REQUEST);
                }
                // The sheet is dismissed after any item tap, including positions that start
                // nothing.
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        // Any other result code, such as a cancel, leaves the current video and state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 视频选择
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // A picked video pauses the current playback and shows the cover again before
                    // the new file is processed.
                    if (selectList != null && selectList.size() != 0) {
                        videoPlayer.onVideoPause();
                        cover.setVisibility(View.VISIBLE);
                        // Uses the compressed path when the picker already compressed the file;
                        // otherwise it uses the original path.
                        if (selectList.get(0).isCompressed()) {
                            VideoPath = selectList.get(0).getCompressPath();
                        } else {
                            VideoPath = selectList.get(0).getPath();
                        }

                        // If the first frame cannot be saved, the method returns and the video is
                        // not compressed or uploaded.
                        if (!saveFirstFrame()) {
                            return;
                        }
                        //压缩选择的视频
                        compressVideo(selectList);
                        break;
                    } else {
                        toastShow("图片地址获取失败");
                    }
                    break;
                case RECORD_VIDEO_REQUEST_CODE:// 视频录制
                    // A recording that returns no intent data is ignored without a message.
                    if (data == null) {
                        return;
                    }
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    if (result.size() > 0) {
                        // On Android Q and later the path used is the one getAndroidQToPath
                        // returns. The same path is stored for deletion after upload.
                        if (SdkVersionUtils.checkedAndroid_Q()) {
                            VideoPath = result.get(0).getAndroidQToPath();
                            deleteRecordVideoPath = result.get(0).getAndroidQToPath();
                        } else {
                            VideoPath = result.get(0).getPath();
                            deleteRecordVideoPath = result.get(0).getPath();
                        }
                    } else {
                        toastShow("视频地址获取失败");
                        return;
                    }
                    //获取视频第一帧并保存到本地
                    if (!saveFirstFrame()) {
                        return;
                    }
                    // Once the frame is on disk only the file is needed, so the bitmap memory is
                    // released here on the recording path.
                    if (bitmap != null && (!bitmap.isRecycled())) {
                        bitmap.recycle();  //回收图片所占的内存
                        Log.e("bitmip回收", "YES");
                        bitmap = null;
                    }
                    //压缩本地录制的视频
                    compressVideo(result);
                    break;
            }
        }
    }


    /**
     * 根据视频路径 --> 本地压缩视频
     *
     * @param selectList
     */
    private void compressVideo(List<LocalMedia> selectList) {
        // The dialog is created once and reused. Its progress is reset to 0 each time so an
        // earlier run's value does not show.
        if (progressDialog == null) {
            progressDialog = new UploadProgressDialog(this);
        }
        progressDialog.getTvTitle().setText("视频压缩中");
        progressDialog.getCpv().setProgress(0);
        progressDialog.show();
        if (selectList.size() > 0) {
            // 本地视频压缩
            VideoCompressUtils.startCompress(selectList);
            // The callback receives the compressed file. It keeps the path for later deletion and
            // swaps the compression dialog for an upload dialog. Then it starts the video upload,
            // which in turn triggers the cover upload.
            VideoCompressUtils.setMyCallback(videoPath -> {
                deleteCompressVideoPath = videoPath;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                showProgressDialog("上传中");
                //上传视频
                uploadVideo(videoPath);
            });

        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo(String path) {
        // The object key is built from the current year and month folders plus the current
        // milliseconds, giving "<year>/<month>/video/<millis>.mp4".
        String objectKey = TimeUtils.getNowString(new SimpleDateFormat("yyyy")) + "/" + TimeUtils.getNowString(new SimpleDateFormat("MM")) + "/video/" + TimeUtils.getNowMills() + ".mp4";
        ossUtils.OSSupload(objectKey, path, new OSSUtils.OSScallbackListener() {

            @Override
            public void OSSsuccess(String address) {
                // From here on VideoPath is the remote address, which AddBigVideo sends to the
                // server.
                VideoPath = address;
                Log.e("YTN", "上传视频成功");
                // The cover is uploaded only after the video succeeds, so a failed video upload
                // never leaves an orphan cover. The upload reads the same ".jpg" file that
                // saveFirstFrame wrote.
                uploadPic(imagewatermark.getPath() + ".jpg");
            }

            @Override
            public void OSSerror() {
                dismissProgressDialog();
                toastShow("视频上传失败");
            }
        });
    }

    /**
     * 上传视频的第一帧图片
     *
     * @param filePath
     */
    private void uploadPic(String filePath) {
        // Same key scheme as the video, under "image" with a ".jpg" suffix. Both uploads use the
        // same OSSUtils instance.
        String objectKey = TimeUtils.getNowString(new SimpleDateFormat("yyyy")) + "/" + TimeUtils.getNowString(new SimpleDateFormat("MM")) + "/image/" + TimeUtils.getNowMills() + ".jpg";
        ossUtils.OSSupload(objectKey, filePath, new OSSUtils.OSScallbackListener() {
            @Override
            public void OSSsuccess(String address) {
                //上传视频封面成功后删除本地视频资源（原视频和压缩后的视频），清除缓存
                VideoFistPath = address;
                Log.e("YTN", "上传视频第一帧成功");
                // Deletion runs only after both uploads succeed, so a failed upload keeps the
                // local files.
                FileUtils.delete(deleteRecordVideoPath);
                FileUtils.delete(deleteCompressVideoPath);
                FileUtils.deleteFilesInDir(PathUtils.getExternalAppCachePath());
                FileUtils.deleteAllInDir(StringConstants.record_video_path);
                FileUtils.deleteAllInDir(StringConstants.COMPRESS_DIR);
                PictureFileUtils.deleteAllCacheDirFile(mContext);

                // The upload dialog closes before the handler posts SHOW_PSTURAL. AddBigVideo then
                // shows its own progress dialog and closes it in onFinish.
                dismissProgressDialog();
                //添加视频
                handler.sendEmptyMessage(SHOW_PSTURAL);
            }

            @Override
            public void OSSerror() {
                toastShow("上传视频第一帧失败");
                dismissProgressDialog();
            }
        });
    }

    private void AddBigVideo(String videoPath, String videoFistPath) {
        // Registers the uploaded video and cover addresses for this student and assessment,
        // sending number as text.
        new NetRequest(this).AddBigVideo(stuid, posuuid, postype, videoPath, videoFistPath, number + "", new HttpGetPostCommonCallback() {
            @Override
            public void onMessageRequest(String message) {
                Log.e("YTN", "添加大视频成功");
                videoPlayer.onVideoPause();
                cover.setVisibility(View.VISIBLE);
                // The new address replaces VideoPath. The cover is reloaded through Glide, with
                // default_3to2 shown while loading or on failure.
                PosturalAnalysisActivity.this.VideoPath = videoPath;
                GlideUtils.show(cover, videoFistPath, R.drawable.default_3to2);
                isStartTest = true;
            }

            @Override
            public void onMessageCode(String message) {
                // On failure the upload is kept remotely, but the screen still shows the previous
                // cover.
                toastShow("视频添加失败");
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // onFinish closes the dialog on both success and failure, after either message
                // callback.
                dismissProgressDialog();
            }
        });

    }

    /**
     * Posts run on the UI thread. The activity is reached only through ref, so a queued message
     * cannot use a destroyed activity.
     */
    private static class MyHandler extends UIHandler<PosturalAnalysisActivity> {
        private MyHandler(PosturalAnalysisActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity may already be gone or destroyed when the message arrives (an upload
            // that ends after onDestroy still sends it). Then nothing is sent.
            if (null != ref) {
                PosturalAnalysisActivity activity = ref.get();
                if (null != activity && !activity.isDestroyed()) {
                    switch (msg.what) {
                        case SHOW_PSTURAL:
                            PictureFileUtils.deleteAllCacheDirFile(activity);
                            // Reads both addresses from the activity at delivery time, so it sends
                            // whatever the upload callbacks stored last.
                            activity.AddBigVideo(activity.VideoPath, activity.VideoFistPath);
                            break;
                    }
                }
            }
        }
    }

    /**
     * 查看测试部位
     */
    private void getCeshibuwei() {
        // Runs on every onResume and on each retry tap. It sets pageLoaded, which controls whether
        // videos can be added.
        new NetRequest(this).CeShiBuWei(postype, acuuid, posuuid, stuid, number + "", new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("获取中");
            }

            @Override
            public void onMessageRequest(String message) {
                // A null or empty decoded list is treated like a request error: the retry text is
                // shown and the start button hidden.
                List<ZtpgTabBean> decodes = FastJsonUtils.getPersonList(message, ZtpgTabBean.class);
                if (decodes != null && decodes.size() > 0) {
                    pageLoaded = true;
                    tvError.setVisibility(View.GONE);
                    tvStartBodyside.setVisibility(View.VISIBLE);
                    flowDataY.clear();
                    flowDataW.clear();
                    // Items are sorted by istest. For example, the values 1, 0, 1 and 2 put the
                    // first and third contents into the Y group and the second into the W group,
                    // and the value 2 goes into neither.
                    for (int i = 0; i < decodes.size(); i++) {
                        if (decodes.get(i).getIstest() == 0) {
                            flowDataW.add(decodes.get(i).getPacContent());
                        } else if (decodes.get(i).getIstest() == 1) {
                            flowDataY.add(decodes.get(i).getPacContent());
                        }
                    }

                    //取第一个item中的大视频
                    if (!TextUtils.isEmpty(decodes.get(0).getBigVideo())) {
                        // Only the first item's video is used. When it is empty, the previous
                        // VideoPath and player setup are kept.
                        VideoPath = decodes.get(0).getBigVideo();
                        startPlay(VideoPath, decodes.get(0).getBigVideocover());
                        isStartTest = true;
                    }
                    // Each group's tags and label row are shown only when that group has at least
                    // one part; otherwise both are hidden.
                    if (flowDataY.size() > 0) {
                        initFlowLayouty(flowDataY, decodes);
                        tagFolwY.setVisibility(View.VISIBLE);
                        lly.setVisibility(View.VISIBLE);
                    } else {
                        tagFolwY.setVisibility(View.GONE);
                        lly.setVisibility(View.GONE);
                    }
                    if (flowDataW.size() > 0) {
                        initFlowLayoutw(flowDataW, decodes);
                        tagFolwW.setVisibility(View.VISIBLE);
                        llw.setVisibility(View.VISIBLE);
                    } else {
                        tagFolwW.setVisibility(View.GONE);
                        llw.setVisibility(View.GONE);
                    }
                } else {
                    pageLoaded = false;
                    tvError.setVisibility(View.VISIBLE);
                    tvStartBodyside.setVisibility(View.GONE);
                }
            }

            @Override
            public void onMessageCode(String message) {
                // Sets the same error state as an empty response, so the retry text replaces the
                // start button.
                pageLoaded = false;
                tvError.setVisibility(View.VISIBLE);
                tvStartBodyside.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 初始化测试步骤
     */
    private void initRecyclerView() {
        // The adapter is created once with null data and stays empty unless elsewhere given items.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (mAdapter == null) {
            mAdapter = new HorizontalRecAdapter(null);
        }
        recyclerView.setAdapter(mAdapter);
    }



    /**
     * istest 为 1 的测试部位
     *
     * @param name
     * @param decodes
     */
    private void initFlowLayouty(final List<String> name, List<ZtpgTabBean> decodes) {
        // Builds one TextView per name from the shared tag layout. mTagAdapter is overwritten by
        // each builder, so after both run it holds the W adapter.
        mTagAdapter = new TagAdapter<String>(name) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(PosturalAnalysisActivity.this).inflate(R.layout.flowlayout_text_parts_bg, null);
                tv.setText(s);
                return tv;
            }
        };
        tagFolwY.setAdapter(mTagAdapter);
    }

    /**
     * istest 为 0 的测试部位
     *
     * @param name
     * @param decodes
     */
    private void initFlowLayoutw(final List<String> name, List<ZtpgTabBean> decodes) {
        // Same construction as the Y group, bound to tagFolwW.
        mTagAdapter = new TagAdapter<String>(name) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(PosturalAnalysisActivity.this).inflate(R.layout.flowlayout_text_parts_bg, null);
                tv.setText(s);
                return tv;
            }
        };
        tagFolwW.setAdapter(mTagAdapter);
    }

    /**
     * Fullscreen opens in a window that back presses can leave. Auto-rotation and landscape lock
     * are off, and fullscreen is chosen by the video's size.
     */
    private void initVideoPlayer() {
        //设置全屏按钮
        videoPlayer.getFullscreenButton().setOnClickListener(view -> videoPlayer.startWindowFullscreen(PosturalAnalysisActivity.this, true, true));

        //设置返回按键功能
        videoPlayer.getBackButton().setOnClickListener(view -> onBackPressed());
        //隐藏标题和返回键
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setNeedLockFull(true);
        videoPlayer.setAutoFullWithSize(true);
    }

    /**
     * 配置播放器
     */
    private void startPlay(String Url, String VideoFirt) {
        // A null URL shows a toast and leaves the previous player setup as it was.
        if (Url != null) {
            // All other players are released first, so only this video is set up.
            GSYVideoManager.releaseAllVideos();
            videoPlayer.setUp(Url, true, "");

            // Builds a fresh center-cropped cover view from the given image, with the default
            // drawable as fallback. setThumbPlay(false) means a tap on the cover does not start
            // playback.
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.show(imageView, VideoFirt, R.drawable.default_3to2);
            videoPlayer.setThumbImageView(imageView);
            videoPlayer.setThumbPlay(false);
        } else {
            ToastUtils.showShort("播放链接异常");
        }
    }


    /**
     * The parts are reloaded on every resume, so returning from the detail screen refreshes the
     * tags and the stored video.
     */
    @Override
    public void onResume() {
        super.onResume();
        getCeshibuwei();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    /**
     * Releases EventBus, the player callbacks, every player, queued handler messages and the
     * compression helper, in that order.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
        // Removes a pending SHOW_PSTURAL so AddBigVideo is not called for a finished screen.
        handler.removeCallbacksAndMessages(null);
        VideoCompressUtils.onDestroy();
    }

    /**
     * When the player is in window fullscreen, the first back press only leaves fullscreen; a
     * later one closes the activity.
     */
    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        } else
            super.onBackPressed();
    }


    /**
     * Saves the first frame of VideoPath as "<cache file>.jpg". uploadPic later rebuilds that
     * exact path from imagewatermark, so both places must add the same suffix. On failure a
     * message is shown and false returned, and the caller drops the video.
     */
    private boolean saveFirstFrame() {
        try {
            bitmap = GetVideoUtils.getLocalVideoThumbnail(VideoPath);
            imagewatermark = BaseTools.getDiskCacheDir(this, BaseTools.createFileName());
            saveBitmapFile(bitmap, imagewatermark.getPath() + ".jpg");
            return true;
        } catch (Exception e) {
            toastShow("视频第一帧获取失败");
            return false;
        }
    }

    /**
     * Writes a JPEG at quality 100. The stream is closed in every case; a null bitmap or a write
     * error reaches the caller, which then drops the video.
     */
    public void saveBitmapFile(Bitmap bitmap, String path) throws IOException {
        // Any existing file at this path is overwritten by the FileOutputStream.
        File file = new File(path);//将要保存图片的路径
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        }
    }

    /**
     * Uses the default thread mode. Any event with code 3 closes this screen; other codes are
     * ignored.
     */
    @Subscribe
    public void getEventbus(EventBusBean bean) {
        if (bean != null && bean.getCode() == 3) {
            finish();
        }
    }

    /**
     * Runs on the main thread because it updates the dialog. Events are ignored unless the
     * compression dialog is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myEvent(ProgressEvent progressEvent) {
        switch (progressEvent.getCode()) {
            // Code 276 moves the progress bar and code 277 closes the dialog. The compression
            // callback also checks isShowing, so either can close it first.
            case 276://压缩进度
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.getCpv().setProgress(progressEvent.getProgress());
                    LogUtils.e("压缩进度==" + progressEvent.getProgress());
                }
                break;
            case 277://压缩成功
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                break;
        }

    }
}
