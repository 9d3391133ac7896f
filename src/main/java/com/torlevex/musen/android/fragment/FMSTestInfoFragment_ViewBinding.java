/*
 * Connects FMSTestInfoFragment's layout to its fields in the Butter Knife manner. There is only
 * the constructor that takes a root view, so the caller supplies the fragment's inflated layout.
 * Each required id is found and cast into a target field. Four of them also get a debounced
 * listener calling target.onViewClicked, and those views are kept here so unbind can remove the
 * listeners after nulling the fields. unbind works once.
 */
package com.torlevex.musen.android.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevex.musen.R;
import com.torlevex.musen.lvy.widget.NormalVideoControl;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds FMSTestInfoFragment's views and routes clicks from four of them to onViewClicked.
 */
public class FMSTestInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private FMSTestInfoFragment target;

  /**
   * This and the next three fields hold the clickable views only for unbind.
   */
  private View ivGorVView;

  private View ivShowtestvideoBtnView;

  private View rbOkView;

  private View rbNoView;

  /**
   * Every id must exist in source with the stated type, or the lookup throws; the quoted text
   * names the field in that error.
   */
  public FMSTestInfoFragment_ViewBinding(final FMSTestInfoFragment target, View source) {
    this.target = target;

    View view;
    target.rlTestVideoView = Utils.findRequiredViewAsType(source, R.id.rl_test_video_view, "field 'rlTestVideoView'", RelativeLayout.class);
    // Cast to TextView, so the layout element with this id must be a TextView.
    target.ivWaterMark = Utils.findRequiredViewAsType(source, R.id.iv_water_mark, "field 'ivWaterMark'", TextView.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", NormalVideoControl.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    // Found and cast separately because this view needs both a field and a listener.
    view = Utils.findRequiredView(source, R.id.iv_GorV, "field 'ivGorV' and method 'onViewClicked'");
    target.ivGorV = Utils.castView(view, R.id.iv_GorV, "field 'ivGorV'", ImageView.class);
    ivGorVView = view;
    // Debounced, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and it is the only clue to which of the four fired.
        target.onViewClicked(p0);
      }
    });
    target.tvTranscribeView = Utils.findRequiredViewAsType(source, R.id.tv_transcribe_view, "field 'tvTranscribeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_showtestvideo_btn, "field 'ivShowtestvideoBtn' and method 'onViewClicked'");
    target.ivShowtestvideoBtn = Utils.castView(view, R.id.iv_showtestvideo_btn, "field 'ivShowtestvideoBtn'", ImageView.class);
    ivShowtestvideoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tvWord'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    target.llTestVideoView = Utils.findRequiredViewAsType(source, R.id.ll_test_video_view, "field 'llTestVideoView'", LinearLayout.class);
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
    target.tagFolw = Utils.findRequiredViewAsType(source, R.id.tag_folw, "field 'tagFolw'", TagFlowLayout.class);
    // The two radio buttons also send their clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb_ok, "field 'rbOk' and method 'onViewClicked'");
    target.rbOk = Utils.castView(view, R.id.rb_ok, "field 'rbOk'", RadioButton.class);
    rbOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_no, "field 'rbNo' and method 'onViewClicked'");
    target.rbNo = Utils.castView(view, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    rbNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    // A second RecyclerView from a separate id; both ids must be in the layout.
    target.recylerviewTest = Utils.findRequiredViewAsType(source, R.id.recylerview_test, "field 'recylerviewTest'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FMSTestInfoFragment target = this.target;
    // Fails at once on a second call rather than on a null listener field later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the fragment no longer holds views after unbinding.
    target.rlTestVideoView = null;
    target.ivWaterMark = null;
    target.videoPlayer = null;
    target.videoCover = null;
    target.radiogroup = null;
    target.ivGorV = null;
    target.tvTranscribeView = null;
    target.ivShowtestvideoBtn = null;
    target.tvWord = null;
    target.webview = null;
    target.llTestVideoView = null;
    target.tvGoal = null;
    target.tagFolw = null;
    target.rbOk = null;
    target.rbNo = null;
    target.recyclerView = null;
    target.recylerviewTest = null;

    // Each listener captures target, so removing the listeners breaks the views' link back to the
    // fragment.
    ivGorVView.setOnClickListener(null);
    ivGorVView = null;
    ivShowtestvideoBtnView.setOnClickListener(null);
    ivShowtestvideoBtnView = null;
    rbOkView.setOnClickListener(null);
    rbOkView = null;
    rbNoView.setOnClickListener(null);
    rbNoView = null;
  }
}
