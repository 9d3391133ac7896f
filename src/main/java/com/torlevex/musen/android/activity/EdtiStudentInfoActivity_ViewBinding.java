/*
 * Binds the student-info editing screen's views to the activity's fields and sends clicks on five
 * of them (the toolbar's right text and four row layouts) to the activity's single onViewClicked
 * handler. The constructor finds each view under a root, checks its type, stores it on the target,
 * and keeps the clickable ones in its own fields. unbind reverses this once: it nulls the target's
 * fields and removes those click listeners.
 */
package com.torlevex.musen.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class EdtiStudentInfoActivity_ViewBinding implements Unbinder {
  private EdtiStudentInfoActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners it attached.
   */
  private View toolbarRightTvView;
  private View llStudentHeadView;
  private View llStudentSexView;
  private View llStudentBirthdayView;
  private View llStudentCalssView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity view
   * hierarchy.
   */
  public EdtiStudentInfoActivity_ViewBinding(EdtiStudentInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * text names the field and method in that error.
   */
  public EdtiStudentInfoActivity_ViewBinding(final EdtiStudentInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Views that are both stored and clickable are found once as a plain View, then cast, so the
    // same reference can be kept for unbind.
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightTvView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so double taps do not open two pickers or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.ll_student_head, "field 'llStudentHead' and method 'onViewClicked'");
    target.llStudentHead = Utils.castView(view, com.torlevex.musen.R.id.ll_student_head, "field 'llStudentHead'", LinearLayout.class);
    llStudentHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtStudentName = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.edt_student_name, "field 'edtStudentName'", EditText.class);
    target.tvStudentSex = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_student_sex, "field 'tvStudentSex'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.ll_student_sex, "field 'llStudentSex' and method 'onViewClicked'");
    target.llStudentSex = Utils.castView(view, com.torlevex.musen.R.id.ll_student_sex, "field 'llStudentSex'", LinearLayout.class);
    llStudentSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentBirthday = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_student_birthday, "field 'tvStudentBirthday'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.ll_student_birthday, "field 'llStudentBirthday' and method 'onViewClicked'");
    target.llStudentBirthday = Utils.castView(view, com.torlevex.musen.R.id.ll_student_birthday, "field 'llStudentBirthday'", LinearLayout.class);
    llStudentBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStudentClass = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.ll_student_calss, "field 'llStudentCalss' and method 'onViewClicked'");
    target.llStudentCalss = Utils.castView(view, com.torlevex.musen.R.id.ll_student_calss, "field 'llStudentCalss'", LinearLayout.class);
    llStudentCalssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking and clearing the target first makes a second unbind call throw instead of nulling
    // fields twice.
    EdtiStudentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.ivHead = null;
    target.llStudentHead = null;
    target.edtStudentName = null;
    target.tvStudentSex = null;
    target.llStudentSex = null;
    target.tvStudentBirthday = null;
    target.llStudentBirthday = null;
    target.tvStudentClass = null;
    target.llStudentCalss = null;

    // The anonymous listeners capture the activity, so they are removed to stop the views from
    // keeping it reachable after unbind.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    llStudentHeadView.setOnClickListener(null);
    llStudentHeadView = null;
    llStudentSexView.setOnClickListener(null);
    llStudentSexView = null;
    llStudentBirthdayView.setOnClickListener(null);
    llStudentBirthdayView = null;
    llStudentCalssView.setOnClickListener(null);
    llStudentCalssView = null;
  }
}
