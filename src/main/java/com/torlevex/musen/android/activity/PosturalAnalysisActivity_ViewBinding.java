/*
 * Wires the views of PosturalAnalysisActivity's layout into that activity's fields, and routes
 * taps on five of them to its onViewClicked method. The second constructor does all the lookups
 * against a root view, and the first passes the window's decor view as that root. unbind reverses
 * the work: it clears every field it set, then removes the listeners it attached. unbind may run
 * only once per instance, and any later call throws.
 */
package com.torlevex.musen.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.torlevex.musen.lvy.widget.NormalVideoControl;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PosturalAnalysisActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private PosturalAnalysisActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can detach the listener even after the
   * activity's fields are nulled.
   */
  private View toolbarRightImgView;

  private View tvStartBodysideView;

  private View tvTextNormView;

  private View tvErrorView;

  private View ivPlayView;

  public PosturalAnalysisActivity_ViewBinding(PosturalAnalysisActivity target) {
    // Binds against the whole window, so every looked-up id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PosturalAnalysisActivity_ViewBinding(final PosturalAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar_title id comes from the picture library's R class, and the other ids from the
    // app's. A missing view or one of the wrong type raises an exception whose message includes
    // the quoted description.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.toolbar_right_img, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, com.torlevex.musen.R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    toolbarRightImgView = view;
    // The debouncing listener drops a second tap that arrives before clicks are re-enabled on the
    // main thread, so a fast double tap calls onViewClicked once. Every clickable view shares this
    // handler, and the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    target.cover = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.video_cover, "field 'cover'", ImageView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_start_bodyside, "field 'tvStartBodyside' and method 'onViewClicked'");
    target.tvStartBodyside = Utils.castView(view, com.torlevex.musen.R.id.tv_start_bodyside, "field 'tvStartBodyside'", TextView.class);
    tvStartBodysideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here; no activity field receives this view, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_text_norm, "field 'tvTextNorm' and method 'onViewClicked'");
    tvTextNormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, com.torlevex.musen.R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, com.torlevex.musen.R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tagFolwY = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tag_folw_y, "field 'tagFolwY'", TagFlowLayout.class);
    target.tagFolwW = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tag_folw_w, "field 'tagFolwW'", TagFlowLayout.class);
    target.lly = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.ll_y, "field 'lly'", LinearLayout.class);
    target.llw = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.ll_w, "field 'llw'", LinearLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.videoPlayer, "field 'videoPlayer'", NormalVideoControl.class);
  }

  @Override
  public void unbind() {
    PosturalAnalysisActivity target = this.target;
    // Checking before clearing makes a second unbind call fail loudly instead of writing nulls
    // into an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.cover = null;
    target.tvStartBodyside = null;
    target.tvError = null;
    target.ivPlay = null;
    target.tagFolwY = null;
    target.tagFolwW = null;
    target.lly = null;
    target.llw = null;
    target.videoPlayer = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer reach it through them.
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
    tvStartBodysideView.setOnClickListener(null);
    tvStartBodysideView = null;
    tvTextNormView.setOnClickListener(null);
    tvTextNormView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
  }
}
