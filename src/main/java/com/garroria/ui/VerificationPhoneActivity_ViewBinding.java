/*
 * Binds VerificationPhoneActivity's thirteen view fields to a layout and later clears them. The
 * constructor assigns the six common header views, then the payment views: two TextViews, three
 * MyClearEt inputs, the submit TextView and the enclosing LinearLayout. unbind nulls exactly the
 * same fields and then target, so it can run only once after construction. Adding a field to the
 * activity means adding it both here and in unbind.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.MyClearEt;

public class VerificationPhoneActivity_ViewBinding<T extends VerificationPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VerificationPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.paymentPhone = Utils.findRequiredViewAsType(source, R.id.payment_phone, "field 'paymentPhone'", TextView.class);
    target.paymentCode = Utils.findRequiredViewAsType(source, R.id.payment_code, "field 'paymentCode'", TextView.class);
    // These three inputs are requested as MyClearEt, so the layout must use that class for
    // payment_codeET, payment_passET and payment_newpassET.
    target.paymentCodeET = Utils.findRequiredViewAsType(source, R.id.payment_codeET, "field 'paymentCodeET'", MyClearEt.class);
    target.paymentPassET = Utils.findRequiredViewAsType(source, R.id.payment_passET, "field 'paymentPassET'", MyClearEt.class);
    target.paymentNewpassET = Utils.findRequiredViewAsType(source, R.id.payment_newpassET, "field 'paymentNewpassET'", MyClearEt.class);
    target.paymentSubmit = Utils.findRequiredViewAsType(source, R.id.payment_submit, "field 'paymentSubmit'", TextView.class);
    target.paymentAllLl = Utils.findRequiredViewAsType(source, R.id.payment_allLl, "field 'paymentAllLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws IllegalStateException because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.paymentPhone = null;
    target.paymentCode = null;
    target.paymentCodeET = null;
    target.paymentPassET = null;
    target.paymentNewpassET = null;
    target.paymentSubmit = null;
    target.paymentAllLl = null;

    // Dropping the target reference releases the activity after its views have been cleared.
    this.target = null;
  }
}
