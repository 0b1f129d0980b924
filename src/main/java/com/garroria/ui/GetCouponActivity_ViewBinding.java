/*
 * Binds GetCouponActivity's header and scanner-screen view fields to the views under a source
 * view, and clears them on unbind. The constructor fills nine fields through required lookups,
 * each of which throws if its id is missing or its view is of another type. unbind nulls those
 * fields and the target, and a second unbind throws.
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

public class GetCouponActivity_ViewBinding<T extends GetCouponActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread, and target must not be null because its fields are written
   * directly.
   */
  @UiThread
  public GetCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // This container's view must be a FrameLayout in the layout to match the field type; the
    // activity later places the scanning fragment into it.
    target.getcouponConter = Utils.findRequiredViewAsType(source, R.id.getcoupon_conter, "field 'getcouponConter'", FrameLayout.class);
    target.getcouponLight = Utils.findRequiredViewAsType(source, R.id.getcoupon_light, "field 'getcouponLight'", ImageView.class);
    target.getcouponLl = Utils.findRequiredViewAsType(source, R.id.getcoupon_ll, "field 'getcouponLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind instead of ignoring it.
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

    // The target is nulled last, so any later unbind hits the guard above.
    this.target = null;
  }
}
