/*
 * Fills AboutUsActivity's eight bound view fields from its layout and clears them again on unbind.
 * The constructor must run before the activity uses these fields. After unbind the fields are null
 * and this binding cannot be unbound again.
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

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null to mark the binding as cleared.
   */
  protected T target;

  @UiThread
  public AboutUsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Any id missing under source, or a view of a different class, makes the lookup throw with the
    // quoted field name. Here common_back must be an ImageView in the layout.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.callServices = Utils.findRequiredViewAsType(source, R.id.call_services, "field 'callServices'", TextView.class);
    target.activityRelativeUs = Utils.findRequiredViewAsType(source, R.id.activity_relative_us, "field 'activityRelativeUs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.callServices = null;
    target.activityRelativeUs = null;

    this.target = null;
  }
}
