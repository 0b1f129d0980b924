/*
 * Connects the views of BindCarNumActivity's layout to its fields and releases them again. The
 * constructor looks up each of the nine views by resource id, casts it to the field's type and
 * stores it on the target. unbind sets the same nine fields and its own target reference to null.
 * Each instance serves one bind, and unbind may be called only once.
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
import com.garroria.utils.view.CarNumberView;
import com.garroria.utils.view.MyKeyboardView;

public class BindCarNumActivity_ViewBinding<T extends BindCarNumActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BindCarNumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view has another type,
    // so a layout that drops one of these ids fails at bind time.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.bindcarnumCarnum = Utils.findRequiredViewAsType(source, R.id.bindcarnum_carnum, "field 'bindcarnumCarnum'", CarNumberView.class);
    target.bindcarnumSubmint = Utils.findRequiredViewAsType(source, R.id.bindcarnum_submint, "field 'bindcarnumSubmint'", TextView.class);
    target.bindcarnumKeyboard = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'bindcarnumKeyboard'", MyKeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.bindcarnumCarnum = null;
    target.bindcarnumSubmint = null;
    target.bindcarnumKeyboard = null;

    // Dropping the target reference lets the activity be collected and marks this binding as
    // cleared.
    this.target = null;
  }
}
