/*
 * Binds the FMS list screen's toolbar, list, error view and report view to the activity's fields.
 * Clicks on the error and report views go to onViewClicked, which tells them apart by view id. The
 * constructor keeps those two views so that unbind, callable once, can null the fields and detach
 * their listeners.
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

public class FMSActionScreenActivity_ViewBinding implements Unbinder {
  private FMSActionScreenActivity target;

  private View tvErrorView;
  private View tvChackReportView;

  public FMSActionScreenActivity_ViewBinding(FMSActionScreenActivity target) {
    // Searching from the decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FMSActionScreenActivity_ViewBinding(final FMSActionScreenActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recylerview = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_error, "field 'tvError' and method 'onViewClicked'");
    target.tvError = Utils.castView(view, com.torlevex.musen.R.id.tv_error, "field 'tvError'", TextView.class);
    tvErrorView = view;
    // Debouncing drops a repeat click that arrives before the first is handled, so one tap on the
    // error view starts one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_chack_report, "field 'tvChackReport' and method 'onViewClicked'");
    target.tvChackReport = Utils.castView(view, com.torlevex.musen.R.id.tv_chack_report, "field 'tvChackReport'", TextView.class);
    tvChackReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FMSActionScreenActivity target = this.target;
    // Nulling the target first makes any second unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.recylerview = null;
    target.tvError = null;
    target.tvChackReport = null;

    // Removing the listeners stops the views, through the captured activity, from keeping it
    // reachable.
    tvErrorView.setOnClickListener(null);
    tvErrorView = null;
    tvChackReportView.setOnClickListener(null);
    tvChackReportView = null;
  }
}
