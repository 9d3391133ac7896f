/*
 * Shows the detail page of one FMS action for one student and one body side, which the "type"
 * argument picks. initData reads the arguments, builds the two horizontal lists and the video
 * player, and then fetches the action info. The response is kept in fmsinfobean, and initdata()
 * uses it to fill the demo-video list, the standard-text web view and the score-video list. That
 * choice depends on whether the action was already tested and on which side is shown. Tapping a
 * score item plays its video or shows its photo, and deleting one asks for confirmation, calls the
 * delete endpoint and then fetches the info again. An EventBus event with code 1 also triggers a
 * fetch, and the fragment stays registered from initView until onDestroy.
 */
package com.torlevex.musen.android.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.torlevex.musen.R;
import com.torlevex.musen.android.adapter.HorizontalRecAdapter_fms;
import com.torlevex.musen.android.adapter.HorizontalRecAdapter_fms_test;
import com.torlevex.musen.android.adapter.HorizontalRecAdapter_fms_test_new;
import com.torlevex.musen.android.bean.FMSActionScreenInfoBean;
import com.torlevex.musen.android.bean.VideoScoreBean;
import com.torlevex.musen.android.eventbus.EventBusBean;
import com.torlevex.musen.base.BaseLazyFragment;
import com.torlevex.musen.http.Interface.HttpGetPostCommonCallback;
import com.torlevex.musen.http.NetRequest;
import com.torlevex.musen.lvy.ui.activity.BigPhotoAct;
import com.torlevex.musen.lvy.widget.NormalVideoControl;
import com.torlevex.musen.utils.FastJsonUtils;
import com.torlevex.musen.utils.GlideUtils;
import com.torlevex.musen.utils.HiddenAnimUtils;
import com.torlevex.musen.utils.WebviewUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * FMS详情
 **/
public class FMSTestInfoFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener, HorizontalRecAdapter_fms.DeleteTestListener {


    //测试文字讲解
    @BindView(R.id.rl_test_video_view)
    RelativeLayout rlTestVideoView;
    /**
     * Label over the preview panel: onItemClick sets one of two texts, chosen by whether the
     * tapped item's type is 1.
     */
    @BindView(R.id.iv_water_mark)
    TextView ivWaterMark;
    /**
     * Visible only for score items of type 1; for other items it is hidden and videoCover is shown
     * instead.
     */
    @BindView(R.id.videoPlayer)
    NormalVideoControl videoPlayer;
    /**
     * Shows the still image for score items not of type 1, and the default picture after a
     * deletion; tapping it opens the image full size.
     */
    @BindView(R.id.video_cover)
    ImageView videoCover;


    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    /**
     * Tapping it pauses playback and collapses rlTestVideoView; it is also the anchor view passed
     * to HiddenAnimUtils when a deletion collapses that panel.
     */
    @BindView(R.id.iv_GorV)
    ImageView ivGorV;
    /**
     * Heading of the score-video list; it is always shown or hidden together with recyclerView.
     */
    @BindView(R.id.tv_transcribe_view)
    TextView tvTranscribeView;


    //通用
    @BindView(R.id.iv_showtestvideo_btn)
    ImageView ivShowtestvideoBtn;
    /**
     * Shown or hidden together with webview; both are visible only when the current side's
     * standard text is non-empty.
     */
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.web_view)
    WebView webview;
    /**
     * Demo-video panel toggled by ivShowtestvideoBtn, but only when the current side has at least
     * one demo video.
     */
    @BindView(R.id.ll_test_video_view)
    LinearLayout llTestVideoView;

    @BindView(R.id.tv_goal)
    TextView tvGoal;
    /**
     * Tag strip filled by initFlowLayout; each tag is a test number that filters the score list.
     */
    @BindView(R.id.tag_folw)
    TagFlowLayout tagFolw;
    /**
     * rbOk and rbNo are set together by a tag tap: rbOk is checked only when the tapped label
     * equals qualifiednumber, otherwise rbNo is checked.
     */
    @BindView(R.id.rb_ok)
    RadioButton rbOk;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    /**
     * Score-video list backed by mAdapter; it is visible only after a test, and only when the side
     * has score videos.
     */
    @BindView(R.id.recylerview)
    RecyclerView recyclerView;
    /**
     * Demo-video list backed by mAdapterTest, filled from fbvideos for type 0 or rbvideos for type
     * 1.
     */
    @BindView(R.id.recylerview_test)
    RecyclerView recylerviewTest;
    /**
     * Side selector read from the arguments. 0 uses the F fields and sub-entry 0, 1 uses the R
     * fields and sub-entry 1, and the default -1 matches neither branch, so nothing is filled.
     */
    private int type;
    /**
     * Sent as a string to both the info request and the tag query; a missing argument sends "-1".
     */
    private int number;
    /**
     * Derived from type in initData: 0 gives 1, 1 gives 2, and any other type leaves it at 0.
     */
    private int fmssrPosition;
    private TagAdapter mTagAdapter;
    /**
     * Labels shown as tags; onTagClick reads from this list by tap position.
     */
    private List<String> flowData = new ArrayList<>();
    private List<String> flowDataid = new ArrayList<>();
    /**
     * testNumber holds the label of the last tapped tag; it is sent to refreshlist and compared
     * with qualifiednumber.
     */
    private String tagid, testNumber;
    private String qualifiednumber;
    /**
     * Score-list adapter, created once in initRecyclerView; this fragment handles both its item
     * clicks and its delete callbacks.
     */
    private HorizontalRecAdapter_fms mAdapter;
    private HorizontalRecAdapter_fms_test mAdapterTest;
    private HorizontalRecAdapter_fms_test_new mAdapterTestnew;
    private String stuid;
    /**
     * Uuid of the current side's sub-entry, set by initdata and sent by refreshlist; it stays null
     * until the info has loaded.
     */
    private String leftorrightid;
    /**
     * Action uuid from the arguments, sent with both the info request and the tag query.
     */
    private String fmsAcUuid;
    private String AcUuid;

    /**
     * Registers for EventBus before the layout is used, paired with the unregister in onDestroy,
     * and returns the layout resource id.
     */
    @Override
    protected int initView() {
        EventBus.getDefault().register(this);
        return R.layout.fragment_fms_text_info;
    }

    /**
     * The bundle is expected to carry the keys "type", "number", "stuid", "fmsAcUuid" and
     * "AcUuid", which initData reads.
     */
    public static FMSTestInfoFragment newInstance(Bundle bundle) {
        FMSTestInfoFragment fragment = new FMSTestInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Adapters and the player are set up before getFmsInfo, because the response callback writes
     * straight into mAdapterTest and mAdapter and would fail if they were still null.
     */
    @Override
    protected void initData() {
        type = getArguments().getInt("type", -1);
        number = getArguments().getInt("number", -1);
        stuid = getArguments().getString("stuid");
        fmsAcUuid = getArguments().getString("fmsAcUuid");
        AcUuid = getArguments().getString("AcUuid");
        // For example, type 0 sets fmssrPosition to 1 and type 1 sets it to 2.
        if (type == 0) {
            fmssrPosition = 1;
        } else if (type == 1) {
            fmssrPosition = 2;
        }
        initRecyclerView();
        initTestRecyclerView();
        // 初始化播放器
        initVideoPlayer();
        getFmsInfo();
    }

    /**
     * Handles taps on the collapse button, the demo-video toggle and the two radio buttons; the
     * radio buttons have no case here, so their taps do nothing in this method.
     */
    @OnClick({R.id.iv_GorV, R.id.iv_showtestvideo_btn, R.id.rb_ok, R.id.rb_no})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_GorV:
                // Playback is paused even when the panel is already hidden, so no video keeps
                // running behind a closed panel.
                videoPlayer.onVideoPause();
                // This button only collapses the preview panel; opening it happens in onItemClick.
                if (rlTestVideoView.getVisibility() == View.VISIBLE) {
                    HiddenAnimUtils.newInstance(getActivity(), rlTestVideoView, ivGorV, 210, 0).toggle();
                }
                break;
            case R.id.iv_showtestvideo_btn:
                // Before the info has loaded (or when it could not be read) there is nothing to show.
                if (fmsinfobean == null) {
                    return;
                }
                // The demo list for the current side must be non-empty before the panel may
                // toggle. An istest value other than 0 or 1 skips these checks and still toggles.
                if (type == 0) {//左右半身
                    if (fmsinfobean.getIstest() == 1) {//测过一次

                        if (fmsinfobean.getFmsSrcRec().getFbvideos() == null || fmsinfobean.getFmsSrcRec().getFbvideos().size() == 0) {
                            return;
                        }
                    } else if (fmsinfobean.getIstest() == 0) {//未测过
                        if (fmsinfobean.getFmsScr().getFbvideos() == null || fmsinfobean.getFmsScr().getFbvideos().size() == 0) {
                            return;
                        }
                    }
                } else if (type == 1) {
                    if (fmsinfobean.getIstest() == 1) {//测过一次

                        if (fmsinfobean.getFmsSrcRec().getRbvideos() == null || fmsinfobean.getFmsSrcRec().getRbvideos().size() == 0) {
                            return;
                        }
                    } else if (fmsinfobean.getIstest() == 0) {//未测过
                        if (fmsinfobean.getFmsScr().getRbvideos() == null || fmsinfobean.getFmsScr().getRbvideos().size() == 0) {
                            return;
                        }
                    }
                }
                HiddenAnimUtils.newInstance(getActivity(), llTestVideoView, ivShowtestvideoBtn, 100, 1).toggle();
                break;

        }
    }

    private FMSActionScreenInfoBean fmsinfobean;

    /**
     * Fetches the action info and shows a progress dialog until the request finishes. It runs from
     * initData, after a successful delete and on a code-1 event, and each success replaces
     * fmsinfobean.
     */
    private void getFmsInfo() {
        new NetRequest(getActivity()).FmsInfo(fmsAcUuid, stuid, number + "", new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog(getString(R.string.loading));
            }

            @Override
            public void onMessageRequest(String message) {
                // When parsing returns null, fmsinfobean is set to null and the views keep their
                // old content, so the demo-video button does nothing until a later fetch succeeds.
                fmsinfobean = FastJsonUtils.getPerson(message, FMSActionScreenInfoBean.class);
                if (fmsinfobean != null) {
                    initdata();
                }
            }


            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            // Server error replies are ignored here; the page keeps whatever it showed before.
            @Override
            public void onMessageCode(String message) {

            }
        });
    }

    /**
     * Fills the views from fmsinfobean. Untested actions (istest 0) read getFmsScr; tested ones
     * (istest 1) read getFmsSrcRec, post the scores and show the score list.
     */
    private void initdata() {
        if (fmsinfobean.getIstest() == 0) {//未测过
            if (type == 0) {
                // The demo list is replaced only by a non-empty list, so an empty response leaves
                // the previous items in place.
                if (fmsinfobean.getFmsScr().getFbvideos() != null && fmsinfobean.getFmsScr().getFbvideos().size() > 0) {
                    mAdapterTest.setNewData(fmsinfobean.getFmsScr().getFbvideos());
                }
                if (TextUtils.isEmpty(fmsinfobean.getFmsScr().getFfmssStandard())) {
                    webview.setVisibility(View.GONE);
                    tvWord.setVisibility(View.GONE);
                } else {
                    webview.setVisibility(View.VISIBLE);
                    tvWord.setVisibility(View.VISIBLE);
                    initData(fmsinfobean.getFmsScr().getFfmssStandard());
                }
            } else if (type == 1) {
                if (fmsinfobean.getFmsScr().getRbvideos() != null && fmsinfobean.getFmsScr().getRbvideos().size() > 0) {
                    mAdapterTest.setNewData(fmsinfobean.getFmsScr().getRbvideos());
                }
                if (TextUtils.isEmpty(fmsinfobean.getFmsScr().getRfmssStandard())) {
                    webview.setVisibility(View.GONE);
                    tvWord.setVisibility(View.GONE);
                } else {
                    webview.setVisibility(View.VISIBLE);
                    tvWord.setVisibility(View.VISIBLE);
                    initData(fmsinfobean.getFmsScr().getRfmssStandard());
                }
            }
            // Before any test there are no scores, so the score list and its heading are hidden.
            // getFmsScreSons must be non-empty here, or get(0) throws.
            recyclerView.setVisibility(View.GONE);
            tvTranscribeView.setVisibility(View.GONE);
            leftorrightid = fmsinfobean.getFmsScr().getFmsScreSons().get(0).getFmssUuid();
        } else if (fmsinfobean.getIstest() == 1) {//测过
            // The web view starts hidden and reappears below only when the side's show flag is 0
            // and its standard text is non-empty.
            webview.setVisibility(View.GONE);
            tvWord.setVisibility(View.GONE);

            // Code-8 event carrying total, left and right scores and the action length; empty
            // strings stand in for null or empty values, and the pain level is passed as it is.
            EventBusBean bean = new EventBusBean();
            bean.setCode(8);
            bean.setInfo(TextUtils.isEmpty(fmsinfobean.getFmsSrcRec().getTotaldefen()) ? "" : fmsinfobean.getFmsSrcRec().getTotaldefen());//总得分

            bean.setLeftgarde(TextUtils.isEmpty(fmsinfobean.getFmsSrcRec().getFdefen()) ? "" : fmsinfobean.getFmsSrcRec().getFdefen());//左侧得分

            bean.setRightgarde(TextUtils.isEmpty(fmsinfobean.getFmsSrcRec().getRdefen()) ? "" : fmsinfobean.getFmsSrcRec().getRdefen());//右侧得分

            bean.setEditLenght(TextUtils.isEmpty(fmsinfobean.getFmsSrcRec().getFsrYuliu1()) ? "" : fmsinfobean.getFmsSrcRec().getFsrYuliu1());//动作长度

            bean.setYY(fmsinfobean.getFmsSrcRec().getIsPosOrNeg());//疼痛等级
            EventBus.getDefault().post(bean);
            if (type == 0) {//左右半身
                if (fmsinfobean.getFmsSrcRec().getFbvideos() != null && fmsinfobean.getFmsSrcRec().getFbvideos().size() > 0) {
                    mAdapterTest.setNewData(fmsinfobean.getFmsSrcRec().getFbvideos());
                }
                if (fmsinfobean.getFmsSrcRec().getIsshowfvideo() == 0) {//录制视频
                    if (TextUtils.isEmpty(fmsinfobean.getFmsSrcRec().getFfmssStandard())) {
                        webview.setVisibility(View.GONE);
                        tvWord.setVisibility(View.GONE);
                    } else {
                        webview.setVisibility(View.VISIBLE);
                        tvWord.setVisibility(View.VISIBLE);
                        initData(fmsinfobean.getFmsSrcRec().getFfmssStandard());
                    }
                }
                // Type 0 takes sub-entry 0 of getFmsSonRec; type 1 below takes entry 1, so that
                // branch needs at least two entries.
                leftorrightid = fmsinfobean.getFmsSrcRec().getFmsSonRec().get(0).getFmssrFmssUuid();
                // An empty score list clears the adapter and hides the list and its heading;
                // otherwise both are shown with the left-side scores.
                if (fmsinfobean.getFmsSrcRec() == null || fmsinfobean.getFmsSrcRec().getfVideoScore().size() <= 0) {
                    mAdapter.setNewData(null);
                    recyclerView.setVisibility(View.GONE);
                    tvTranscribeView.setVisibility(View.GONE);
                } else {
                    mAdapter.setNewData(fmsinfobean.getFmsSrcRec().getfVideoScore());
                    recyclerView.setVisibility(View.VISIBLE);
                    tvTranscribeView.setVisibility(View.VISIBLE);
                }
            } else if (type == 1) {
                if (fmsinfobean.getFmsSrcRec().getRbvideos() != null && fmsinfobean.getFmsSrcRec().getRbvideos().size() > 0) {
                    mAdapterTest.setNewData(fmsinfobean.getFmsSrcRec().getRbvideos());
                }
                if (fmsinfobean.getFmsSrcRec().getIsshowrvideo() == 0) {//录制视频
                    if (TextUtils.isEmpty(fmsinfobean.getFmsSrcRec().getRfmssStandard())) {
                        webview.setVisibility(View.GONE);
                        tvWord.setVisibility(View.GONE);
                    } else {
                        webview.setVisibility(View.VISIBLE);
                        tvWord.setVisibility(View.VISIBLE);
                        initData(fmsinfobean.getFmsSrcRec().getRfmssStandard());
                    }
                }
                // Second sub-entry for the right side; if getFmsSonRec has fewer than two entries,
                // get(1) throws.
                leftorrightid = fmsinfobean.getFmsSrcRec().getFmsSonRec().get(1).getFmssrFmssUuid();
                if (fmsinfobean.getFmsSrcRec() == null || fmsinfobean.getFmsSrcRec().getrVideoScore().size() <= 0) {
                    mAdapter.setNewData(null);
                    recyclerView.setVisibility(View.GONE);
                    tvTranscribeView.setVisibility(View.GONE);
                } else {
                    mAdapter.setNewData(fmsinfobean.getFmsSrcRec().getrVideoScore());
                    recyclerView.setVisibility(View.VISIBLE);
                    tvTranscribeView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Creates the adapter only when it is null, so repeated calls keep the same adapter and its
     * data; this fragment receives both item clicks and Delete callbacks.
     */
    private void initRecyclerView() {
        recyclerView.setFocusable(false);
        if (mAdapter == null) {
            mAdapter = new HorizontalRecAdapter_fms(null);
        }
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.SetDeleteTestListener(this);
    }

    /**
     * Same create-once pattern for the demo list; no listeners are attached, so its items do not
     * respond to taps here.
     */
    private void initTestRecyclerView() {
        recylerviewTest.setFocusable(false);
        if (mAdapterTest == null) {
            mAdapterTest = new HorizontalRecAdapter_fms_test(null);
        }
        recylerviewTest.setAdapter(mAdapterTest);
    }


    /**
     * Pauses any playback, opens the preview panel if it is hidden, then plays the tapped item's
     * video (type 1) or shows its cover image (any other type).
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        videoPlayer.onVideoPause();
        VideoScoreBean videoScoreBean = (VideoScoreBean) adapter.getItem(position);
        if (videoScoreBean == null) {
            return;
        }
        // The tapped item view is the animation anchor here, while the collapse paths use ivGorV
        // or ivShowtestvideoBtn.
        if (rlTestVideoView.getVisibility() == View.GONE) {
            //动画效果
            HiddenAnimUtils.newInstance(getActivity(), rlTestVideoView, view, 210, 0).toggle();
        }
        if (videoScoreBean.getType() == 1) {
            ivWaterMark.setText("录制动作");

            videoPlayer.setVisibility(View.VISIBLE);
            videoCover.setVisibility(View.GONE);

            startPlay(videoScoreBean.getFsvrVideo(), videoScoreBean.getFsvrVideocover());
        } else {
            ivWaterMark.setText("拍摄动作");

            videoPlayer.setVisibility(View.GONE);
            videoCover.setVisibility(View.VISIBLE);

            GlideUtils.showDefault(videoCover, videoScoreBean.getFsvrVideocover(), R.drawable.default_3to2);

            // The listener is replaced on every tap, so the cover always opens the image of the
            // item tapped last.
            videoCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        // BigPhotoAct gets a one-element list and index 0, so exactly that one
                        // image opens.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(videoScoreBean.getFsvrVideocover());
                        Intent intent = new Intent(getActivity(), BigPhotoAct.class);
                        intent.putExtra("urlList", list);
                        intent.putExtra("index", 0);
                        getActivity().startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Overload separate from the lifecycle initData(): applies the web view settings, then loads
     * the text only when it is non-empty.
     */
    private void initData(String text) {
        initweb();
        if (!TextUtils.isEmpty(text)) {
            WebviewUtils.webViewLoadData(webview, text);
        }
    }

    private void initweb() {
        // Width is the screen width in pixels and height fills the parent, so the text is laid out
        // one screen wide.
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(para);
        WebSettings set = webview.getSettings();
        set.setBuiltInZoomControls(true);
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        set.setSupportZoom(false);
    }

    /**
     * Builds one TextView per label from the given list. A tap stores the label, sets the radio
     * buttons, reloads the score list for that label and posts a code-2 event with the label;
     * returning true consumes the tap.
     */
    private void initFlowLayout(final List<String> flowData, List<String> flowDataid) {
        mTagAdapter = new TagAdapter<String>(flowData) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.flowlayout_fms_text_parts_bg, null);
                tv.setText(s);
                return tv;
            }
        };
        tagFolw.setAdapter(mTagAdapter);
        tagFolw.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                testNumber = flowData.get(position);

                if (testNumber.equals(qualifiednumber)) {
                    rbOk.setChecked(true);
                    rbNo.setChecked(false);
                } else {
                    rbOk.setChecked(false);
                    rbNo.setChecked(true);
                }
                refreshlist(testNumber);
                EventBusBean bean = new EventBusBean();
                bean.setCode(2);
                bean.setInfo(flowData.get(position));
                EventBus.getDefault().post(bean);
                return true;
            }
        });
    }

    //标签点击刷新
    private void refreshlist(String testnumber) {
        // Queries score videos by student, action, number, tapped test number and side uuid. If it
        // runs before initdata has set leftorrightid, that value is still null.
        new NetRequest(getActivity()).VIDEO_LIST_BY_NUMBER(stuid, fmsAcUuid, number + "", testnumber, leftorrightid, new HttpGetPostCommonCallback() {

            @Override
            public void onStart() {
                showProgressDialog("查询中");
            }

            @Override
            public void onMessageRequest(String message) {
                // Both branches hand the parsed result to the adapter, so an empty or null result
                // also replaces the list that was shown.
                List<VideoScoreBean> list = FastJsonUtils.getPersonList(message, VideoScoreBean.class);
                if (list != null && list.size() > 0) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.setNewData(list);
                }
            }


            @Override
            public void onFinish() {
                dismissProgressDialog();
            }

            @Override
            public void onMessageCode(String message) {

            }
        });
    }

    /**
     * Called by mAdapter when a score item's delete control is used; the deletion happens only
     * after it is confirmed in the dialog.
     */
    @Override
    public void Delete(String uuid) {
        DeleteDialog(uuid);
    }

    /**
     * Shows a confirmation dialog: the first button only closes it, and the second deletes the
     * item by uuid and then closes it.
     */
    private void DeleteDialog(String uuid) {
        final NormalDialog dialog = new NormalDialog(getActivity());
        dialog.isTitleShow(false)//
                .bgColor(Color.parseColor("#ffffff"))//
                .cornerRadius(5)//
                .content("是否删除?")//
                .contentGravity(Gravity.CENTER)//
                .contentTextColor(Color.parseColor("#333333"))//
                .dividerColor(Color.parseColor("#eeeeee"))//
                .btnTextSize(15.5f, 15.5f)//
                .btnTextColor(Color.parseColor("#46AFFF"), Color.parseColor("#46AFFF"))//
                .btnPressColor(Color.parseColor("#eeeeee"))//
                .widthScale(0.85f)//
        ;
        dialog.show();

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

                        DeleteFitness(uuid);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Deletes one score resource. On success it fetches the info again and resets the preview,
     * because the deleted video may be the one on screen; on a server error it shows a toast.
     */
    private void DeleteFitness(String uuid) {
        new NetRequest(getActivity()).DELETE_BY_FMS(uuid, new HttpGetPostCommonCallback() {
            @Override
            public void onStart() {
                showProgressDialog("删除中");
            }

            @Override
            public void onMessageRequest(String message) {
                // The new fetch runs asynchronously, and the player is paused and the cover reset
                // right away, not after the new data arrives.
                getFmsInfo();
                videoPlayer.onVideoPause();
                videoCover.setImageResource(R.drawable.default_3to2);
                videoCover.setVisibility(View.VISIBLE);
                if (rlTestVideoView.getVisibility() == View.VISIBLE) {
                    //动画效果
                    HiddenAnimUtils.newInstance(getActivity(), rlTestVideoView, ivGorV, 210, 0).toggle();
                }
            }

            @Override
            public void onMessageCode(String message) {
                toastShow("资源删除失败");
            }


            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    /**
     * 播放器
     */
    private void initVideoPlayer() {
        // Full screen needs a host activity, so taps while the fragment is detached do nothing.
        videoPlayer.getFullscreenButton().setOnClickListener((v) -> {
            if (getActivity() != null) {
                videoPlayer.startWindowFullscreen(getActivity(), true, true);
            }
        });

        // Title and back button are hidden because the player is embedded in the page and not
        // shown as a separate screen.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setLockLand(false);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.setNeedLockFull(true);
        videoPlayer.setAutoFullWithSize(true);
    }

    /**
     * Sets up the given video with the first URL as its thumbnail, and shows a toast instead when
     * the path is null. All other players are released first, so only this one holds the video.
     */
    private void startPlay(String path, String first) {
        if (path != null) {
            GSYVideoManager.releaseAllVideos();
            videoPlayer.setUp(path, true, "");
            //使用缓存选择缓存
            ImageView ivCover = new ImageView(mContext);
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.show(ivCover, first, R.drawable.default_3to2);
            videoPlayer.setThumbImageView(ivCover);
            videoPlayer.setThumbPlay(false);
        } else {
            ToastUtils.showShort("播放链接异常");
        }
    }


    /**
     * Keeps the player in step with the fragment lifecycle: it resumes here and pauses in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    /**
     * Unregisters from EventBus, matching the register in initView, then clears the player
     * callbacks and releases all videos.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        videoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Only code 1 triggers a new fetch. Other codes, including the 2 and 8 events this fragment
     * posts itself, reach this method but are ignored.
     */
    @Subscribe
    public void getEventbus(EventBusBean bus) {
        if (bus != null && bus.getCode() == 1) {
            getFmsInfo();
        }
    }
}
