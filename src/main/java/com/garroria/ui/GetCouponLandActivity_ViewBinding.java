/*
 * Fills GetCouponLandActivity's nine @BindView fields from a source view and clears them again.
 * The constructor looks up each id with Utils.findRequiredViewAsType, which fails for a missing or
 * wrongly typed view and names the field in its message. unbind nulls the same fields and then the
 * target, so one binding can be released only once.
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

public class GetCouponLandActivity_ViewBinding<T extends GetCouponLandActivity> implements Unbinder {
  /**
   * The activity being filled. It becomes null after unbind, and the next unbind call checks for
   * that.
   */
  protected T target;

  @UiThread
  public GetCouponLandActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.getcouponConter = Utils.findRequiredViewAsType(source, R.id.getcoupon_conter, "field 'getcouponConter'", FrameLayout.class);
    target.getcouponLight = Utils.findRequiredViewAsType(source, R.id.getcoupon_light, "field 'getcouponLight'", ImageView.class);
    target.getcouponLl = Utils.findRequiredViewAsType(source, R.id.getcoupon_ll, "field 'getcouponLl'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.getcouponConter = null;
    target.getcouponLight = null;
    target.getcouponLl = null;

    this.target = null;
  }
}
