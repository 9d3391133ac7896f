/*
 * Binds the layout's views to ZTPGH5Activity's fields and wires the back arrow's click to
 * onViewClicked. The constructor looks up each required view under the source view and stores it
 * on the target. It keeps the arrow view so that unbind can later detach its listener. unbind may
 * run only once: a second call throws because the target has already been cleared.
 */
package com.torlevex.musen.android.h5activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torlevex.musen.R;

public class ZTPGH5Activity_ViewBinding implements Unbinder {
  private ZTPGH5Activity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View view2131231054;

  public ZTPGH5Activity_ViewBinding(ZTPGH5Activity target) {
    // Uses the window's decor view as the root, so the activity must already have its content view
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ZTPGH5Activity_ViewBinding(final ZTPGH5Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time, not later.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.wbWebview = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'wbWebview'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231054 = view;
    // The debouncing listener stops a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rltitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rltitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ZTPGH5Activity target = this.target;
    // The target is cleared first, so any later call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.wbWebview = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rltitle = null;

    // Detaching the listener drops its reference to the activity.
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
  }
}
