/*
 * Binds FitnessTestActivity's layout: each view is looked up by resource id and cast into an
 * activity field. Six of those views get debounced click listeners that all call the activity's
 * onViewClicked. The binding holds the activity and those six views so that unbind can clear every
 * field, detach the listeners and then refuse further calls. The one-argument constructor binds
 * against the window's decor view, so it needs the content view to be in place first.
 */
package com.torlevex.musen.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevex.musen.R;
import com.torlevex.musen.lvy.widget.NormalVideoControl;

public class FitnessTestActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks this binding as finished, and any further unbind throws.
   */
  private FitnessTestActivity target;

  /**
   * These are kept only for listener removal. The matching activity fields are nulled before the
   * listeners are detached, so they cannot be used for it.
   */
  private View ivPlayView;
  private View tvTextNormView;
  private View ivGorVView;
  private View rlBottomLeftView;
  private View rlBottomRightView;
  private View rlBottomCenterView;

  /**
   * Uses the decor view as the search root, which covers the whole window, including views outside
   * the content layout.
   */
  public FitnessTestActivity_ViewBinding(FitnessTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup raises an error naming the quoted field when the id is missing or the
   * view's class does not match. Renaming an id in the layout without updating this code fails at
   * bind time, not at compile time.
   */
  public FitnessTestActivity_ViewBinding(FitnessTestActivity target, View source) {
    this.target = target;

    // toolbar_title is resolved from the picture library's R class. Any view in source with that
    // id is bound, whichever layout declared it.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.luck.picture.lib.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.videoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'videoCover'", ImageView.class);
    // This one local is reused for every clickable view. It is overwritten after each listener is
    // attached, so only the per-view fields keep each reference.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    // The debounced listener suppresses a click that follows another before the main thread has
    // run the re-enable step, even if it lands on a different debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked gets the clicked view itself, so it must distinguish the six sources from
        // that view alone.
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
    target.tvTextName = Utils.findRequiredViewAsType(source, R.id.tv_text_name, "field 'tvTextName'", TextView.class);
    target.rbSuccess = Utils.findRequiredViewAsType(source, R.id.rb_success, "field 'rbSuccess'", RadioButton.class);
    target.rbUnsuccess = Utils.findRequiredViewAsType(source, R.id.rb_unsuccess, "field 'rbUnsuccess'", RadioButton.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.llBootm = Utils.findRequiredViewAsType(source, R.id.ll_bootm, "field 'llBootm'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.recVideo = Utils.findRequiredViewAsType(source, R.id.rec_video, "field 'recVideo'", RecyclerView.class);
    // The mixed-case id iv_GorV must match the layout exactly; resource ids are case-sensitive.
    view = Utils.findRequiredView(source, R.id.iv_GorV, "field 'ivGorV' and method 'onViewClicked'");
    target.ivGorV = Utils.castView(view, R.id.iv_GorV, "field 'ivGorV'", ImageView.class);
    ivGorVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivWaterMark is cast to TextView, so the element with id iv_water_mark must be a TextView or
    // subclass, whatever its name suggests.
    target.ivWaterMark = Utils.findRequiredViewAsType(source, R.id.iv_water_mark, "field 'ivWaterMark'", TextView.class);
    target.rlTestVideoView = Utils.findRequiredViewAsType(source, R.id.rl_test_video_view, "field 'rlTestVideoView'", RelativeLayout.class);
    // target.view has no cast; any View subclass with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tvCamera'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_left, "field 'rlBottomLeft' and method 'onViewClicked'");
    target.rlBottomLeft = Utils.castView(view, R.id.rl_bottom_left, "field 'rlBottomLeft'", RelativeLayout.class);
    rlBottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bottom_right, "field 'rlBottomRight' and method 'onViewClicked'");
    target.rlBottomRight = Utils.castView(view, R.id.rl_bottom_right, "field 'rlBottomRight'", RelativeLayout.class);
    rlBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_center, "field 'rlBottomCenter' and method 'onViewClicked'");
    target.rlBottomCenter = Utils.castView(view, R.id.rl_bottom_center, "field 'rlBottomCenter'", RelativeLayout.class);
    rlBottomCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llBottom is bound from ll_bottom and is a different field from llBootm, which is bound from
    // ll_bootm. Keep both ids present in the layout.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvNameLift = Utils.findRequiredViewAsType(source, R.id.tv_name_lift, "field 'tvNameLift'", TextView.class);
    // The lift and right result inputs come in pairs of EditText and LinearLayout containers; all
    // of them are required, even if the activity shows only one of a pair.
    target.edtTextResultLift = Utils.findRequiredViewAsType(source, R.id.edt_text_result_lift, "field 'edtTextResultLift'", EditText.class);
    target.tvUnitLift = Utils.findRequiredViewAsType(source, R.id.tv_unit_lift, "field 'tvUnitLift'", TextView.class);
    target.llUnitLift1 = Utils.findRequiredViewAsType(source, R.id.ll_unit_lift1, "field 'llUnitLift1'", LinearLayout.class);
    target.edtTextResultLift1 = Utils.findRequiredViewAsType(source, R.id.edt_text_result_lift1, "field 'edtTextResultLift1'", EditText.class);
    target.llUnitLift2 = Utils.findRequiredViewAsType(source, R.id.ll_unit_lift2, "field 'llUnitLift2'", LinearLayout.class);
    target.tvNameRight = Utils.findRequiredViewAsType(source, R.id.tv_name_right, "field 'tvNameRight'", TextView.class);
    target.edtTextResultRight = Utils.findRequiredViewAsType(source, R.id.edt_text_result_right, "field 'edtTextResultRight'", EditText.class);
    target.tvUnitRight = Utils.findRequiredViewAsType(source, R.id.tv_unit_right, "field 'tvUnitRight'", TextView.class);
    target.llUnitRight = Utils.findRequiredViewAsType(source, R.id.ll_unit_right, "field 'llUnitRight'", LinearLayout.class);
    target.edtTextResultRight1 = Utils.findRequiredViewAsType(source, R.id.edt_text_result_right1, "field 'edtTextResultRight1'", EditText.class);
    target.llUnitRight1 = Utils.findRequiredViewAsType(source, R.id.ll_unit_right1, "field 'llUnitRight1'", LinearLayout.class);
    target.llDoubleItem = Utils.findRequiredViewAsType(source, R.id.ll_double_item, "field 'llDoubleItem'", LinearLayout.class);
    // Both players use NormalVideoControl. The two ids, videoPlayer and videoPlayer1, must refer
    // to distinct views, otherwise both fields point at the same player.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", NormalVideoControl.class);
    target.videoPlayer1 = Utils.findRequiredViewAsType(source, R.id.videoPlayer1, "field 'videoPlayer1'", NormalVideoControl.class);
  }

  @Override
  public void unbind() {
    FitnessTestActivity target = this.target;
    // Because target is cleared on the next line, any second call stops here, before it can
    // dereference the six view fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added to the binding must be
    // added to both lists, or unbind leaves a stale view reference.
    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.videoCover = null;
    target.ivPlay = null;
    target.tvTextNorm = null;
    target.tvTextName = null;
    target.rbSuccess = null;
    target.rbUnsuccess = null;
    target.rbYes = null;
    target.rbNo = null;
    target.llSelect = null;
    target.llBootm = null;
    target.tvSubmit = null;
    target.recVideo = null;
    target.ivGorV = null;
    target.ivWaterMark = null;
    target.rlTestVideoView = null;
    target.view = null;
    target.tvCamera = null;
    target.rlBottomLeft = null;
    target.rlBottomRight = null;
    target.rlTop = null;
    target.rlBottomCenter = null;
    target.llBottom = null;
    target.tvNameLift = null;
    target.edtTextResultLift = null;
    target.tvUnitLift = null;
    target.llUnitLift1 = null;
    target.edtTextResultLift1 = null;
    target.llUnitLift2 = null;
    target.tvNameRight = null;
    target.edtTextResultRight = null;
    target.tvUnitRight = null;
    target.llUnitRight = null;
    target.edtTextResultRight1 = null;
    target.llUnitRight1 = null;
    target.llDoubleItem = null;
    target.videoPlayer = null;
    target.videoPlayer1 = null;

    // Detaching each listener breaks the link from the view to the captured activity. The stored
    // reference is then dropped so this object holds no views.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    tvTextNormView.setOnClickListener(null);
    tvTextNormView = null;
    ivGorVView.setOnClickListener(null);
    ivGorVView = null;
    rlBottomLeftView.setOnClickListener(null);
    rlBottomLeftView = null;
    rlBottomRightView.setOnClickListener(null);
    rlBottomRightView = null;
    rlBottomCenterView.setOnClickListener(null);
    rlBottomCenterView = null;
  }
}
