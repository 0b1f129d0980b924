/*
 * Connects SendCouponActivity's view fields to the views of its layout and later disconnects them.
 * The constructor looks up each required id in the source view and casts it to the field's type,
 * failing when a view is missing or has another type. unbind sets every field back to null and may
 * run only once.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class SendCouponActivity_ViewBinding<T extends SendCouponActivity> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  @UiThread
  public SendCouponActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent from the layout or
    // the view has another type.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.sendEt = Utils.findRequiredViewAsType(source, R.id.send_et, "field 'sendEt'", EditText.class);
    target.sendSubmit = Utils.findRequiredViewAsType(source, R.id.send_submit, "field 'sendSubmit'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.sendEt = null;
    target.sendSubmit = null;

    // Dropping the reference means this binder no longer points at the activity once unbinding is
    // done.
    this.target = null;
  }
}
