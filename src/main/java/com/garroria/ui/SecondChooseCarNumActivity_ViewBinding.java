/*
 * Fills the fields of a SecondChooseCarNumActivity with views looked up by id from a root view,
 * and nulls them again on `unbind`. A missing id or a view of the wrong class makes the
 * constructor throw, and a second `unbind` throws because `target` is already cleared.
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

public class SecondChooseCarNumActivity_ViewBinding<T extends SecondChooseCarNumActivity> implements Unbinder {
  protected T target;

  /**
   * `refreshRv` must be a support-library RecyclerView in the layout, and `addcarLl` a
   * FrameLayout, for the type checks to pass.
   */
  @UiThread
  public SecondChooseCarNumActivity_ViewBinding(T target, View source) {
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
    // `target` is null only after an earlier `unbind`, so this guard rejects a repeated call.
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

    // Clearing `target` releases the activity and makes any later `unbind` fail at the guard.
    this.target = null;
  }
}
