/*
 * Connects a ChangeNameActivity to its layout. The constructor looks up each of the nine views by
 * id inside the given source view, checks its type and stores it in the matching field. unbind
 * sets those fields back to null. ChangeNameActivity.onCreate reaches the constructor through
 * ButterKnife.bind(this).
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

/**
 * Holds the activity only between construction and unbind; after unbind, target is null.
 */
public class ChangeNameActivity_ViewBinding<T extends ChangeNameActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeNameActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, findRequiredViewAsType throws an error
    // that names the field, so a layout mismatch shows up at bind time.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.chagenameEt = Utils.findRequiredViewAsType(source, R.id.chagename_et, "field 'chagenameEt'", MyClearEt.class);
    target.changeLl = Utils.findRequiredViewAsType(source, R.id.change_ll, "field 'changeLl'", LinearLayout.class);
    target.chagenameBtn = Utils.findRequiredViewAsType(source, R.id.chagename_btn, "field 'chagenameBtn'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.chagenameEt = null;
    target.changeLl = null;
    target.chagenameBtn = null;

    // Drops the reference so this binder no longer keeps the activity reachable.
    this.target = null;
  }
}
