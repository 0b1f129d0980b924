/*
 * Copies the views of an AddCarListActivity layout into that activity's fields and later clears
 * them. The constructor looks up each view by id inside the given source view, casts it to the
 * field's declared type, and stores it on the target. unbind then nulls every one of those fields
 * and drops the binding's own reference, so it can succeed only once per binding.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.CarNumberView;
import com.garroria.utils.view.MyKeyboardView;

public class AddCarListActivity_ViewBinding<T extends AddCarListActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means this binding has already been
   * released.
   */
  protected T target;

  /**
   * Each lookup is required, so ButterKnife throws as soon as one id is missing from source or its
   * view is not of the requested class, and the fields after it stay unset.
   */
  @UiThread
  public AddCarListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // The plate-number input uses the app's own CarNumberView class, so the layout must declare
    // that exact view type for the cast to succeed.
    target.addCarNumber = Utils.findRequiredViewAsType(source, R.id.add_carNumber, "field 'addCarNumber'", CarNumberView.class);
    target.addcarlistIv = Utils.findRequiredViewAsType(source, R.id.addcarlist_iv, "field 'addcarlistIv'", ImageView.class);
    target.addcarlistLl = Utils.findRequiredViewAsType(source, R.id.addcarlist_ll, "field 'addcarlistLl'", LinearLayout.class);
    target.addCarcardBt = Utils.findRequiredViewAsType(source, R.id.add_carcard_bt, "field 'addCarcardBt'", TextView.class);
    // The custom keyboard is bound like any other view; the activity reaches it only through this
    // field.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyboardView.class);
    target.activityAddCarCard = Utils.findRequiredViewAsType(source, R.id.activity_add_car_card, "field 'activityAddCarCard'", FrameLayout.class);
    target.addcarHint = Utils.findRequiredViewAsType(source, R.id.addcar_hint, "field 'addcarHint'", TextView.class);
    target.addcarEtRl = Utils.findRequiredViewAsType(source, R.id.addcar_etRl, "field 'addcarEtRl'", RelativeLayout.class);
    target.addcarDefineLl = Utils.findRequiredViewAsType(source, R.id.addcar_defineLl, "field 'addcarDefineLl'", LinearLayout.class);
    target.addcarCv = Utils.findRequiredViewAsType(source, R.id.addcar_cv, "field 'addcarCv'", CardView.class);
    target.addcar_visibleTv = Utils.findRequiredViewAsType(source, R.id.addcar_visibleTv, "field 'addcar_visibleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.addCarNumber = null;
    target.addcarlistIv = null;
    target.addcarlistLl = null;
    target.addCarcardBt = null;
    target.keyboardView = null;
    target.activityAddCarCard = null;
    target.addcarHint = null;
    target.addcarEtRl = null;
    target.addcarDefineLl = null;
    target.addcarCv = null;
    target.addcar_visibleTv = null;

    // Dropping the reference lets the activity be collected even if this binding object outlives
    // it.
    this.target = null;
  }
}
