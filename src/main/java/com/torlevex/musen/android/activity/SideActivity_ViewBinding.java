/*
 * Connects SideActivity's annotated fields and click handler to its layout, and undoes that in
 * unbind. The constructor looks up seven views by id under the source root and assigns each to its
 * field with a checked cast. toolbar_right_tv, tv_share_pvw and toolbar_right_img also get click
 * listeners that all call target.onViewClicked, which switches on the view id. Those three views
 * are stored separately so unbind can detach their listeners after the activity's fields are set
 * to null. The toolbar title id comes from the imported com.luck.picture.lib.R class, while every
 * other id is qualified with com.torlevex.musen.R.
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

public class SideActivity_ViewBinding implements Unbinder {
  private SideActivity target;

  private View toolbarRightTvView;

  private View tvSharePvwView;

  private View toolbarRightImgView;

  public SideActivity_ViewBinding(SideActivity target) {
    // The decor view as search root covers everything the activity's layout placed in the window.
    this(target, target.getWindow().getDecorView());
  }

  public SideActivity_ViewBinding(final SideActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // A missing id makes findRequiredView throw with the field and method named in the message, so
    // binding fails here at construction instead of later.
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, com.torlevex.musen.R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    toolbarRightTvView = view;
    // The debouncing listener filters out rapid repeat taps before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvtitle = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.tv_title, "field 'tvtitle'", TextView.class);
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.tv_share_pvw, "field 'tvSharePvw' and method 'onViewClicked'");
    target.tvSharePvw = Utils.castView(view, com.torlevex.musen.R.id.tv_share_pvw, "field 'tvSharePvw'", TextView.class);
    tvSharePvwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torlevex.musen.R.id.toolbar_right_img, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, com.torlevex.musen.R.id.toolbar_right_img, "field 'toolbarRightImg'", ImageView.class);
    toolbarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.torlevex.musen.R.id.recylerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SideActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views once the bindings
    // are released.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.tvtitle = null;
    target.tvSharePvw = null;
    target.toolbarRightImg = null;
    target.toolbar = null;
    target.recyclerView = null;

    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    tvSharePvwView.setOnClickListener(null);
    tvSharePvwView = null;
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
  }
}
