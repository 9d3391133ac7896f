/*
 * Connects BodySideInfoActivity's layout to its fields in the Butter Knife manner. The
 * one-argument constructor searches the activity's decor view. The two-argument one finds each
 * required id, casts it and stores it in the target, and gives eight views a debounced listener
 * that calls target.onClick. The clickable views are also kept in this object so unbind can remove
 * their listeners after the target's fields are nulled. unbind works once; a second call throws.
 */
package com.torlevex.musen.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevex.musen.R;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * Binds BodySideInfoActivity's views and routes clicks from eight of them to onClick.
 */
public class BodySideInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is detected.
   */
  private BodySideInfoActivity target;

  /**
   * This and the next six fields hold the clickable views only so unbind can clear their
   * listeners.
   */
  private View ivStumarkView;

  private View prlMarkViewView;

  private View ivHeadView;

  private View toolbarRightImgView;

  private View tvRegisterView;

  private View tvRecordView;

  private View tvStartBodysideView;

  /**
   * Holds the ll_mark_content view, which has no target field and is bound only for its click.
   */
  private View view2131231065;

  public BodySideInfoActivity_ViewBinding(BodySideInfoActivity target) {
    // Uses the whole window as root, so it only works after the activity has set its content view;
    // otherwise the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BodySideInfoActivity_ViewBinding(final BodySideInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    // Found and cast in two steps because the same view needs both a field and a listener.
    view = Utils.findRequiredView(source, R.id.iv_stumark, "field 'ivstumark' and method 'onClick'");
    target.ivstumark = Utils.castView(view, R.id.iv_stumark, "field 'ivstumark'", ImageView.class);
    ivStumarkView = view;
    // The debouncing listener ignores a click that follows another before a posted reset runs on
    // the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, and the clicked view they pass is the only
        // clue to which one fired.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prl_mark_view, "field 'prlMarkView' and method 'onClick'");
    target.prlMarkView = Utils.castView(view, R.id.prl_mark_view, "field 'prlMarkView'", PercentRelativeLayout.class);
    prlMarkViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.rlHeadBg = Utils.findRequiredViewAsType(source, R.id.rl_head_bg, "field 'rlHeadBg'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg' and method 'onClick'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    toolbarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_bodyside, "field 'tvStartBodyside' and method 'onClick'");
    target.tvStartBodyside = Utils.castView(view, R.id.tv_start_bodyside, "field 'tvStartBodyside'", TextView.class);
    tvStartBodysideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; no field in the target receives this view.
    view = Utils.findRequiredView(source, R.id.ll_mark_content, "method 'onClick'");
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodySideInfoActivity target = this.target;
    // Throws at once when unbind runs twice, instead of failing later on a null field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above catches every later call.
    this.target = null;

    // Nulling the target's fields releases its views after unbinding.
    target.toolbarTitle = null;
    target.ivBg = null;
    target.ivMark = null;
    target.ivstumark = null;
    target.prlMarkView = null;
    target.ivHead = null;
    target.tvGender = null;
    target.tvName = null;
    target.tvBirthday = null;
    target.tvSign = null;
    target.rlHeadBg = null;
    target.toolbar = null;
    target.toolbarRightTv = null;
    target.toolbarRightImg = null;
    target.tvRegister = null;
    target.tvRecord = null;
    target.recyclerView = null;
    target.tvStartBodyside = null;

    // Each listener captures target, so removing the listeners drops the views' link back to the
    // activity.
    ivStumarkView.setOnClickListener(null);
    ivStumarkView = null;
    prlMarkViewView.setOnClickListener(null);
    prlMarkViewView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvStartBodysideView.setOnClickListener(null);
    tvStartBodysideView = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
  }
}
