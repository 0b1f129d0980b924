/*
 * Binds each view field of a NewPayDialog to the view with the matching id under a source view,
 * and clears those fields again on unbind. Utils.findRequiredViewAsType fails when an id is
 * missing or has the wrong type, and names the field in its message. The target reference marks
 * the binding as live, so unbind can succeed only once.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class NewPayDialog_ViewBinding<T extends NewPayDialog> implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public NewPayDialog_ViewBinding(T target, View source) {
    this.target = target;

    // All twelve fields are looked up eagerly, so any missing id fails the whole binding at
    // construction.
    target.payClose = Utils.findRequiredViewAsType(source, R.id.pay_close, "field 'payClose'", ImageView.class);
    target.payHint = Utils.findRequiredViewAsType(source, R.id.pay_hint, "field 'payHint'", TextView.class);
    target.purchaseLine = Utils.findRequiredViewAsType(source, R.id.purchase_line, "field 'purchaseLine'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payUnit = Utils.findRequiredViewAsType(source, R.id.pay_unit, "field 'payUnit'", TextView.class);
    target.payHint2 = Utils.findRequiredViewAsType(source, R.id.pay_hint2, "field 'payHint2'", TextView.class);
    target.payRight = Utils.findRequiredViewAsType(source, R.id.pay_right, "field 'payRight'", ImageView.class);
    target.payCoupon = Utils.findRequiredViewAsType(source, R.id.pay_coupon, "field 'payCoupon'", TextView.class);
    target.payLine = Utils.findRequiredViewAsType(source, R.id.pay_line, "field 'payLine'", TextView.class);
    target.pay_typeLL = Utils.findRequiredViewAsType(source, R.id.pay_typeLL, "field 'pay_typeLL'", LinearLayout.class);
    target.paySubmitTv = Utils.findRequiredViewAsType(source, R.id.pay_submitTv, "field 'paySubmitTv'", TextView.class);
    target.pay_carState = Utils.findRequiredViewAsType(source, R.id.pay_carState, "field 'pay_carState'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.payClose = null;
    target.payHint = null;
    target.purchaseLine = null;
    target.payMoney = null;
    target.payUnit = null;
    target.payHint2 = null;
    target.payRight = null;
    target.payCoupon = null;
    target.payLine = null;
    target.pay_typeLL = null;
    target.paySubmitTv = null;
    target.pay_carState = null;

    // Dropping the target releases the dialog and makes any later unbind() fail fast.
    this.target = null;
  }
}
