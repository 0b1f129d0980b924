/*
 * Connects the views of an inflated coupon layout to the fields of a CouponActivity, and later
 * clears them. The constructor resolves each id under the given root view and writes the result
 * straight into the activity's fields. unbind sets those same fields back to null and drops its
 * own reference, so each binder can be unbound only once.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * The type parameter lets one binder serve CouponActivity or any subclass; it writes the fields
 * directly, which the language allows only because they are not private.
 */
public class CouponActivity_ViewBinding<T extends CouponActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  protected T target;

  /**
   * Must run on the main thread after the layout holding all nineteen ids is inflated under
   * source. Any id that is missing, or whose view is not of the requested class, stops binding
   * with an exception whose message quotes the field text passed in.
   */
  @UiThread
  public CouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.couponRv = Utils.findRequiredViewAsType(source, R.id.coupon_rv, "field 'couponRv'", RecyclerView.class);
    target.parkIv = Utils.findRequiredViewAsType(source, R.id.park_iv, "field 'parkIv'", ImageView.class);
    target.parkLl = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'parkLl'", LinearLayout.class);
    target.conponFl = Utils.findRequiredViewAsType(source, R.id.conpon_fl, "field 'conponFl'", FrameLayout.class);
    target.couponNo = Utils.findRequiredViewAsType(source, R.id.coupon_no, "field 'couponNo'", TextView.class);
    target.couponNocp = Utils.findRequiredViewAsType(source, R.id.coupon_nocp, "field 'couponNocp'", TextView.class);
    // couponLine is looked up without a class check, so any view type under coupon_line is
    // accepted.
    target.couponLine = Utils.findRequiredView(source, R.id.coupon_line, "field 'couponLine'");
    target.couponExplain = Utils.findRequiredViewAsType(source, R.id.coupon_explain, "field 'couponExplain'", TextView.class);
    target.couponNoll = Utils.findRequiredViewAsType(source, R.id.coupon_noll, "field 'couponNoll'", LinearLayout.class);
    target.couponCb = Utils.findRequiredViewAsType(source, R.id.coupon_cb, "field 'couponCb'", TextView.class);
    target.couponSubmit = Utils.findRequiredViewAsType(source, R.id.coupon_submit, "field 'couponSubmit'", TextView.class);
    target.couponCl = Utils.findRequiredViewAsType(source, R.id.coupon_cl, "field 'couponCl'", ConstraintLayout.class);
    target.coupon_phone = Utils.findRequiredViewAsType(source, R.id.coupon_phone, "field 'coupon_phone'", TextView.class);
  }

  /**
   * Subclasses that override this must call it, because only this method nulls the fields declared
   * on CouponActivity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.couponRv = null;
    target.parkIv = null;
    target.parkLl = null;
    target.conponFl = null;
    target.couponNo = null;
    target.couponNocp = null;
    target.couponLine = null;
    target.couponExplain = null;
    target.couponNoll = null;
    target.couponCb = null;
    target.couponSubmit = null;
    target.couponCl = null;
    target.coupon_phone = null;

    // Releases the binder's hold on the activity and makes the check above fire on any later call.
    this.target = null;
  }
}
