/*
 * Binds fourteen views of a RentSpaceDetailsActivity's layout to fields of that activity and
 * releases them again. The constructor finds each view by id under the root view passed in, checks
 * its type and writes it into the target's field. unbind nulls the same fields and drops the
 * target reference. Construction has to come before unbind, and unbind works only once because a
 * cleared target makes it throw.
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
import com.youth.banner.Banner;

/**
 * Fields are written directly on the target, so the activity must declare them as non-private.
 */
public class RentSpaceDetailsActivity_ViewBinding<T extends RentSpaceDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * released.
   */
  protected T target;

  /**
   * Call on the UI thread after the activity's layout exists. Every id below is required, so a
   * layout lacking one, or holding a view of a different class under it, throws and names the
   * field.
   */
  @UiThread
  public RentSpaceDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The banner comes from the com.youth.banner library. This binding only stores the reference,
    // and the activity configures the banner.
    target.rentdetailsBanner = Utils.findRequiredViewAsType(source, R.id.rentdetails_banner, "field 'rentdetailsBanner'", Banner.class);
    target.rentdetailsNum = Utils.findRequiredViewAsType(source, R.id.rentdetails_num, "field 'rentdetailsNum'", TextView.class);
    target.rentdetailsBannerFl = Utils.findRequiredViewAsType(source, R.id.rentdetails_bannerFl, "field 'rentdetailsBannerFl'", FrameLayout.class);
    // Both rentdetailsImg and rentdetailsBack are bound as ImageView, so the layout must supply
    // ImageView instances, or subclasses of it, under these ids.
    target.rentdetailsImg = Utils.findRequiredViewAsType(source, R.id.rentdetails_img, "field 'rentdetailsImg'", ImageView.class);
    target.rentdetailsBack = Utils.findRequiredViewAsType(source, R.id.rentdetails_back, "field 'rentdetailsBack'", ImageView.class);
    target.rentdetailsName = Utils.findRequiredViewAsType(source, R.id.rentdetails_name, "field 'rentdetailsName'", TextView.class);
    target.rentdetailsContent = Utils.findRequiredViewAsType(source, R.id.rentdetails_content, "field 'rentdetailsContent'", TextView.class);
    target.rentdetailsTotal = Utils.findRequiredViewAsType(source, R.id.rentdetails_total, "field 'rentdetailsTotal'", TextView.class);
    target.rentdetailsContainer = Utils.findRequiredViewAsType(source, R.id.rentdetails_container, "field 'rentdetailsContainer'", LinearLayout.class);
    target.rentdetailsStarttime = Utils.findRequiredViewAsType(source, R.id.rentdetails_starttime, "field 'rentdetailsStarttime'", TextView.class);
    target.rentdetailsEndtime = Utils.findRequiredViewAsType(source, R.id.rentdetails_endtime, "field 'rentdetailsEndtime'", TextView.class);
    target.rentdetailsPrice = Utils.findRequiredViewAsType(source, R.id.rentdetails_price, "field 'rentdetailsPrice'", TextView.class);
    target.rentdetailsGuide = Utils.findRequiredViewAsType(source, R.id.rentdetails_guide, "field 'rentdetailsGuide'", TextView.class);
    target.rentdetailsSubmit = Utils.findRequiredViewAsType(source, R.id.rentdetails_submit, "field 'rentdetailsSubmit'", TextView.class);
  }

  /**
   * An overriding subclass has to call this method (CallSuper) so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double release: once target is null, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field keeps the activity from holding views of a layout that is no longer
    // shown.
    target.rentdetailsBanner = null;
    target.rentdetailsNum = null;
    target.rentdetailsBannerFl = null;
    target.rentdetailsImg = null;
    target.rentdetailsBack = null;
    target.rentdetailsName = null;
    target.rentdetailsContent = null;
    target.rentdetailsTotal = null;
    target.rentdetailsContainer = null;
    target.rentdetailsStarttime = null;
    target.rentdetailsEndtime = null;
    target.rentdetailsPrice = null;
    target.rentdetailsGuide = null;
    target.rentdetailsSubmit = null;

    // Cleared after the fields, so the null check above rejects any later call.
    this.target = null;
  }
}
