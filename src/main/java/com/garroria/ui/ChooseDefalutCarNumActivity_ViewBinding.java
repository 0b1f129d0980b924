/*
 * Connects the activity's view fields to views in its layout and later clears them. The
 * constructor looks up each id in source with Utils.findRequiredViewAsType, which fails with the
 * quoted field name if a view is missing or has the wrong type. unbind nulls the same nine fields
 * and then its own target.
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

public class ChooseDefalutCarNumActivity_ViewBinding<T extends ChooseDefalutCarNumActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseDefalutCarNumActivity_ViewBinding(T target, View source) {
    this.target = target;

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
    // Because target is set to null last in unbind, a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected while the activity object stays alive; any
    // later use of them throws NullPointerException.
    target.refreshRv = null;
    target.parkIv = null;
    target.parkLl = null;
    target.addcarLl = null;
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonFl = null;

    this.target = null;
  }
}
