/*
 * Connects EditUserActivity's view fields to the views of its layout and clears them again. The
 * constructor looks each id up in the given source view and assigns it to the matching field of
 * the target; unbind nulls those same fields and drops the target, so it succeeds only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T lets the binding serve EditUserActivity or a subclass; the target is held only between
 * construction and unbind.
 */
public class EditUserActivity_ViewBinding<T extends EditUserActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditUserActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", CircleImageView.class);
    target.edituserImg = Utils.findRequiredViewAsType(source, R.id.edituser_img, "field 'edituserImg'", LinearLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.edituserNick = Utils.findRequiredViewAsType(source, R.id.edituser_nick, "field 'edituserNick'", LinearLayout.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.edituserPhone = Utils.findRequiredViewAsType(source, R.id.edituser_phone, "field 'edituserPhone'", LinearLayout.class);
    target.userScann = Utils.findRequiredViewAsType(source, R.id.user_scann, "field 'userScann'", ImageView.class);
    target.edituserScann = Utils.findRequiredViewAsType(source, R.id.edituser_scann, "field 'edituserScann'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.userImg = null;
    target.edituserImg = null;
    target.userName = null;
    target.edituserNick = null;
    target.userPhone = null;
    target.edituserPhone = null;
    target.userScann = null;
    target.edituserScann = null;

    // Dropping the reference marks the binding as cleared and releases the activity.
    this.target = null;
  }
}
