/*
 * Connects FitnessTestListActivity's fields to the views in its layout and routes taps on the
 * report text to onViewClicked. The constructor fills each field by id from the given root view.
 * unbind clears those fields and the one listener this class installed. The one-argument
 * constructor uses the activity window's decor view as that root.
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

public class FitnessTestListActivity_ViewBinding implements Unbinder {
  private FitnessTestListActivity target;

  /**
   * Holds the report view so that unbind can still remove its click listener after the field is
   * cleared.
   */
  private View view7f0802e0;

  public FitnessTestListActivity_ViewBinding(FitnessTestListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FitnessTestListActivity_ViewBinding(final FitnessTestListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view has another type,
    // so the layout and the field types must agree.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_chack_report, "field 'tvChackReport' and method 'onViewClicked'");
    target.tvChackReport = Utils.castView(view, com.torlevex.musen.R.id.tv_chack_report, "field 'tvChackReport'", TextView.class);
    view7f0802e0 = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FitnessTestListActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.tvChackReport = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.recyclerView = null;

    view7f0802e0.setOnClickListener(null);
    view7f0802e0 = null;
  }
}
