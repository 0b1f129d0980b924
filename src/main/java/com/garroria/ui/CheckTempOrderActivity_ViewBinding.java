/*
 * Binds the views of a CheckTempOrderActivity layout to that activity's fields, then releases
 * them. The constructor looks up each of the thirteen views by id in the source view through
 * Utils.findRequiredViewAsType, which throws on a missing id or a view of another type. unbind
 * nulls the same fields and then the target reference, and it may run only once.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.MyClearEt;
import com.garroria.utils.view.MyKeyboardView;

public class CheckTempOrderActivity_ViewBinding<T extends CheckTempOrderActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; a null value marks the bindings as already
   * released.
   */
  protected T target;

  @UiThread
  public CheckTempOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // commonBack is bound as an ImageButton here, so the layout for this screen must declare that
    // type under common_back.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.tempEnengy = Utils.findRequiredViewAsType(source, R.id.temp_enengy, "field 'tempEnengy'", TextView.class);
    // checktempEt and keyboardView are looked up as the app's MyClearEt and MyKeyboardView
    // classes, so the layout must use those exact types under these ids.
    target.checktempEt = Utils.findRequiredViewAsType(source, R.id.checktemp_et, "field 'checktempEt'", MyClearEt.class);
    target.checktempSubmit = Utils.findRequiredViewAsType(source, R.id.checktemp_submit, "field 'checktempSubmit'", TextView.class);
    target.checktempRv = Utils.findRequiredViewAsType(source, R.id.checktemp_rv, "field 'checktempRv'", RecyclerView.class);
    target.park_ll = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'park_ll'", LinearLayout.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.tempEnengy = null;
    target.checktempEt = null;
    target.checktempSubmit = null;
    target.checktempRv = null;
    target.park_ll = null;
    target.keyboardView = null;

    // Cleared only after the fields, so the check above rejects any later call.
    this.target = null;
  }
}
