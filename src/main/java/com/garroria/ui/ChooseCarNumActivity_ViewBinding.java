/*
 * Connects ChooseCarNumActivity's view fields to the views in a layout and later detaches them.
 * The constructor looks up each view by id with its expected type, and unbind sets the same fields
 * back to null. Any binding has to be unbound before the activity's views go away, so the fields
 * do not keep stale views.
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
 * Binds to any subclass of the activity through the type parameter T.
 */
public class ChooseCarNumActivity_ViewBinding<T extends ChooseCarNumActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseCarNumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name goes into that error message.
    target.refreshRv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refreshRv'", RecyclerView.class);
    target.parkIv = Utils.findRequiredViewAsType(source, R.id.park_iv, "field 'parkIv'", ImageView.class);
    target.parkLl = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'parkLl'", LinearLayout.class);
    target.addcarLl = Utils.findRequiredViewAsType(source, R.id.addcar_ll, "field 'addcarLl'", FrameLayout.class);
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.refreshRv = null;
    target.parkIv = null;
    target.parkLl = null;
    target.addcarLl = null;
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonFl = null;

    // Clearing the reference marks the binding as used and lets the activity be garbage-collected.
    this.target = null;
  }
}
