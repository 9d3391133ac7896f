/*
 * Binds the layout's views to ZTPGZHFXH5Activity's fields and routes back-arrow clicks to
 * onViewClicked. The constructor finds each required view under the source view, assigns it to the
 * target, and keeps the arrow view in a field. unbind later uses that field to remove the listener
 * and nulls the target's view fields. unbind can run once, and a repeat call throws because the
 * target is already cleared.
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

public class ZTPGZHFXH5Activity_ViewBinding implements Unbinder {
  private ZTPGZHFXH5Activity target;

  /**
   * Retained so unbind can detach the click listener attached in the constructor.
   */
  private View view2131231054;

  public ZTPGZHFXH5Activity_ViewBinding(ZTPGZHFXH5Activity target) {
    // The decor view is the lookup root, so the activity's content view must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ZTPGZHFXH5Activity_ViewBinding(final ZTPGZHFXH5Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at bind time rather than surfacing later.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.wbWebview = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'wbWebview'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231054 = view;
    // The debouncing listener collapses rapid repeat taps into one onViewClicked call.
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
    ZTPGZHFXH5Activity target = this.target;
    // Clearing the target first makes any second unbind hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.wbWebview = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rltitle = null;

    // Removing the listener releases its hold on the activity.
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
  }
}
