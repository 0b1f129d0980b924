/*
 * Connects twelve views of BindPhoneActivity's layout to fields of the target activity and
 * releases them again. The constructor finds each view by id, casts it to the declared type and
 * assigns it directly, so those fields must not be private. unbind nulls the same twelve fields
 * and then the target reference. A binding is used once: it is constructed, then unbound at most
 * once.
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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent from source or the view is of another type, and the
    // message names the field.
    target.bindphoneClose = Utils.findRequiredViewAsType(source, R.id.bindphone_close, "field 'bindphoneClose'", ImageView.class);
    target.bindphoneHint = Utils.findRequiredViewAsType(source, R.id.bindphone_hint, "field 'bindphoneHint'", TextView.class);
    target.bindphoneHin2 = Utils.findRequiredViewAsType(source, R.id.bindphone_hin2, "field 'bindphoneHin2'", TextView.class);
    target.bindphonePhoneEt = Utils.findRequiredViewAsType(source, R.id.bindphone_phoneEt, "field 'bindphonePhoneEt'", MyClearEt.class);
    target.bindphonePhoneLL = Utils.findRequiredViewAsType(source, R.id.bindphone_phoneLL, "field 'bindphonePhoneLL'", LinearLayout.class);
    target.bindphoneLine = Utils.findRequiredViewAsType(source, R.id.bindphone_line, "field 'bindphoneLine'", TextView.class);
    target.loginImg = Utils.findRequiredViewAsType(source, R.id.login_img, "field 'loginImg'", ImageView.class);
    target.bindphoneCodeEt = Utils.findRequiredViewAsType(source, R.id.bindphone_codeEt, "field 'bindphoneCodeEt'", MyClearEt.class);
    target.loginCodeTv = Utils.findRequiredViewAsType(source, R.id.login_codeTv, "field 'loginCodeTv'", TextView.class);
    target.loginLine2 = Utils.findRequiredViewAsType(source, R.id.login_line2, "field 'loginLine2'", TextView.class);
    // bindphone_codecl is bound as a ConstraintLayout, so the layout must declare that type for
    // this id.
    target.bindphoneCodecl = Utils.findRequiredViewAsType(source, R.id.bindphone_codecl, "field 'bindphoneCodecl'", ConstraintLayout.class);
    // The submit view uses the bindcarnum_submint id, which BindCarNumActivity's binding also
    // requires, so both layouts must define it.
    target.bindcarnumSubmint = Utils.findRequiredViewAsType(source, R.id.bindcarnum_submint, "field 'bindcarnumSubmint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the fields are cleared throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bindphoneClose = null;
    target.bindphoneHint = null;
    target.bindphoneHin2 = null;
    target.bindphonePhoneEt = null;
    target.bindphonePhoneLL = null;
    target.bindphoneLine = null;
    target.loginImg = null;
    target.bindphoneCodeEt = null;
    target.loginCodeTv = null;
    target.loginLine2 = null;
    target.bindphoneCodecl = null;
    target.bindcarnumSubmint = null;

    // Clearing target last lets the activity be garbage collected and makes the check above fire
    // on a repeat call.
    this.target = null;
  }
}
