/*
 * Binds the six views of a TelecomDialog from a layout root and clears them on unbind. The
 * constructor looks up each id with a type check, and unbind nulls every field and then drops the
 * target, so a second unbind throws.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class TelecomDialog_ViewBinding<T extends TelecomDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TelecomDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.telecomStart = Utils.findRequiredViewAsType(source, R.id.telecom_start, "field 'telecomStart'", TextView.class);
    target.telecomScore = Utils.findRequiredViewAsType(source, R.id.telecom_score, "field 'telecomScore'", TextView.class);
    target.telecomNum = Utils.findRequiredViewAsType(source, R.id.telecom_num, "field 'telecomNum'", TextView.class);
    target.telecomCancle = Utils.findRequiredViewAsType(source, R.id.telecom_cancle, "field 'telecomCancle'", TextView.class);
    target.telecomSubmit = Utils.findRequiredViewAsType(source, R.id.telecom_submit, "field 'telecomSubmit'", TextView.class);
    // telecom_line is taken as a plain View, so only its presence is checked, not its class.
    target.telecom_line = Utils.findRequiredView(source, R.id.telecom_line, "field 'telecom_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.telecomStart = null;
    target.telecomScore = null;
    target.telecomNum = null;
    target.telecomCancle = null;
    target.telecomSubmit = null;
    target.telecom_line = null;

    this.target = null;
  }
}
