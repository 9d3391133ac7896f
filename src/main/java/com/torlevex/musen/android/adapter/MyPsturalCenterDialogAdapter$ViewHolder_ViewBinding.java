/*
 * Connects a MyPsturalCenterDialogAdapter.ViewHolder to its row by finding the tv_content TextView
 * in source and storing it in tvContent. unbind() nulls that field and the stored target, and a
 * second unbind() throws IllegalStateException.
 */
package com.torlevex.musen.android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torlevex.musen.R;

public class MyPsturalCenterDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPsturalCenterDialogAdapter.ViewHolder target;

  public MyPsturalCenterDialogAdapter$ViewHolder_ViewBinding(MyPsturalCenterDialogAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPsturalCenterDialogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
