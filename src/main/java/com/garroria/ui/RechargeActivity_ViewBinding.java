/*
 * Binds the recharge screen's views onto a RechargeActivity and releases them again, in the way
 * the ButterKnife Unbinder contract expects. The constructor looks up each view by id in the given
 * root and stores it, cast to its widget type, in the matching field of the activity. unbind()
 * clears those fields and drops the activity reference, so a binding can be released only once.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind() sets it to null, which also marks the binding as
   * released.
   */
  protected T target;

  @UiThread
  public RechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails on a missing id or a wrong widget type, and the quoted field
    // description goes into that error message. A layout that lacks any of these ids therefore
    // fails here, not later at first use.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.rechargeTv = Utils.findRequiredViewAsType(source, R.id.recharge_tv, "field 'rechargeTv'", TextView.class);
    target.rechargeInputmoney = Utils.findRequiredViewAsType(source, R.id.recharge_inputmoney, "field 'rechargeInputmoney'", EditText.class);
    target.rechargeHint = Utils.findRequiredViewAsType(source, R.id.recharge_hint, "field 'rechargeHint'", TextView.class);
    target.rechargeRv = Utils.findRequiredViewAsType(source, R.id.recharge_rv, "field 'rechargeRv'", RecyclerView.class);
    target.payAlipayCk = Utils.findRequiredViewAsType(source, R.id.pay_alipay_ck, "field 'payAlipayCk'", CheckBox.class);
    target.payAlipayRl = Utils.findRequiredViewAsType(source, R.id.pay_alipay_rl, "field 'payAlipayRl'", LinearLayout.class);
    target.payWeixinCk = Utils.findRequiredViewAsType(source, R.id.pay_weixin_ck, "field 'payWeixinCk'", CheckBox.class);
    target.payWeixinRl = Utils.findRequiredViewAsType(source, R.id.pay_weixin_rl, "field 'payWeixinRl'", LinearLayout.class);
    target.payMethod = Utils.findRequiredViewAsType(source, R.id.pay_method, "field 'payMethod'", LinearLayout.class);
    target.rechargeBt = Utils.findRequiredViewAsType(source, R.id.recharge_bt, "field 'rechargeBt'", Button.class);
    target.activityRecharge = Utils.findRequiredViewAsType(source, R.id.activity_recharge, "field 'activityRecharge'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the activity from holding views after release, so every field set
    // in the constructor needs a matching line here.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.rechargeTv = null;
    target.rechargeInputmoney = null;
    target.rechargeHint = null;
    target.rechargeRv = null;
    target.payAlipayCk = null;
    target.payAlipayRl = null;
    target.payWeixinCk = null;
    target.payWeixinRl = null;
    target.payMethod = null;
    target.rechargeBt = null;
    target.activityRecharge = null;

    this.target = null;
  }
}
