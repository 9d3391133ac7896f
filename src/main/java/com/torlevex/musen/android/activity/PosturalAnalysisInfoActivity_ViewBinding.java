/*
 * Connects PosturalAnalysisInfoActivity to the views of its layout. Every lookup happens in the
 * two-argument constructor, and the one-argument form supplies the window's decor view as the
 * root. Six views send taps to the activity's single onClick method, and each is also remembered
 * here. unbind nulls the activity fields and then detaches those six listeners. Once unbind has
 * cleared the target, a second call throws IllegalStateException.
 */
package com.torlevex.musen.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;
import com.torlevex.musen.lvy.widget.NormalVideoControl;
import com.zhy.android.percent.support.PercentLinearLayout;

public class PosturalAnalysisInfoActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and acts as the flag that the bindings are
   * still live.
   */
  private PosturalAnalysisInfoActivity target;

  /**
   * These six fields mirror the clickable views only so unbind can remove their listeners; the
   * activity's own fields are nulled before that happens.
   */
  private View tvTextNormView;

  private View ivPlayView;

  private View ivGorVView;

  private View rlBottomLeftView;

  private View rlBottomCenterView;

  private View rlBottomRightView;

  public PosturalAnalysisInfoActivity_ViewBinding(PosturalAnalysisInfoActivity target) {
    // Looks views up across the entire window, so the layout must contain every required id or
    // construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public PosturalAnalysisInfoActivity_ViewBinding(final PosturalAnalysisInfoActivity target, View source) {
    this.target = target;

    View view;
    // toolbar_title resolves through the picture library's R class, while all later ids use the
    // app's R. A required view that is absent or of another type makes construction throw, and the
    // quoted string names the field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoCover = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.video_cover, "field 'videoCover'", ImageView.class);
    // findRequiredView fetches the view once. castView then types it for the field, and the same
    // object receives the click listener.
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_text_norm, "field 'tvTextNorm' and method 'onClick'");
    target.tvTextNorm = Utils.castView(view, com.torlevex.musen.R.id.tv_text_norm, "field 'tvTextNorm'", TextView.class);
    tvTextNormView = view;
    // The debouncing listener ignores a repeat tap that arrives before clicks are re-enabled on
    // the main thread, so onClick runs once per burst. All six clickable views forward to the same
    // onClick, so the activity must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recVideo = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.rec_video, "field 'recVideo'", RecyclerView.class);
    target.recTextInfo = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.rec_text_info, "field 'recTextInfo'", RecyclerView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvTextName = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_text_name, "field 'tvTextName'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, com.torlevex.musen.R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This field is bound as a TextView, so the view behind iv_water_mark must be a TextView or a
    // subclass, or the cast throws.
    target.ivWaterMark = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.iv_water_mark, "field 'ivWaterMark'", TextView.class);
    target.rltestvideoview = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.rl_test_video_view, "field 'rltestvideoview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.iv_GorV, "field 'ivgorv' and method 'onClick'");
    target.ivgorv = Utils.castView(view, com.torlevex.musen.R.id.iv_GorV, "field 'ivgorv'", ImageView.class);
    ivGorVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTextTitle = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.ll_text_title, "field 'llTextTitle'", LinearLayout.class);
    target.tvFollows = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_follows, "field 'tvFollows'", TextView.class);
    // The three bottom RelativeLayouts are bound both as fields and as click sources. Adding
    // another bottom button means adding a field here and a matching line in unbind.
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.rl_bottom_left, "field 'rlBottomLeft' and method 'onClick'");
    target.rlBottomLeft = Utils.castView(view, com.torlevex.musen.R.id.rl_bottom_left, "field 'rlBottomLeft'", RelativeLayout.class);
    rlBottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCenter = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_center, "field 'tvCenter'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.rl_bottom_center, "field 'rlBottomCenter' and method 'onClick'");
    target.rlBottomCenter = Utils.castView(view, com.torlevex.musen.R.id.rl_bottom_center, "field 'rlBottomCenter'", RelativeLayout.class);
    rlBottomCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.rl_bottom_right, "field 'rlBottomRight' and method 'onClick'");
    target.rlBottomRight = Utils.castView(view, com.torlevex.musen.R.id.rl_bottom_right, "field 'rlBottomRight'", RelativeLayout.class);
    rlBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.rl_bottom, "field 'rlBottom'", PercentLinearLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.videoPlayer, "field 'videoPlayer'", NormalVideoControl.class);
    // The layout holds two separate NormalVideoControl players, bound to two distinct fields.
    target.videoPlayer1 = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.videoPlayer1, "field 'videoPlayer1'", NormalVideoControl.class);
  }

  @Override
  public void unbind() {
    PosturalAnalysisInfoActivity target = this.target;
    // A second call sees the null target and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even if the activity object outlives its
    // layout.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.videoCover = null;
    target.tvTextNorm = null;
    target.recVideo = null;
    target.recTextInfo = null;
    target.tvNext = null;
    target.tvTextName = null;
    target.ivPlay = null;
    target.ivWaterMark = null;
    target.rltestvideoview = null;
    target.ivgorv = null;
    target.llTextTitle = null;
    target.tvFollows = null;
    target.rlBottomLeft = null;
    target.tvCenter = null;
    target.rlBottomCenter = null;
    target.rlBottomRight = null;
    target.rlBottom = null;
    target.videoPlayer = null;
    target.videoPlayer1 = null;

    // Listener removal runs last and relies on the six view fields still being set, which only the
    // constructor guarantees.
    tvTextNormView.setOnClickListener(null);
    tvTextNormView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivGorVView.setOnClickListener(null);
    ivGorVView = null;
    rlBottomLeftView.setOnClickListener(null);
    rlBottomLeftView = null;
    rlBottomCenterView.setOnClickListener(null);
    rlBottomCenterView = null;
    rlBottomRightView.setOnClickListener(null);
    rlBottomRightView = null;
  }
}
