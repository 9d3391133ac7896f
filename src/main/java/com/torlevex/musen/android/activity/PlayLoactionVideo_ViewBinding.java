/*
 * Binds the activity's videoPlayer field to the view with id videoPlayer, which must exist and be
 * a NormalVideoControl, and nulls it again on unbind.
 */
package com.torlevex.musen.android.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlevex.musen.R;
import com.torlevex.musen.lvy.widget.NormalVideoControl;

public class PlayLoactionVideo_ViewBinding implements Unbinder {
  private PlayLoactionVideo target;

  public PlayLoactionVideo_ViewBinding(PlayLoactionVideo target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PlayLoactionVideo_ViewBinding(PlayLoactionVideo target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", NormalVideoControl.class);
  }

  @Override
  public void unbind() {
    PlayLoactionVideo target = this.target;
    // target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
  }
}
