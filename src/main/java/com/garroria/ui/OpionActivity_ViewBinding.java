/*
 * Connects OpionActivity's ten view fields to views looked up by id in a source view, and later
 * clears them. The constructor fills every field at once, and unbind nulls each one and drops the
 * target. The unbinder works once: a second unbind throws because target is already null.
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
import com.garroria.utils.view.NoCopyEditText;

/**
 * Typed on T so that OpionActivity and its subclasses can use the same binding.
 */
public class OpionActivity_ViewBinding<T extends OpionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OpionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // Requires the view at opion_et to be a NoCopyEditText, because the activity's field has that
    // type; any other type makes the lookup throw.
    target.opionEt = Utils.findRequiredViewAsType(source, R.id.opion_et, "field 'opionEt'", NoCopyEditText.class);
    target.opionLl = Utils.findRequiredViewAsType(source, R.id.opion_ll, "field 'opionLl'", LinearLayout.class);
    target.opionTv = Utils.findRequiredViewAsType(source, R.id.opion_tv, "field 'opionTv'", TextView.class);
    target.opionSubmit = Utils.findRequiredViewAsType(source, R.id.opion_submit, "field 'opionSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running once the bindings have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.opionEt = null;
    target.opionLl = null;
    target.opionTv = null;
    target.opionSubmit = null;

    // Clearing target is what makes the check above throw on any later unbind call.
    this.target = null;
  }
}
