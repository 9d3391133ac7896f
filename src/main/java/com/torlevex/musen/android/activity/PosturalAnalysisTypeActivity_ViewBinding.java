/*
 * Binds PosturalAnalysisTypeActivity's toolbar, list and report button into its fields, and sends
 * taps on the report button to the activity's onClick method. Lookups happen in the constructor
 * against a root view, by default the window's decor view. unbind clears the fields and the
 * listener, and it may run only once.
 */
package com.torlevex.musen.android.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.R;

public class PosturalAnalysisTypeActivity_ViewBinding implements Unbinder {
  private PosturalAnalysisTypeActivity target;

  /**
   * Kept so unbind can detach the report button's listener after the activity field is nulled.
   */
  private View tvChackReportView;

  public PosturalAnalysisTypeActivity_ViewBinding(PosturalAnalysisTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosturalAnalysisTypeActivity_ViewBinding(final PosturalAnalysisTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Any required id that is missing or of the wrong type makes construction throw, with the
    // quoted field name in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_chack_report, "field 'tvChackReport' and method 'onClick'");
    target.tvChackReport = Utils.castView(view, com.torlevex.musen.R.id.tv_chack_report, "field 'tvChackReport'", TextView.class);
    tvChackReportView = view;
    // The debouncing listener swallows a repeat tap until clicks are re-enabled, so one burst of
    // taps opens the report page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recylerview = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.recylerview, "field 'recylerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PosturalAnalysisTypeActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.tvChackReport = null;
    target.recylerview = null;

    // Detaching the listener drops its captured reference to the activity.
    tvChackReportView.setOnClickListener(null);
    tvChackReportView = null;
  }
}
