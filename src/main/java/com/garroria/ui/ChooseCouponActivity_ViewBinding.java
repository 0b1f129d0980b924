/*
 * Connects ChooseCouponActivity's @BindView fields to views in a layout and releases them again.
 * The constructor looks up each id in source and stores the view in the matching field of target.
 * unbind sets all those fields and its own target reference to null. Because target is cleared, a
 * second unbind call throws IllegalStateException.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class ChooseCouponActivity_ViewBinding<T extends ChooseCouponActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType fails with a message naming the field when the id is absent from source
   * or the view has another type. Every one of these ids must therefore be present in the layout.
   */
  @UiThread
  public ChooseCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.choosecouponCheck = Utils.findRequiredViewAsType(source, R.id.choosecoupon_check, "field 'choosecouponCheck'", ImageView.class);
    target.choosecouponNo = Utils.findRequiredViewAsType(source, R.id.choosecoupon_no, "field 'choosecouponNo'", LinearLayout.class);
    target.choosecouponRv = Utils.findRequiredViewAsType(source, R.id.choosecoupon_rv, "field 'choosecouponRv'", RecyclerView.class);
    target.choosecouponSubmit = Utils.findRequiredViewAsType(source, R.id.choosecoupon_submit, "field 'choosecouponSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.choosecouponCheck = null;
    target.choosecouponNo = null;
    target.choosecouponRv = null;
    target.choosecouponSubmit = null;

    // Clearing the reference lets the activity be collected and makes a repeated unbind
    // detectable.
    this.target = null;
  }
}
