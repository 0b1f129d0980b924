/*
 * Connects LocalRefuelPayActivity's view fields to the views of an inflated layout and later
 * releases them. The constructor looks up each view by id in source and stores it on the target.
 * unbind nulls the same fields and then the target reference, so calling unbind a second time
 * throws.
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

import com.flyco.tablayout.CommonTabLayout;
import com.garroria.R;

public class LocalRefuelPayActivity_ViewBinding<T extends LocalRefuelPayActivity> implements Unbinder {
  /**
   * This is the activity being bound. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public LocalRefuelPayActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // The tab view in the layout must be a CommonTabLayout from the com.flyco.tablayout library,
    // or the lookup fails.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.numRv = Utils.findRequiredViewAsType(source, R.id.numRv, "field 'numRv'", RecyclerView.class);
    target.refuelEt = Utils.findRequiredViewAsType(source, R.id.refuel_et, "field 'refuelEt'", EditText.class);
    target.refuelMoney = Utils.findRequiredViewAsType(source, R.id.refuel_money, "field 'refuelMoney'", TextView.class);
    target.refuelRv = Utils.findRequiredViewAsType(source, R.id.refuel_rv, "field 'refuelRv'", RecyclerView.class);
    target.refuelAlCb = Utils.findRequiredViewAsType(source, R.id.refuel_alCb, "field 'refuelAlCb'", CheckBox.class);
    target.refuelAlLL = Utils.findRequiredViewAsType(source, R.id.refuel_alLL, "field 'refuelAlLL'", LinearLayout.class);
    target.refuelWxCb = Utils.findRequiredViewAsType(source, R.id.refuel_wxCb, "field 'refuelWxCb'", CheckBox.class);
    target.refuelWxLl = Utils.findRequiredViewAsType(source, R.id.refuel_wxLl, "field 'refuelWxLl'", LinearLayout.class);
    target.refuelCouponTv = Utils.findRequiredViewAsType(source, R.id.refuel_couponTv, "field 'refuelCouponTv'", TextView.class);
    target.refuelCouponLl = Utils.findRequiredViewAsType(source, R.id.refuel_couponLl, "field 'refuelCouponLl'", LinearLayout.class);
    target.refuelTotal = Utils.findRequiredViewAsType(source, R.id.refuel_total, "field 'refuelTotal'", TextView.class);
    target.refuelSubmit = Utils.findRequiredViewAsType(source, R.id.refuel_submit, "field 'refuelSubmit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views it was bound to.
    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.tab = null;
    target.numRv = null;
    target.refuelEt = null;
    target.refuelMoney = null;
    target.refuelRv = null;
    target.refuelAlCb = null;
    target.refuelAlLL = null;
    target.refuelWxCb = null;
    target.refuelWxLl = null;
    target.refuelCouponTv = null;
    target.refuelCouponLl = null;
    target.refuelTotal = null;
    target.refuelSubmit = null;

    // Clearing target arms the check above for any later call.
    this.target = null;
  }
}
