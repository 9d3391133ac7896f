/*
 * Connects BMIActivity's view fields to the views in its inflated layout, filling 26 fields and
 * sending clicks from ten of those views to the activity's single onViewClicked method. The
 * constructor does every lookup up front, so a missing or wrongly typed view fails when the
 * binding is created rather than on first use. Clickable views are also kept in this object's
 * fields. unbind may run once: it nulls every activity field, then detaches the ten listeners and
 * forgets the views it held for that purpose.
 */
package com.torlevex.musen.android.activity;

import android.view.View;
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

import com.luck.picture.lib.R;
import com.youth.banner.Banner;
import com.zhy.android.percent.support.PercentLinearLayout;

public class BMIActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind call is detected and rejected.
   */
  private BMIActivity target;

  /**
   * Holds the radio button as a plain View only so unbind can clear its listener; the same object
   * sits in target.rbBoy until unbind nulls that field.
   */
  private View rbBoyView;

  private View rbGirlView;

  /**
   * edt_weight and edt_height are bound as TextView, not EditText, so the activity reaches them
   * only through TextView methods. Their clicks go to onViewClicked like every other listened
   * view.
   */
  private View edtWeightView;

  private View tvBirthdayView;

  private View edtHeightView;

  private View rlBottomLeftView;

  private View rlBottomRightView;

  private View tvChackResultView;

  private View tvDeleteView;

  private View rlBottomCenterView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run, or
   * the required lookups below throw.
   */
  public BMIActivity_ViewBinding(BMIActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BMIActivity_ViewBinding(final BMIActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting the field name, if the id is absent under source or the
    // view is of another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // toolbar_right_tv gets no listener here, so, unlike in the AddStudentActivity binding, a tap
    // on it does not reach onViewClicked.
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_info, "field 'tvInfo'", TextView.class);
    // Clickable views are fetched as plain View first so the same object can be cast into the
    // activity field and also handed a listener.
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.rb_boy, "field 'rbBoy' and method 'onViewClicked'");
    target.rbBoy = Utils.castView(view, com.torlevex.musen.R.id.rb_boy, "field 'rbBoy'", RadioButton.class);
    rbBoyView = view;
    // All ten listeners call the same onViewClicked, which must tell the views apart by the View
    // it receives. The debouncing base class drops a click that arrives while an earlier one is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.rb_girl, "field 'rbGirl' and method 'onViewClicked'");
    target.rbGirl = Utils.castView(view, com.torlevex.musen.R.id.rb_girl, "field 'rbGirl'", RadioButton.class);
    rbGirlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.edt_weight, "field 'edtWeight' and method 'onViewClicked'");
    target.edtWeight = Utils.castView(view, com.torlevex.musen.R.id.edt_weight, "field 'edtWeight'", TextView.class);
    edtWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, com.torlevex.musen.R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.edt_height, "field 'edtHeight' and method 'onViewClicked'");
    target.edtHeight = Utils.castView(view, com.torlevex.musen.R.id.edt_height, "field 'edtHeight'", TextView.class);
    edtHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a listener are only found and cast. Their ids must still exist in the layout,
    // or construction fails.
    target.tvChack = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_chack, "field 'tvChack'", TextView.class);
    target.titlebanner = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.titlebanner, "field 'titlebanner'", Banner.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.rl_bottom, "field 'rlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.rl_bottom_left, "field 'rlBottomLeft' and method 'onViewClicked'");
    target.rlBottomLeft = Utils.castView(view, com.torlevex.musen.R.id.rl_bottom_left, "field 'rlBottomLeft'", RelativeLayout.class);
    rlBottomLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvChack1 = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_chack1, "field 'tvChack1'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.rl_bottom_right, "field 'rlBottomRight' and method 'onViewClicked'");
    target.rlBottomRight = Utils.castView(view, com.torlevex.musen.R.id.rl_bottom_right, "field 'rlBottomRight'", RelativeLayout.class);
    rlBottomRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.plTop = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.pl_top, "field 'plTop'", PercentLinearLayout.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_chack_result, "field 'tvChackResult' and method 'onViewClicked'");
    target.tvChackResult = Utils.castView(view, com.torlevex.musen.R.id.tv_chack_result, "field 'tvChackResult'", TextView.class);
    tvChackResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBMINumber = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_BMI_number, "field 'tvBMINumber'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvWight = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_wight, "field 'tvWight'", TextView.class);
    target.llBmiTestResult = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.ll_bmi_test_result, "field 'llBmiTestResult'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvFollows = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_follows, "field 'tvFollows'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    // The tv_delete view must be an ImageView, or a subclass of it, in the layout; otherwise
    // castView throws during construction.
    target.tvDelete = Utils.castView(view, com.torlevex.musen.R.id.tv_delete, "field 'tvDelete'", ImageView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.rl_bottom_center, "field 'rlBottomCenter' and method 'onViewClicked'");
    target.rlBottomCenter = Utils.castView(view, com.torlevex.musen.R.id.rl_bottom_center, "field 'rlBottomCenter'", RelativeLayout.class);
    rlBottomCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first makes a repeat call fail at once with
    // IllegalStateException.
    BMIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared before any listener is removed. After this point the
    // activity must not use any bound view.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.tvInfo = null;
    target.rbBoy = null;
    target.rbGirl = null;
    target.edtWeight = null;
    target.tvBirthday = null;
    target.edtHeight = null;
    target.tvChack = null;
    target.titlebanner = null;
    target.rlBottom = null;
    target.rlBottomLeft = null;
    target.tvChack1 = null;
    target.rlBottomRight = null;
    target.plTop = null;
    target.tvChackResult = null;
    target.tvBMINumber = null;
    target.tvContent = null;
    target.tvWight = null;
    target.llBmiTestResult = null;
    target.recyclerView = null;
    target.tvFollows = null;
    target.tvDelete = null;
    target.rlBottomCenter = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured final target. None of these fields can be null here: the constructor either
    // assigned all ten or threw, and the guard above blocks repeat calls.
    rbBoyView.setOnClickListener(null);
    rbBoyView = null;
    rbGirlView.setOnClickListener(null);
    rbGirlView = null;
    edtWeightView.setOnClickListener(null);
    edtWeightView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    edtHeightView.setOnClickListener(null);
    edtHeightView = null;
    rlBottomLeftView.setOnClickListener(null);
    rlBottomLeftView = null;
    rlBottomRightView.setOnClickListener(null);
    rlBottomRightView = null;
    tvChackResultView.setOnClickListener(null);
    tvChackResultView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    rlBottomCenterView.setOnClickListener(null);
    rlBottomCenterView = null;
  }
}
