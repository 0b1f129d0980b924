/*
 * Wires twelve views of a PayMentActivity layout into that activity's fields: six shared title-bar
 * views plus the payment rows. The constructor resolves each id under source and casts it to the
 * listed class. It stops with an error at the first view that is missing or of another type.
 * unbind() then nulls every field it set and clears target, so a binding is unbound at most once.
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

public class PayMentActivity_ViewBinding<T extends PayMentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayMentActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each quoted string names the target field and only appears in the error message when that
    // lookup fails. Keep it in step with the field name if the field is renamed.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // By their names, the payment views come as icon and LinearLayout pairs. The binding only
    // checks that each id exists with the stated class, not how the views are nested in the
    // layout.
    target.paymentFigerIv = Utils.findRequiredViewAsType(source, R.id.payment_figerIv, "field 'paymentFigerIv'", ImageView.class);
    target.paymentFiger = Utils.findRequiredViewAsType(source, R.id.payment_figer, "field 'paymentFiger'", LinearLayout.class);
    target.paymentPassTv = Utils.findRequiredViewAsType(source, R.id.payment_passTv, "field 'paymentPassTv'", TextView.class);
    target.paymentLl = Utils.findRequiredViewAsType(source, R.id.payment_ll, "field 'paymentLl'", LinearLayout.class);
    target.paymentBalanceIv = Utils.findRequiredViewAsType(source, R.id.payment_balanceIv, "field 'paymentBalanceIv'", ImageView.class);
    target.paymentBalanceLl = Utils.findRequiredViewAsType(source, R.id.payment_balanceLl, "field 'paymentBalanceLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a repeat unbind(), because the first call leaves target null. The
    // IllegalStateException makes a double unbind visible rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.paymentFigerIv = null;
    target.paymentFiger = null;
    target.paymentPassTv = null;
    target.paymentLl = null;
    target.paymentBalanceIv = null;
    target.paymentBalanceLl = null;

    this.target = null;
  }
}
