/*
 * Connects every view of the purchase screen to its field on the target activity and releases them
 * in unbind. The constructor walks the ids in layout-group order: the shared common_* header, the
 * name, number and money texts, three hint/value pairs, the order view and its ConstraintLayout,
 * then the date, new-date and car rows, and finally submit. Each lookup is required, so any id
 * absent from the layout or bound to a widget of another type stops construction with an exception
 * naming the field. unbind reverses this by nulling the same fields and then the target, and a
 * second unbind throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class PurchaseStraggActivity_ViewBinding<T extends PurchaseStraggActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null doubles as the unbound flag.
   */
  protected T target;

  /**
   * Call on the UI thread with the inflated screen as source; the activity's ButterKnife.bind call
   * ends up constructing this class.
   */
  @UiThread
  public PurchaseStraggActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.purchasestraggName = Utils.findRequiredViewAsType(source, R.id.purchasestragg_name, "field 'purchasestraggName'", TextView.class);
    target.purchasestraggNum = Utils.findRequiredViewAsType(source, R.id.purchasestragg_num, "field 'purchasestraggNum'", TextView.class);
    target.purchasestraggMoney = Utils.findRequiredViewAsType(source, R.id.purchasestragg_money, "field 'purchasestraggMoney'", TextView.class);
    // Each hint TextView pairs with the value TextView after it; both halves are bound separately
    // and both must be present.
    target.straggdetailsTimeHint = Utils.findRequiredViewAsType(source, R.id.straggdetails_time_hint, "field 'straggdetailsTimeHint'", TextView.class);
    target.straggdetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.straggdetails_time_tv, "field 'straggdetailsTimeTv'", TextView.class);
    target.straggdetailsCycleHint = Utils.findRequiredViewAsType(source, R.id.straggdetails_cycle_hint, "field 'straggdetailsCycleHint'", TextView.class);
    target.straggdetailsCycleTv = Utils.findRequiredViewAsType(source, R.id.straggdetails_cycle_tv, "field 'straggdetailsCycleTv'", TextView.class);
    target.straggdetailsLocationHint = Utils.findRequiredViewAsType(source, R.id.straggdetails_location_hint, "field 'straggdetailsLocationHint'", TextView.class);
    target.straggdetailsLocationTv = Utils.findRequiredViewAsType(source, R.id.straggdetails_location_tv, "field 'straggdetailsLocationTv'", TextView.class);
    target.purchaseOrder = Utils.findRequiredViewAsType(source, R.id.purchase_order, "field 'purchaseOrder'", TextView.class);
    // The only ConstraintLayout bound here; the view at this id must be that support-library class
    // or a subclass.
    target.straggdetailsCl = Utils.findRequiredViewAsType(source, R.id.straggdetails_cl, "field 'straggdetailsCl'", ConstraintLayout.class);
    target.purchaseInfo = Utils.findRequiredViewAsType(source, R.id.purchase_info, "field 'purchaseInfo'", TextView.class);
    // The date, new-date and car rows each bind a TextView for their text and the LinearLayout
    // around it; the activity subscribes to clicks on the LinearLayout, not the TextView.
    target.purchaseDateTv = Utils.findRequiredViewAsType(source, R.id.purchase_date_tv, "field 'purchaseDateTv'", TextView.class);
    target.purchaseDate = Utils.findRequiredViewAsType(source, R.id.purchase_date, "field 'purchaseDate'", LinearLayout.class);
    target.purchaseNewdateTv = Utils.findRequiredViewAsType(source, R.id.purchase_newdate_tv, "field 'purchaseNewdateTv'", TextView.class);
    target.purchaseNewdate = Utils.findRequiredViewAsType(source, R.id.purchase_newdate, "field 'purchaseNewdate'", LinearLayout.class);
    target.purchaseCarTv = Utils.findRequiredViewAsType(source, R.id.purchase_car_tv, "field 'purchaseCarTv'", TextView.class);
    target.purchaseCar = Utils.findRequiredViewAsType(source, R.id.purchase_car, "field 'purchaseCar'", LinearLayout.class);
    // Bound as a plain TextView, yet the activity uses it as a button through its click
    // subscription.
    target.purchaseSubmit = Utils.findRequiredViewAsType(source, R.id.purchase_submit, "field 'purchaseSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind instead of nulling fields of an already released activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled in the same order they were bound, so the two lists can be compared line
    // by line when a view is added or removed.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.purchasestraggName = null;
    target.purchasestraggNum = null;
    target.purchasestraggMoney = null;
    target.straggdetailsTimeHint = null;
    target.straggdetailsTimeTv = null;
    target.straggdetailsCycleHint = null;
    target.straggdetailsCycleTv = null;
    target.straggdetailsLocationHint = null;
    target.straggdetailsLocationTv = null;
    target.purchaseOrder = null;
    target.straggdetailsCl = null;
    target.purchaseInfo = null;
    target.purchaseDateTv = null;
    target.purchaseDate = null;
    target.purchaseNewdateTv = null;
    target.purchaseNewdate = null;
    target.purchaseCarTv = null;
    target.purchaseCar = null;
    target.purchaseSubmit = null;

    // Cleared last, after every field, so the check above trips on any later call.
    this.target = null;
  }
}
