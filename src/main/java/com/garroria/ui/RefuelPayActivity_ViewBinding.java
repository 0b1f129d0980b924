/*
 * Attaches the refuel-payment screen's views to fields of the target activity and detaches them
 * again. The constructor resolves each view by id under source and stores it straight into the
 * target. These views cover the shared header views, the amount input, a recycler list, two
 * checkbox-and-row pairs, the coupon row, the total and a submit container. unbind reverses this
 * by nulling each field it set and then its own target reference, so it can run only once per
 * binding.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * T lets the same binding serve the activity type or any subclass of it, with fields reached
 * through that type.
 */
public class RefuelPayActivity_ViewBinding<T extends RefuelPayActivity> implements Unbinder {
  protected T target;

  /**
   * UiThread marks that construction touches views and belongs on the main thread.
   */
  @UiThread
  public RefuelPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The first seven lookups are the same header set bound in the other screens' bindings. Each
    // one throws if its id is absent or the view is not the requested class, and the quoted string
    // is the field name reported in that failure.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.refuelEt = Utils.findRequiredViewAsType(source, R.id.refuel_et, "field 'refuelEt'", EditText.class);
    target.refuelMoney = Utils.findRequiredViewAsType(source, R.id.refuel_money, "field 'refuelMoney'", TextView.class);
    target.refuelRv = Utils.findRequiredViewAsType(source, R.id.refuel_rv, "field 'refuelRv'", RecyclerView.class);
    target.refuelIv = Utils.findRequiredViewAsType(source, R.id.refuel_iv, "field 'refuelIv'", ImageView.class);
    target.refuelHint2 = Utils.findRequiredViewAsType(source, R.id.refuel_hint2, "field 'refuelHint2'", TextView.class);
    target.refuelHint3 = Utils.findRequiredViewAsType(source, R.id.refuel_hint3, "field 'refuelHint3'", TextView.class);
    target.refuelExpand = Utils.findRequiredViewAsType(source, R.id.refuel_expand, "field 'refuelExpand'", LinearLayout.class);
    target.refuelAlCb = Utils.findRequiredViewAsType(source, R.id.refuel_alCb, "field 'refuelAlCb'", CheckBox.class);
    target.refuelAlLL = Utils.findRequiredViewAsType(source, R.id.refuel_alLL, "field 'refuelAlLL'", LinearLayout.class);
    target.refuelWxCb = Utils.findRequiredViewAsType(source, R.id.refuel_wxCb, "field 'refuelWxCb'", CheckBox.class);
    target.refuelWxLl = Utils.findRequiredViewAsType(source, R.id.refuel_wxLl, "field 'refuelWxLl'", LinearLayout.class);
    target.refuelCouponTv = Utils.findRequiredViewAsType(source, R.id.refuel_couponTv, "field 'refuelCouponTv'", TextView.class);
    target.refuelCouponLl = Utils.findRequiredViewAsType(source, R.id.refuel_couponLl, "field 'refuelCouponLl'", LinearLayout.class);
    target.refuelTotal = Utils.findRequiredViewAsType(source, R.id.refuel_total, "field 'refuelTotal'", TextView.class);
    // The submit entry is bound as a LinearLayout, not a button, so the layout's refuel_submit
    // must be that class or the lookup throws.
    target.refuelSubmit = Utils.findRequiredViewAsType(source, R.id.refuel_submit, "field 'refuelSubmit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local once keeps the null check and the writes on the same object;
    // a null here means unbind already ran.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.refuelEt = null;
    target.refuelMoney = null;
    target.refuelRv = null;
    target.refuelIv = null;
    target.refuelHint2 = null;
    target.refuelHint3 = null;
    target.refuelExpand = null;
    target.refuelAlCb = null;
    target.refuelAlLL = null;
    target.refuelWxCb = null;
    target.refuelWxLl = null;
    target.refuelCouponTv = null;
    target.refuelCouponLl = null;
    target.refuelTotal = null;
    target.refuelSubmit = null;

    // Dropping the reference last makes any later unbind call throw rather than repeat the clears.
    this.target = null;
  }
}
