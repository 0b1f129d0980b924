/*
 * Wires the wallet screen's widgets into fields of a WallteActivity instance and later clears
 * them. The constructor looks up each id inside the given source view, casts it to the expected
 * widget class and stores it straight on the target's fields. unbind sets every one of those
 * fields back to null and then drops the target reference. The constructor must run first, and
 * unbind works only once per binding object.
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

/**
 * The activity must expose each bound field with at least package access, since this class assigns
 * them directly.
 */
public class WallteActivity_ViewBinding<T extends WallteActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WallteActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text only names the field in that error message.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.wallteBalance = Utils.findRequiredViewAsType(source, R.id.wallte_balance, "field 'wallteBalance'", TextView.class);
    target.wallteMoney = Utils.findRequiredViewAsType(source, R.id.wallte_money, "field 'wallteMoney'", TextView.class);
    target.wallteForword = Utils.findRequiredViewAsType(source, R.id.wallte_forword, "field 'wallteForword'", ImageView.class);
    target.wallteRecharge = Utils.findRequiredViewAsType(source, R.id.wallte_recharge, "field 'wallteRecharge'", ImageView.class);
    target.wallteFl = Utils.findRequiredViewAsType(source, R.id.wallte_fl, "field 'wallteFl'", FrameLayout.class);
    // These two are cast to FrameLayout despite the Ll suffix in their names, so the layout must
    // declare them as FrameLayout or a subclass, or binding fails.
    target.wallteGetCouponLl = Utils.findRequiredViewAsType(source, R.id.wallte_getCoupon_ll, "field 'wallteGetCouponLl'", FrameLayout.class);
    target.wallteUserCounponLl = Utils.findRequiredViewAsType(source, R.id.wallte_userCounponLl, "field 'wallteUserCounponLl'", FrameLayout.class);
    target.wallteCouponLL = Utils.findRequiredViewAsType(source, R.id.wallte_couponLL, "field 'wallteCouponLL'", LinearLayout.class);
    target.wallteForwordmanager = Utils.findRequiredViewAsType(source, R.id.wallte_forwordmanager, "field 'wallteForwordmanager'", TextView.class);
    target.walltePass = Utils.findRequiredViewAsType(source, R.id.wallte_pass, "field 'walltePass'", TextView.class);
    target.wallteOpenpass = Utils.findRequiredViewAsType(source, R.id.wallte_openpass, "field 'wallteOpenpass'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.wallteInvoice = Utils.findRequiredViewAsType(source, R.id.wallte_invoice, "field 'wallteInvoice'", TextView.class);
    target.wallteCoupon = Utils.findRequiredViewAsType(source, R.id.wallte_coupon, "field 'wallteCoupon'", TextView.class);
    target.wallte_problem = Utils.findRequiredViewAsType(source, R.id.wallte_problem, "field 'wallte_problem'", TextView.class);
  }

  /**
   * Clears the same fields the constructor filled, so the activity keeps no references to views
   * once the screen is torn down.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second call finds null here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.wallteBalance = null;
    target.wallteMoney = null;
    target.wallteForword = null;
    target.wallteRecharge = null;
    target.wallteFl = null;
    target.wallteGetCouponLl = null;
    target.wallteUserCounponLl = null;
    target.wallteCouponLL = null;
    target.wallteForwordmanager = null;
    target.walltePass = null;
    target.wallteOpenpass = null;
    target.ll = null;
    target.wallteInvoice = null;
    target.wallteCoupon = null;
    target.wallte_problem = null;

    // Dropping the target makes this binding object single-use.
    this.target = null;
  }
}
