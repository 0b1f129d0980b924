/*
 * Binds StraggDetailsActivity's twenty-three view fields from a layout and clears them, following
 * ButterKnife's Unbinder contract. The constructor looks up each id inside source and writes the
 * cast view into the target's field. unbind nulls the same fields and then drops target.
 * Construction must come before unbind, and unbind works only once: afterwards target is null and
 * a further call throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class StraggDetailsActivity_ViewBinding<T extends StraggDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind. Its null state is the only record that
   * unbinding has already happened.
   */
  protected T target;

  /**
   * Lookups run in a fixed order and the first failure throws. If the fifth id is missing, for
   * example, the first four fields stay assigned on target and the rest stay unset.
   */
  @UiThread
  public StraggDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view there is not of the given class. The
    // quoted string names the field in that message.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.straggdetailsImg = Utils.findRequiredViewAsType(source, R.id.straggdetails_img, "field 'straggdetailsImg'", ImageView.class);
    target.straggdetailsName = Utils.findRequiredViewAsType(source, R.id.straggdetails_name, "field 'straggdetailsName'", TextView.class);
    target.straggdetailsAddress = Utils.findRequiredViewAsType(source, R.id.straggdetails_address, "field 'straggdetailsAddress'", TextView.class);
    target.straggdetailsNo = Utils.findRequiredViewAsType(source, R.id.straggdetails_no, "field 'straggdetailsNo'", TextView.class);
    // This order differs from the field order in StraggDetailsActivity. Only the pairing matters,
    // because each assignment names its own field and id.
    target.straggCarnum = Utils.findRequiredViewAsType(source, R.id.stragg_carnum, "field 'straggCarnum'", TextView.class);
    target.straggDistance = Utils.findRequiredViewAsType(source, R.id.stragg_distance, "field 'straggDistance'", TextView.class);
    // Both ConstraintLayout ids must resolve to ConstraintLayout views, since the cast uses that
    // exact class.
    target.straggdetailsCl = Utils.findRequiredViewAsType(source, R.id.straggdetails_cl, "field 'straggdetailsCl'", ConstraintLayout.class);
    target.straggdetailsHint = Utils.findRequiredViewAsType(source, R.id.straggdetails_hint, "field 'straggdetailsHint'", TextView.class);
    target.straggdetailsTimeHint = Utils.findRequiredViewAsType(source, R.id.straggdetails_time_hint, "field 'straggdetailsTimeHint'", TextView.class);
    target.straggdetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.straggdetails_time_tv, "field 'straggdetailsTimeTv'", TextView.class);
    target.straggdetailsCycleHint = Utils.findRequiredViewAsType(source, R.id.straggdetails_cycle_hint, "field 'straggdetailsCycleHint'", TextView.class);
    target.straggdetailsCycleTv = Utils.findRequiredViewAsType(source, R.id.straggdetails_cycle_tv, "field 'straggdetailsCycleTv'", TextView.class);
    target.straggdetailsLocationHint = Utils.findRequiredViewAsType(source, R.id.straggdetails_location_hint, "field 'straggdetailsLocationHint'", TextView.class);
    target.straggdetailsLocationTv = Utils.findRequiredViewAsType(source, R.id.straggdetails_location_tv, "field 'straggdetailsLocationTv'", TextView.class);
    target.straggdetailsTimeCl = Utils.findRequiredViewAsType(source, R.id.straggdetails_timeCl, "field 'straggdetailsTimeCl'", ConstraintLayout.class);
    target.straggdetailsProductor = Utils.findRequiredViewAsType(source, R.id.straggdetails_productor, "field 'straggdetailsProductor'", TextView.class);
    // The list id is the same constant StraggActivity's binding uses, but each binding searches
    // only inside its own source view.
    target.straggRv = Utils.findRequiredViewAsType(source, R.id.stragg_rv, "field 'straggRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its view references, so the views can be collected
    // even while the activity stays alive.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.straggdetailsImg = null;
    target.straggdetailsName = null;
    target.straggdetailsAddress = null;
    target.straggdetailsNo = null;
    target.straggCarnum = null;
    target.straggDistance = null;
    target.straggdetailsCl = null;
    target.straggdetailsHint = null;
    target.straggdetailsTimeHint = null;
    target.straggdetailsTimeTv = null;
    target.straggdetailsCycleHint = null;
    target.straggdetailsCycleTv = null;
    target.straggdetailsLocationHint = null;
    target.straggdetailsLocationTv = null;
    target.straggdetailsTimeCl = null;
    target.straggdetailsProductor = null;
    target.straggRv = null;

    // Clearing target last releases the activity and arms the guard above.
    this.target = null;
  }
}
