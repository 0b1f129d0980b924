/*
 * Binds the views of a ChangePhoneActivity layout to that activity's fields, then releases them.
 * The constructor looks up each view by id in the given source view through
 * Utils.findRequiredViewAsType and stores it in the matching field of target. That lookup throws
 * if an id is missing or its view has another type. unbind nulls the same fields and then drops
 * the target reference, so the binding holds the activity between construction and one unbind
 * call.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class ChangePhoneActivity_ViewBinding<T extends ChangePhoneActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup searches the source view passed in, not the target, so source must be the
    // inflated root that contains all twelve ids.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.chagephoneImg = Utils.findRequiredViewAsType(source, R.id.chagephone_img, "field 'chagephoneImg'", ImageView.class);
    target.changephoneName = Utils.findRequiredViewAsType(source, R.id.changephone_name, "field 'changephoneName'", TextView.class);
    target.changephonePhone = Utils.findRequiredViewAsType(source, R.id.changephone_phone, "field 'changephonePhone'", TextView.class);
    target.changephoneHint = Utils.findRequiredViewAsType(source, R.id.changephone_hint, "field 'changephoneHint'", TextView.class);
    target.changephoneHint1 = Utils.findRequiredViewAsType(source, R.id.changephone_hint1, "field 'changephoneHint1'", TextView.class);
    target.changephoneChange = Utils.findRequiredViewAsType(source, R.id.changephone_change, "field 'changephoneChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.chagephoneImg = null;
    target.changephoneName = null;
    target.changephonePhone = null;
    target.changephoneHint = null;
    target.changephoneHint1 = null;
    target.changephoneChange = null;

    // Cleared only after the fields, so the check above rejects any later call.
    this.target = null;
  }
}
