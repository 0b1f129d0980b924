/*
 * Connects LoginActivity's view fields to the views of an inflated layout and later releases them.
 * The constructor looks up each view by id and stores it on the target, and unbind nulls those
 * fields and then the target, so a second unbind throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.MyClearEt;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * This is the activity being bound. It is null after unbind, which lets a repeated unbind be
   * detected.
   */
  protected T target;

  @UiThread
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.loginClose = Utils.findRequiredViewAsType(source, R.id.login_close, "field 'loginClose'", ImageView.class);
    target.loginLogo = Utils.findRequiredViewAsType(source, R.id.login_logo, "field 'loginLogo'", ImageView.class);
    // loginPhoneEt and loginCodeEt must be MyClearEt instances in the layout, not just any input
    // view.
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phoneEt, "field 'loginPhoneEt'", MyClearEt.class);
    target.loginPhoneLL = Utils.findRequiredViewAsType(source, R.id.login_phoneLL, "field 'loginPhoneLL'", LinearLayout.class);
    target.loginLine = Utils.findRequiredViewAsType(source, R.id.login_line, "field 'loginLine'", TextView.class);
    target.loginImg = Utils.findRequiredViewAsType(source, R.id.login_img, "field 'loginImg'", ImageView.class);
    target.loginCodeEt = Utils.findRequiredViewAsType(source, R.id.login_codeEt, "field 'loginCodeEt'", MyClearEt.class);
    target.loginCodeTv = Utils.findRequiredViewAsType(source, R.id.login_codeTv, "field 'loginCodeTv'", TextView.class);
    target.loginLine2 = Utils.findRequiredViewAsType(source, R.id.login_line2, "field 'loginLine2'", TextView.class);
    target.loginCodecl = Utils.findRequiredViewAsType(source, R.id.login_codecl, "field 'loginCodecl'", ConstraintLayout.class);
    target.loginSubmit = Utils.findRequiredViewAsType(source, R.id.login_submit, "field 'loginSubmit'", TextView.class);
    target.login_wx = Utils.findRequiredViewAsType(source, R.id.login_wx, "field 'login_wx'", LinearLayout.class);
    target.login_al = Utils.findRequiredViewAsType(source, R.id.login_al, "field 'login_al'", LinearLayout.class);
    target.login_agreement = Utils.findRequiredViewAsType(source, R.id.login_agreement, "field 'login_agreement'", TextView.class);
    target.login_privacy = Utils.findRequiredViewAsType(source, R.id.login_privacy, "field 'login_privacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views it was bound to.
    target.loginClose = null;
    target.loginLogo = null;
    target.loginPhoneEt = null;
    target.loginPhoneLL = null;
    target.loginLine = null;
    target.loginImg = null;
    target.loginCodeEt = null;
    target.loginCodeTv = null;
    target.loginLine2 = null;
    target.loginCodecl = null;
    target.loginSubmit = null;
    target.login_wx = null;
    target.login_al = null;
    target.login_agreement = null;
    target.login_privacy = null;

    // Clearing target is what makes a later unbind throw.
    this.target = null;
  }
}
