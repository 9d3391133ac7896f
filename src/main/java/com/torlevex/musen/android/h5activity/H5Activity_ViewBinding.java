/*
 * ButterKnife binding for H5Activity. The constructor assigns the four view fields from the given
 * root, which is the window's decor view when only the activity is passed. It keeps the back icon
 * in view2131231054 and attaches a debouncing listener that calls onViewClicked. unbind nulls the
 * fields and detaches that listener, and it throws if called twice.
 */
package com.torlevex.musen.android.h5activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torlevex.musen.R;

/**
 * Connects the layout views to H5Activity fields and routes iv_back clicks to onViewClicked().
 */
public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  private View view2131231054;

  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(final H5Activity target, View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.wbWebview = Utils.findRequiredViewAsType(source, R.id.wb_webview, "field 'wbWebview'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove the click listener from this same view.
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.wbWebview = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Detaching the listener means a late click can no longer reach a target whose fields are
    // already null.
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
  }
}
