/*
 * Connects OpenQuarterActivity's fifteen view fields to views looked up by id in a source view,
 * and later clears them. The constructor assigns every field at once, and unbind nulls each one
 * and then drops the target. The unbinder is single use: after unbind, target is null and a second
 * unbind throws.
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

/**
 * The type parameter lets the binding fill the fields of OpenQuarterActivity or of any subclass.
 */
public class OpenQuarterActivity_ViewBinding<T extends OpenQuarterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OpenQuarterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent or the view has another type; the
    // quoted field name goes into that error message.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.openquarterBrowse = Utils.findRequiredViewAsType(source, R.id.openquarter_browse, "field 'openquarterBrowse'", TextView.class);
    target.openquarterHint1 = Utils.findRequiredViewAsType(source, R.id.openquarter_hint1, "field 'openquarterHint1'", TextView.class);
    target.openquarterCarnum = Utils.findRequiredViewAsType(source, R.id.openquarter_carnum, "field 'openquarterCarnum'", TextView.class);
    target.openquarterHint2 = Utils.findRequiredViewAsType(source, R.id.openquarter_hint2, "field 'openquarterHint2'", TextView.class);
    target.openquarterStop = Utils.findRequiredViewAsType(source, R.id.openquarter_stop, "field 'openquarterStop'", LinearLayout.class);
    target.openquarterCar = Utils.findRequiredViewAsType(source, R.id.openquarter_car, "field 'openquarterCar'", LinearLayout.class);
    target.openquarterPorperty = Utils.findRequiredViewAsType(source, R.id.openquarter_porperty, "field 'openquarterPorperty'", LinearLayout.class);
    target.openquarterKarma = Utils.findRequiredViewAsType(source, R.id.openquarter_karma, "field 'openquarterKarma'", LinearLayout.class);
    target.activityApplyPlot = Utils.findRequiredViewAsType(source, R.id.activity_apply_plot, "field 'activityApplyPlot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise run over a target that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.openquarterBrowse = null;
    target.openquarterHint1 = null;
    target.openquarterCarnum = null;
    target.openquarterHint2 = null;
    target.openquarterStop = null;
    target.openquarterCar = null;
    target.openquarterPorperty = null;
    target.openquarterKarma = null;
    target.activityApplyPlot = null;

    // Dropping the reference marks the binding as spent and lets the check above detect a repeated
    // call.
    this.target = null;
  }
}
