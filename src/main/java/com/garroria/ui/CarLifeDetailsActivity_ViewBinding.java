/*
 * Connects the thirteen view fields of CarLifeDetailsActivity to views in a layout, and later
 * clears them. The constructor looks up each id inside source and writes the typed view straight
 * into the matching package-visible field of target. unbind sets the same fields back to null and
 * then drops target, so the bindings can be cleared only once. A later unbind finds target null
 * and throws IllegalStateException.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class CarLifeDetailsActivity_ViewBinding<T extends CarLifeDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already gone.
   */
  protected T target;

  @UiThread
  public CarLifeDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // missing from source or the view has another type. Fields are assigned in order, so a failure
    // partway leaves the earlier fields set on target.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.carlifedetailsIv = Utils.findRequiredViewAsType(source, R.id.carlifedetails_iv, "field 'carlifedetailsIv'", ImageView.class);
    target.carlifedetailsSpace = Utils.findRequiredViewAsType(source, R.id.carlifedetails_space, "field 'carlifedetailsSpace'", TextView.class);
    target.carlifedetailsFabIv = Utils.findRequiredViewAsType(source, R.id.carlifedetails_fabIv, "field 'carlifedetailsFabIv'", ImageView.class);
    target.carlifedetailsFabTV = Utils.findRequiredViewAsType(source, R.id.carlifedetails_fabTV, "field 'carlifedetailsFabTV'", TextView.class);
    target.carlifedetailsContentIv = Utils.findRequiredViewAsType(source, R.id.carlifedetails_contentIv, "field 'carlifedetailsContentIv'", ImageView.class);
    target.carlifedetailsContentTv = Utils.findRequiredViewAsType(source, R.id.carlifedetails_contentTv, "field 'carlifedetailsContentTv'", TextView.class);
    // The recycler is bound last; CarLifeDetailsActivity.initData reads it to attach its layout
    // manager and adapter.
    target.carlifedetailsRv = Utils.findRequiredViewAsType(source, R.id.carlifedetails_rv, "field 'carlifedetailsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the check and the clearing below act on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the views even while the activity object lives on. A new
    // @BindView field needs a matching line here and in the constructor.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.carlifedetailsIv = null;
    target.carlifedetailsSpace = null;
    target.carlifedetailsFabIv = null;
    target.carlifedetailsFabTV = null;
    target.carlifedetailsContentIv = null;
    target.carlifedetailsContentTv = null;
    target.carlifedetailsRv = null;

    // Clearing target last makes a second unbind fail at the check above.
    this.target = null;
  }
}
