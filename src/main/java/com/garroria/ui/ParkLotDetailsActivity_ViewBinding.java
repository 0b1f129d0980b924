/*
 * Wires the views of the parking-lot details screen into fields of a ParkLotDetailsActivity and
 * later releases them. The constructor looks up each view by resource id within the supplied root
 * view, checks that it is of the expected class and assigns it to the matching activity field.
 * These include a header row, text fields for the lot's attributes and price, a list, a scroll
 * view and a bottom card. unbind() nulls each assigned field in turn and then clears its own
 * activity reference. It throws if it is called again after that.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.CustomRecyclerView;

/**
 * Bound as a generic type, so a subclass of ParkLotDetailsActivity can reuse this binding for its
 * inherited fields.
 */
public class ParkLotDetailsActivity_ViewBinding<T extends ParkLotDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind(). Its null state is what marks the
   * binding as finished.
   */
  protected T target;


  /**
   * Lookups run in the listed order. The first missing id, or the first view of the wrong class,
   * throws immediately, leaving any later fields unassigned. Because of the UiThread annotation,
   * this should run on the main thread.
   */
  @UiThread
  public ParkLotDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Here commonBack is checked as an ImageButton, which is stricter than the plain ImageView
    // check on the list screen. The details layout must therefore supply a view of at least that
    // class under common_back.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.parklotdetailsName = Utils.findRequiredViewAsType(source, R.id.parklotdetails_name, "field 'parklotdetailsName'", TextView.class);
    target.parklotdetailsIv = Utils.findRequiredViewAsType(source, R.id.parklotdetails_iv, "field 'parklotdetailsIv'", ImageView.class);
    target.parklotdetailsFloor = Utils.findRequiredViewAsType(source, R.id.parklotdetails_floor, "field 'parklotdetailsFloor'", TextView.class);
    target.parklotdetailsTotal = Utils.findRequiredViewAsType(source, R.id.parklotdetails_total, "field 'parklotdetailsTotal'", TextView.class);
    target.parklotdetailsCube = Utils.findRequiredViewAsType(source, R.id.parklotdetails_cube, "field 'parklotdetailsCube'", TextView.class);
    target.parklotdetailsHigh = Utils.findRequiredViewAsType(source, R.id.parklotdetails_high, "field 'parklotdetailsHigh'", TextView.class);
    target.parklotdetailsLl = Utils.findRequiredViewAsType(source, R.id.parklotdetails_ll, "field 'parklotdetailsLl'", LinearLayout.class);
    target.parklotdetailsPrice = Utils.findRequiredViewAsType(source, R.id.parklotdetails_price, "field 'parklotdetailsPrice'", TextView.class);
    target.parklotdetailsUnit = Utils.findRequiredViewAsType(source, R.id.parklotdetails_unit, "field 'parklotdetailsUnit'", TextView.class);
    target.parklotdetailsContainer = Utils.findRequiredViewAsType(source, R.id.parklotdetails_container, "field 'parklotdetailsContainer'", LinearLayout.class);
    // The layout must declare this list as CustomRecyclerView itself, or a subclass of it, or the
    // required lookup fails.
    target.parklotdetailsRv = Utils.findRequiredViewAsType(source, R.id.parklotdetails_rv, "field 'parklotdetailsRv'", CustomRecyclerView.class);
    target.parklotdetailsSv = Utils.findRequiredViewAsType(source, R.id.parklotdetails_sv, "field 'parklotdetailsSv'", ScrollView.class);
    target.parklotdetailsCarnum = Utils.findRequiredViewAsType(source, R.id.parklotdetails_carnum, "field 'parklotdetailsCarnum'", TextView.class);
    target.parklotdetailsAppoint = Utils.findRequiredViewAsType(source, R.id.parklotdetails_appoint, "field 'parklotdetailsAppoint'", TextView.class);
    target.parklotdetailsBottomll = Utils.findRequiredViewAsType(source, R.id.parklotdetails_bottomll, "field 'parklotdetailsBottomll'", CardView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }


  /**
   * Overrides in subclasses must call through to this method, or the fields set by the constructor
   * stay referenced.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double call: after the first unbind, target is null and any later call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled here. A field added to one method must
    // also be added to the other.
    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.parklotdetailsName = null;
    target.parklotdetailsIv = null;
    target.parklotdetailsFloor = null;
    target.parklotdetailsTotal = null;
    target.parklotdetailsCube = null;
    target.parklotdetailsHigh = null;
    target.parklotdetailsLl = null;
    target.parklotdetailsPrice = null;
    target.parklotdetailsUnit = null;
    target.parklotdetailsContainer = null;
    target.parklotdetailsRv = null;
    target.parklotdetailsSv = null;
    target.parklotdetailsCarnum = null;
    target.parklotdetailsAppoint = null;
    target.parklotdetailsBottomll = null;
    target.container = null;

    // Reset last, so a completed unbind is what makes any later call fail.
    this.target = null;
  }
}
