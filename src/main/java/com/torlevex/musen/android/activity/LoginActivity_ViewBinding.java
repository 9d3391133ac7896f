/*
 * Connects LoginActivity's fields to its layout views and sends taps on the login text to onClick
 * with the tapped view, which onClick's switch matches by id. unbind clears every field and the
 * listener, and throws if it runs a second time.
 */
package com.torlevex.musen.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlevex.musen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0802f9;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.edtAccount = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'edtAccount'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    // tv_login is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0802f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivlogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivlogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtAccount = null;
    target.edtPwd = null;
    target.tvLogin = null;
    target.ivlogo = null;

    // The stored view lets unbind detach the listener after the tvLogin field has already been set
    // to null.
    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
  }
}
