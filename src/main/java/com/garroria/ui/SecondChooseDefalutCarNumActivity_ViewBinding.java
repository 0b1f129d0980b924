/*
 * Looks up nine views under a source view and stores them in the target activity's fields, then
 * clears them on unbind. The constructor uses Butter Knife's findRequiredViewAsType, which throws
 * when an id is missing or the view has another type, rather than leaving a field null. The target
 * reference is set once on construction and nulled on unbind, so each binding can be unbound only
 * once.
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

public class SecondChooseDefalutCarNumActivity_ViewBinding<T extends SecondChooseDefalutCarNumActivity> implements Unbinder {
  /**
   * Kept so unbind reaches the same activity; a null value marks the binding as already cleared.
   */
  protected T target;

  @UiThread
  public SecondChooseDefalutCarNumActivity_ViewBinding(T target, View source) {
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

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws here rather than doing nothing.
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

    // Drops the activity reference so the binding no longer holds it, and arms the check above.
    this.target = null;
  }
}
