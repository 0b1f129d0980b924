/*
 * Binds the views of a credit details layout, including a WebView, into a CreditDetailsActivity's
 * fields, and releases them on unbind. The constructor stores each looked-up view directly in the
 * activity. unbind nulls the same eleven fields and its own target, so a binder is good for one
 * unbind.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * Works for CreditDetailsActivity and its subclasses; the fields it assigns must be visible from
 * this package.
 */
public class CreditDetailsActivity_ViewBinding<T extends CreditDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread once the layout exists under source; an absent id, or a view of
   * the wrong class, raises an exception naming the field.
   */
  @UiThread
  public CreditDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // The WebView is required like the other views; a layout without credit_web cannot be bound.
    target.creditWeb = Utils.findRequiredViewAsType(source, R.id.credit_web, "field 'creditWeb'", WebView.class);
    target.creditImg = Utils.findRequiredViewAsType(source, R.id.credit_img, "field 'creditImg'", ImageView.class);
    target.creditSuccess = Utils.findRequiredViewAsType(source, R.id.credit_success, "field 'creditSuccess'", TextView.class);
    target.creditDis = Utils.findRequiredViewAsType(source, R.id.credit_dis, "field 'creditDis'", TextView.class);
    target.creditLl = Utils.findRequiredViewAsType(source, R.id.credit_ll, "field 'creditLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Second and later calls fail here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.creditWeb = null;
    target.creditImg = null;
    target.creditSuccess = null;
    target.creditDis = null;
    target.creditLl = null;

    // Drops the binder's reference to the activity, which the null check above relies on.
    this.target = null;
  }
}
