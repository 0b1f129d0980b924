/*
 * Connects ChooseQuarterActivity's view fields to views in a layout and later releases them. The
 * constructor finds each id under source and assigns it to the matching field of target, checking
 * its type. unbind sets those same fields back to null and drops the target, so a second call
 * fails.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.garroria.R;
import com.garroria.utils.view.MyClearEt;

/**
 * The type parameter lets the same binding serve ChooseQuarterActivity and its subclasses.
 */
public class ChooseQuarterActivity_ViewBinding<T extends ChooseQuarterActivity> implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to detect a repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread. ButterKnife throws IllegalStateException if any id is missing under
   * source or has the wrong view type. The quoted field name appears only in that error message.
   */
  @UiThread
  public ChooseQuarterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Field names here must match the @BindView fields in the activity, which is why those fields
    // are package-visible rather than private.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.choosequarterEt = Utils.findRequiredViewAsType(source, R.id.choosequarter_et, "field 'choosequarterEt'", MyClearEt.class);
    target.choosequarterEtll = Utils.findRequiredViewAsType(source, R.id.choosequarter_etll, "field 'choosequarterEtll'", LinearLayout.class);
    target.choosequarterNo = Utils.findRequiredViewAsType(source, R.id.choosequarter_no, "field 'choosequarterNo'", TextView.class);
    target.choosequarterLl = Utils.findRequiredViewAsType(source, R.id.choosequarter_ll, "field 'choosequarterLl'", LinearLayout.class);
    target.choosequarterImg = Utils.findRequiredViewAsType(source, R.id.choosequarter_img, "field 'choosequarterImg'", ImageView.class);
    target.choosequarterLocation = Utils.findRequiredViewAsType(source, R.id.choosequarter_location, "field 'choosequarterLocation'", TextView.class);
    target.choosequarterRight = Utils.findRequiredViewAsType(source, R.id.choosequarter_right, "field 'choosequarterRight'", ImageView.class);
    target.choosequarterLine = Utils.findRequiredViewAsType(source, R.id.choosequarter_line, "field 'choosequarterLine'", LinearLayout.class);
    target.choosequarterTab = Utils.findRequiredViewAsType(source, R.id.choosequarter_tab, "field 'choosequarterTab'", CommonTabLayout.class);
    target.choosequarterVp = Utils.findRequiredViewAsType(source, R.id.choosequarter_vp, "field 'choosequarterVp'", ViewPager.class);
  }

  /**
   * Subclasses overriding this must call super so these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.choosequarterEt = null;
    target.choosequarterEtll = null;
    target.choosequarterNo = null;
    target.choosequarterLl = null;
    target.choosequarterImg = null;
    target.choosequarterLocation = null;
    target.choosequarterRight = null;
    target.choosequarterLine = null;
    target.choosequarterTab = null;
    target.choosequarterVp = null;

    // Clearing the target last makes any further unbind call hit the check above.
    this.target = null;
  }
}
