/*
 * Binds sixteen view fields of ChangeForwardActivity from a source view and releases them in
 * unbind. Besides TextViews, ImageViews and LinearLayouts, two fields take the project's MyClearEt
 * type, so the layout must declare that class for their ids. unbind nulls each field the
 * constructor set, then target, and throws IllegalStateException if called again.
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
import com.garroria.utils.view.MyClearEt;

public class ChangeForwardActivity_ViewBinding<T extends ChangeForwardActivity> implements Unbinder {
  /**
   * Holds the activity until unbind, and is null afterwards.
   */
  protected T target;

  @UiThread
  public ChangeForwardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in order. Each throws IllegalStateException, naming the quoted field, when its
    // id is absent or the view has another class.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.changeforwardType = Utils.findRequiredViewAsType(source, R.id.changeforward_type, "field 'changeforwardType'", TextView.class);
    target.changeforwardLl = Utils.findRequiredViewAsType(source, R.id.changeforward_ll, "field 'changeforwardLl'", LinearLayout.class);
    target.changeforwardInfo = Utils.findRequiredViewAsType(source, R.id.changeforward_info, "field 'changeforwardInfo'", TextView.class);
    // The name and phone inputs are fetched as MyClearEt; a plain EditText at these ids would fail
    // the type check.
    target.changeforwardNameET = Utils.findRequiredViewAsType(source, R.id.changeforward_nameET, "field 'changeforwardNameET'", MyClearEt.class);
    target.changeforwardNameLL = Utils.findRequiredViewAsType(source, R.id.changeforward_nameLL, "field 'changeforwardNameLL'", LinearLayout.class);
    target.changeforwardPhoneET = Utils.findRequiredViewAsType(source, R.id.changeforward_phoneET, "field 'changeforwardPhoneET'", MyClearEt.class);
    target.changeforwardPhoneLL = Utils.findRequiredViewAsType(source, R.id.changeforward_phoneLL, "field 'changeforwardPhoneLL'", LinearLayout.class);
    target.changeforwardDefineIv = Utils.findRequiredViewAsType(source, R.id.changeforward_defineIv, "field 'changeforwardDefineIv'", ImageView.class);
    target.changeforwardDefineLl = Utils.findRequiredViewAsType(source, R.id.changeforward_defineLl, "field 'changeforwardDefineLl'", LinearLayout.class);
    target.changeforwardSubmit = Utils.findRequiredViewAsType(source, R.id.changeforward_submit, "field 'changeforwardSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same sixteen fields, in constructor order, so no view stays reachable through
    // target after unbind.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.changeforwardType = null;
    target.changeforwardLl = null;
    target.changeforwardInfo = null;
    target.changeforwardNameET = null;
    target.changeforwardNameLL = null;
    target.changeforwardPhoneET = null;
    target.changeforwardPhoneLL = null;
    target.changeforwardDefineIv = null;
    target.changeforwardDefineLl = null;
    target.changeforwardSubmit = null;

    // Nulling target last makes the guard above fire on a repeat call.
    this.target = null;
  }
}
