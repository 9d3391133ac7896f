/*
 * Connects a HorizontalRecAdapter_fms_test_new.ViewHolder to an inflated row. The constructor
 * looks up each of six views by id in source and stores it, typed, in the holder's fields, and
 * unbind() clears them again. Utils.findRequiredViewAsType fails when a view is absent or has
 * another type, and its message names the quoted field.
 */
package com.torlevex.musen.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlevex.musen.R;

public class HorizontalRecAdapter_fms_test_new$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalRecAdapter_fms_test_new.ViewHolder target;

  public HorizontalRecAdapter_fms_test_new$ViewHolder_ViewBinding(HorizontalRecAdapter_fms_test_new.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivMengban = Utils.findRequiredViewAsType(source, R.id.iv_mengban, "field 'ivMengban'", ImageView.class);
    target.isPlay = Utils.findRequiredViewAsType(source, R.id.is_play, "field 'isPlay'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HorizontalRecAdapter_fms_test_new.ViewHolder target = this.target;
    // Unbinding works only once: the target is dropped first, so a second call throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.ivMengban = null;
    target.isPlay = null;
    target.tvTime = null;
    target.ivDelete = null;
    target.rlView = null;
  }
}
