/*
 * Connects the order-details screen's views to fields of the target activity and later detaches
 * them. The constructor looks up each view by its id inside source and writes it directly into the
 * matching target field, so those fields must be reachable from this package. unbind sets the same
 * fields back to null. The two calls pair up: construct once when the layout is in place, then
 * call unbind exactly once, because a second call finds the stored target cleared and throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class RefuelOrderDetailsActivity_ViewBinding<T extends RefuelOrderDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the marker that the
   * bindings are already gone.
   */
  protected T target;

  @UiThread
  public RefuelOrderDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes the call throw, and
    // the quoted text names the field in that error. A layout lacking any of these views therefore
    // fails here instead of leaving a null field.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.oilsType = Utils.findRequiredViewAsType(source, R.id.oils_type, "field 'oilsType'", TextView.class);
    target.oilsNum = Utils.findRequiredViewAsType(source, R.id.oils_num, "field 'oilsNum'", TextView.class);
    target.oilsMoney = Utils.findRequiredViewAsType(source, R.id.oils_money, "field 'oilsMoney'", TextView.class);
    target.couponMoney = Utils.findRequiredViewAsType(source, R.id.coupon_money, "field 'couponMoney'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, as CallSuper marks, or these fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.name = null;
    target.status = null;
    target.address = null;
    target.money = null;
    target.time = null;
    target.orderName = null;
    target.oilsType = null;
    target.oilsNum = null;
    target.oilsMoney = null;
    target.couponMoney = null;
    target.payMoney = null;
    target.payType = null;

    this.target = null;
  }
}
