/*
 * Connects a SellPayDialog's view fields to the views found under a given layout root, and clears
 * them again on unbind. The constructor looks up each id under the source view, checks its class,
 * and stores the view straight into the target's field, so those fields must be reachable from
 * this package. unbind then nulls the same fields and drops the target. The two methods must list
 * the same fields, or a field missed in unbind keeps its view after unbinding. A second unbind
 * throws, because target is null after the first.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * The type parameter lets this binding serve subclasses of SellPayDialog, since every field is
 * written on T.
 */
public class SellPayDialog_ViewBinding<T extends SellPayDialog> implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind relies on this to detect a repeat call.
   */
  protected T target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws if an id is absent under source or
   * its view has a different class, so the layout must contain all 24 ids with these types; the
   * quoted string names the field in that error.
   */
  @UiThread
  public SellPayDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.payClose = Utils.findRequiredViewAsType(source, R.id.pay_close, "field 'payClose'", ImageView.class);
    target.payHint = Utils.findRequiredViewAsType(source, R.id.pay_hint, "field 'payHint'", TextView.class);
    target.purchaseLine = Utils.findRequiredViewAsType(source, R.id.purchase_line, "field 'purchaseLine'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payUnit = Utils.findRequiredViewAsType(source, R.id.pay_unit, "field 'payUnit'", TextView.class);
    target.payHint2 = Utils.findRequiredViewAsType(source, R.id.pay_hint2, "field 'payHint2'", TextView.class);
    target.payRight = Utils.findRequiredViewAsType(source, R.id.pay_right, "field 'payRight'", ImageView.class);
    target.payCoupon = Utils.findRequiredViewAsType(source, R.id.pay_coupon, "field 'payCoupon'", TextView.class);
    target.payLine = Utils.findRequiredViewAsType(source, R.id.pay_line, "field 'payLine'", TextView.class);
    // The Ye, Al and Wx groups each bind the same four parts: an icon, a label, a check box and
    // the LinearLayout that holds them.
    target.payYeIv = Utils.findRequiredViewAsType(source, R.id.pay_yeIv, "field 'payYeIv'", ImageView.class);
    target.payYeTv = Utils.findRequiredViewAsType(source, R.id.pay_yeTv, "field 'payYeTv'", TextView.class);
    target.payYeCb = Utils.findRequiredViewAsType(source, R.id.pay_yeCb, "field 'payYeCb'", CheckBox.class);
    target.payYeLl = Utils.findRequiredViewAsType(source, R.id.pay_yeLl, "field 'payYeLl'", LinearLayout.class);
    target.payAlIv = Utils.findRequiredViewAsType(source, R.id.pay_alIv, "field 'payAlIv'", ImageView.class);
    target.payAlTv = Utils.findRequiredViewAsType(source, R.id.pay_alTv, "field 'payAlTv'", TextView.class);
    target.payAlCb = Utils.findRequiredViewAsType(source, R.id.pay_alCb, "field 'payAlCb'", CheckBox.class);
    target.payAlLl = Utils.findRequiredViewAsType(source, R.id.pay_alLl, "field 'payAlLl'", LinearLayout.class);
    target.payWxIv = Utils.findRequiredViewAsType(source, R.id.pay_wxIv, "field 'payWxIv'", ImageView.class);
    target.payWxTv = Utils.findRequiredViewAsType(source, R.id.pay_wxTv, "field 'payWxTv'", TextView.class);
    target.payWxCb = Utils.findRequiredViewAsType(source, R.id.pay_wxCb, "field 'payWxCb'", CheckBox.class);
    target.payWxLl = Utils.findRequiredViewAsType(source, R.id.pay_wxLl, "field 'payWxLl'", LinearLayout.class);
    target.paySubmitTv = Utils.findRequiredViewAsType(source, R.id.pay_submitTv, "field 'paySubmitTv'", TextView.class);
    target.pay_carState = Utils.findRequiredViewAsType(source, R.id.pay_carState, "field 'pay_carState'", TextView.class);
    // ll must be a FrameLayout; a view with this id of any other class fails the type check.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the first call ends by setting target to null.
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
    target.payYeIv = null;
    target.payYeTv = null;
    target.payYeCb = null;
    target.payYeLl = null;
    target.payAlIv = null;
    target.payAlTv = null;
    target.payAlCb = null;
    target.payAlLl = null;
    target.payWxIv = null;
    target.payWxTv = null;
    target.payWxCb = null;
    target.payWxLl = null;
    target.paySubmitTv = null;
    target.pay_carState = null;
    target.ll = null;

    // Cleared last, after the fields, so the guard above fails on any later call.
    this.target = null;
  }
}
