/*
 * Links the eleven @BindView fields of a CreditActivity to views in its inflated layout, and
 * clears them again on unbind. The constructor writes each looked-up view directly into the
 * activity. unbind nulls the same fields and its own target, so it can run only once.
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

/**
 * Generic over CreditActivity so that subclasses reuse the binder; the fields it writes must not
 * be private.
 */
public class CreditActivity_ViewBinding<T extends CreditActivity> implements Unbinder {
  protected T target;

  /**
   * Call on the main thread with the inflated layout under source; a missing id, or a view of
   * another class, ends binding with an exception that names the field.
   */
  @UiThread
  public CreditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // credit_submit must be an ImageView here, matching the field type in CreditActivity.
    target.creditSubmit = Utils.findRequiredViewAsType(source, R.id.credit_submit, "field 'creditSubmit'", ImageView.class);
    target.creditCode = Utils.findRequiredViewAsType(source, R.id.credit_code, "field 'creditCode'", TextView.class);
    target.creditHit = Utils.findRequiredViewAsType(source, R.id.credit_hit, "field 'creditHit'", ImageView.class);
    target.creditRv = Utils.findRequiredViewAsType(source, R.id.credit_rv, "field 'creditRv'", RecyclerView.class);
    target.creditEmpty = Utils.findRequiredViewAsType(source, R.id.credit_empty, "field 'creditEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.creditSubmit = null;
    target.creditCode = null;
    target.creditHit = null;
    target.creditRv = null;
    target.creditEmpty = null;

    // Releases the activity and arms the check above for any later call.
    this.target = null;
  }
}
