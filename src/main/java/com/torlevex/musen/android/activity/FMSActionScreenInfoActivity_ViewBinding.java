/*
 * Finds the views of FMSActionScreenInfoActivity's layout by resource id, stores each one in a
 * field of the activity, and gives eight of them click listeners that all forward to the
 * activity's single onViewClicked method. The two-argument constructor does all the binding in one
 * pass. The one-argument form searches the window's decor view, so the activity's content must
 * already be set. unbind reverses the work: it clears the activity fields, removes the eight
 * listeners through the views kept in this object, and drops the activity reference, so a second
 * call throws.
 */
package com.torlevex.musen.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.torlevex.musen.R;
import com.torlevex.musen.lvy.widget.NormalVideoControl;

public class FMSActionScreenInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private FMSActionScreenInfoActivity target;

  /**
   * Each clickable view is also kept here, because unbind clears the activity's fields first and
   * still needs these references to remove the listeners.
   */
  private View ivPlayView;
  private View tvTextNormView;
  private View tvErrorView;
  private View rlBottomLeftView;
  private View rlBottomRightView;
  private View rlBottomCenterView;
  private View rlBottomCenterPcView;
  private View tvLengthNameView;

  /**
   * Binds against the whole window content. Call it only after the content view exists, or every
   * required lookup fails.
   */
  public FMSActionScreenInfoActivity_ViewBinding(FMSActionScreenInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is absent from source or the view has another type,
   * ButterKnife raises an error that includes the quoted description. The layout and the
   * activity's fields therefore have to change together.
   */
  public FMSActionScreenInfoActivity_ViewBinding(FMSActionScreenInfoActivity target, View source) {
    this.target = target;

    // The title id comes from the picture library's R class rather than the app's, so the view
    // bound is whichever view in source carries that id.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
    // This variable is reused for each view that needs both a field and a listener: the view is
    // found once, cast into the field, remembered for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until a runnable it
    // posts to the main thread re-enables them, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners pass the clicked view through unchanged, so onViewClicked must tell
        // the sources apart from that view alone.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_text_norm, "field 'tvTextNorm' and method 'onViewClicked'");
    target.tvTextNorm = Utils.castView(view, R.id.tv_text_norm, "field 'tvTextNorm'", TextView.class);
    tvTextNormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llbottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llbottom'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    // rlBottom is cast to LinearLayout, so the element with id rl_bottom must be a LinearLayout or
    // subclass. It is a separate view from llbottom, which is bound from ll_bottom.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_left, "field 'rlBottomLeft' and method 'onViewClicked'");
    target.rlBottomLeft = Utils.castView(view, R.id.rl_bottom_left, "field 'rlBottomLeft'", RelativeLayout.class);
    rlBottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvAllGoal = Utils.findRequiredViewAsType(source, R.id.tv_all_goal, "field 'tvAllGoal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_right, "field 'rlBottomRight' and method 'onViewClicked'");
    target.rlBottomRight = Utils.castView(view, R.id.rl_bottom_right, "field 'rlBottomRight'", RelativeLayout.class);
    rlBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoal = Utils.findRequiredViewAsType(source, R.id.ll_goal, "field 'llGoal'", LinearLayout.class);
    target.tvFollows = Utils.findRequiredViewAsType(source, R.id.tv_follows, "field 'tvFollows'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_center, "field 'rlBottomCenter' and method 'onViewClicked'");
    target.rlBottomCenter = Utils.castView(view, R.id.rl_bottom_center, "field 'rlBottomCenter'", RelativeLayout.class);
    rlBottomCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNextPc = Utils.findRequiredViewAsType(source, R.id.tv_next_pc, "field 'tvNextPc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_center_pc, "field 'rlBottomCenterPc' and method 'onViewClicked'");
    target.rlBottomCenterPc = Utils.castView(view, R.id.rl_bottom_center_pc, "field 'rlBottomCenterPc'", RelativeLayout.class);
    rlBottomCenterPcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tvGoal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_length_name, "field 'tvLengthName' and method 'onViewClicked'");
    target.tvLengthName = Utils.castView(view, R.id.tv_length_name, "field 'tvLengthName'", TextView.class);
    tvLengthNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.tvyy = Utils.findRequiredViewAsType(source, R.id.tv_yy, "field 'tvyy'", TextView.class);
    // The player is the project's NormalVideoControl widget, so the layout must declare that class
    // or a subclass for the cast to succeed.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", NormalVideoControl.class);
  }

  @Override
  public void unbind() {
    FMSActionScreenInfoActivity target = this.target;
    // target is read and cleared before any other work, so a second unbind fails here rather than
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, code in the activity that reads any bound field gets null, so callbacks
    // that run after unbind must not assume the views are present.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.videoCover = null;
    target.ivPlay = null;
    target.tvTextNorm = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.tvNext = null;
    target.tvError = null;
    target.llbottom = null;
    target.rlTop = null;
    target.rlBottom = null;
    target.rlBottomLeft = null;
    target.tvSubmit = null;
    target.tvAllGoal = null;
    target.rlBottomRight = null;
    target.llGoal = null;
    target.tvFollows = null;
    target.rlBottomCenter = null;
    target.tvNextPc = null;
    target.rlBottomCenterPc = null;
    target.tvGoal = null;
    target.tvLengthName = null;
    target.tvLength = null;
    target.tvyy = null;
    target.videoPlayer = null;

    // Listeners are removed through this object's own copies because the activity's fields are
    // already null. Each anonymous listener captured the activity, so detaching it stops these
    // views from keeping the activity reachable.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvTextNormView.setOnClickListener(null);
    tvTextNormView = null;
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    rlBottomLeftView.setOnClickListener(null);
    rlBottomLeftView = null;
    rlBottomRightView.setOnClickListener(null);
    rlBottomRightView = null;
    rlBottomCenterView.setOnClickListener(null);
    rlBottomCenterView = null;
    rlBottomCenterPcView.setOnClickListener(null);
    rlBottomCenterPcView = null;
    tvLengthNameView.setOnClickListener(null);
    tvLengthNameView = null;
  }
}
