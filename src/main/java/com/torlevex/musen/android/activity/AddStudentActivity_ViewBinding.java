/*
 * Connects AddStudentActivity's view fields to the views in its inflated layout and sends clicks
 * on six of them to the activity's onViewClicked method. The two-argument constructor looks up
 * each id under the given root, casts the view to the field's type and stores it in the activity.
 * Each clickable view also gets a debouncing listener and is kept in one of this object's own
 * fields. unbind undoes all of this once: it nulls the activity's fields, then detaches the
 * listeners and drops its own references, so the activity can be released.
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

public class AddStudentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind call is detected.
   */
  private AddStudentActivity target;

  /**
   * Each *View field keeps a clickable view so unbind can remove its listener after the matching
   * activity field has already been nulled.
   */
  private View toolbarRightTvView;

  private View ivHeadView;

  private View llStudentHeadView;

  private View llStudentSexView;

  private View llStudentBirthdayView;

  private View llStudentCalssView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public AddStudentActivity_ViewBinding(AddStudentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddStudentActivity_ViewBinding(final AddStudentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the id is missing under
    // source or the view has another type. A layout mismatch therefore fails here instead of
    // causing a later NullPointerException.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Clickable views are fetched as plain View first so the same object can be cast into the
    // activity field and also given a listener.
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightTvView = view;
    // All six listeners forward to the same onViewClicked, which has to tell the views apart by
    // the View it receives. The debouncing base class drops a click that arrives while an earlier
    // one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, com.torlevex.musen.R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.ll_student_head, "field 'llStudentHead' and method 'onViewClicked'");
    target.llStudentHead = Utils.castView(view, com.torlevex.musen.R.id.ll_student_head, "field 'llStudentHead'", LinearLayout.class);
    llStudentHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtStudentName = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.edt_student_name, "field 'edtStudentName'", EditText.class);
    target.tvStudentSex = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_student_sex, "field 'tvStudentSex'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.ll_student_sex, "field 'llStudentSex' and method 'onViewClicked'");
    target.llStudentSex = Utils.castView(view, com.torlevex.musen.R.id.ll_student_sex, "field 'llStudentSex'", LinearLayout.class);
    llStudentSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudentBirthday = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_student_birthday, "field 'tvStudentBirthday'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.ll_student_birthday, "field 'llStudentBirthday' and method 'onViewClicked'");
    target.llStudentBirthday = Utils.castView(view, com.torlevex.musen.R.id.ll_student_birthday, "field 'llStudentBirthday'", LinearLayout.class);
    llStudentBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStudentClass = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_student_class, "field 'tvStudentClass'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.ll_student_calss, "field 'llStudentCalss' and method 'onViewClicked'");
    target.llStudentCalss = Utils.castView(view, com.torlevex.musen.R.id.ll_student_calss, "field 'llStudentCalss'", LinearLayout.class);
    llStudentCalssView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes any second call fail at once with
    // IllegalStateException instead of touching fields that are already null.
    AddStudentActivity target = this.target;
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

    // Detaching matters because each anonymous listener holds the activity through the captured
    // final target. These fields cannot be null here: the constructor either set all six or threw,
    // and the guard above stops repeat calls.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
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
