/*
 * Connects each view the details screen needs to a field of the target activity, then disconnects
 * them on request. The constructor looks up every listed id inside the source view, casts it to
 * the declared widget type and stores it on the target; unbind nulls those same fields and finally
 * the target reference itself. The fields are usable only between construction and unbind, and the
 * instance supports one unbind, because a second call finds the target gone and throws.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;

public class PkLotDetailsActivity_ViewBinding<T extends PkLotDetailsActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set once in the constructor and cleared by unbind, which
   * uses null here as the already-unbound marker.
   */
  protected T target;

  /**
   * Must run on the UI thread after the source hierarchy holds every id below; ButterKnife's
   * required lookup throws instead of returning null when an id is missing or its view has another
   * type, and the quoted field name goes into that error.
   */
  @UiThread
  public PkLotDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.pklotdetailsBanner = Utils.findRequiredViewAsType(source, R.id.pklotdetails_banner, "field 'pklotdetailsBanner'", Banner.class);
    target.pklotdetailsNum = Utils.findRequiredViewAsType(source, R.id.pklotdetails_num, "field 'pklotdetailsNum'", TextView.class);
    target.pklotdetailsBannerFl = Utils.findRequiredViewAsType(source, R.id.pklotdetails_bannerFl, "field 'pklotdetailsBannerFl'", FrameLayout.class);
    target.pklotdetailsImg = Utils.findRequiredViewAsType(source, R.id.pklotdetails_img, "field 'pklotdetailsImg'", ImageView.class);
    target.pklotdetailsBack = Utils.findRequiredViewAsType(source, R.id.pklotdetails_back, "field 'pklotdetailsBack'", ImageView.class);
    // The sticky_* group is typed per view; stickyIv is cast to RoundedImageView, so the layout
    // must use that class or a subclass at this id.
    target.stickyIv = Utils.findRequiredViewAsType(source, R.id.sticky_iv, "field 'stickyIv'", RoundedImageView.class);
    target.stickyName = Utils.findRequiredViewAsType(source, R.id.sticky_name, "field 'stickyName'", TextView.class);
    target.stickyAddress = Utils.findRequiredViewAsType(source, R.id.sticky_address, "field 'stickyAddress'", TextView.class);
    target.stickyCount = Utils.findRequiredViewAsType(source, R.id.sticky_count, "field 'stickyCount'", TextView.class);
    target.stickyUnit = Utils.findRequiredViewAsType(source, R.id.sticky_unit, "field 'stickyUnit'", TextView.class);
    target.stickyDiscount = Utils.findRequiredViewAsType(source, R.id.sticky_discount, "field 'stickyDiscount'", TextView.class);
    target.pklotdetailsPrice = Utils.findRequiredViewAsType(source, R.id.pklotdetails_price, "field 'pklotdetailsPrice'", TextView.class);
    target.pklotdetailsContainer = Utils.findRequiredViewAsType(source, R.id.pklotdetails_container, "field 'pklotdetailsContainer'", LinearLayout.class);
    target.pklotdetailsIntroduce = Utils.findRequiredViewAsType(source, R.id.pklotdetails_introduce, "field 'pklotdetailsIntroduce'", TextView.class);
    target.pklotdetailsPhone = Utils.findRequiredViewAsType(source, R.id.pklotdetails_phone, "field 'pklotdetailsPhone'", TextView.class);
    target.parklotdetailsHint = Utils.findRequiredViewAsType(source, R.id.parklotdetails_hint, "field 'parklotdetailsHint'", TextView.class);
    target.parklotdetails_unit = Utils.findRequiredViewAsType(source, R.id.parklotdetails_unit, "field 'parklotdetails_unit'", TextView.class);
    target.stickcarDx = Utils.findRequiredViewAsType(source, R.id.stickcar_dx, "field 'stickcarDx'", TextView.class);
    // Field name and id differ here: the id looked up is sticky_ll, so a rename on either side has
    // to be matched on this line.
    target.stickcar_ll = Utils.findRequiredViewAsType(source, R.id.sticky_ll, "field 'stickcar_ll'", LinearLayout.class);
    target.item_home = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'item_home'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing loudly exposes a double unbind rather than
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, so the old view hierarchy
    // is not kept alive through the activity after unbind.
    target.pklotdetailsBanner = null;
    target.pklotdetailsNum = null;
    target.pklotdetailsBannerFl = null;
    target.pklotdetailsImg = null;
    target.pklotdetailsBack = null;
    target.stickyIv = null;
    target.stickyName = null;
    target.stickyAddress = null;
    target.stickyCount = null;
    target.stickyUnit = null;
    target.stickyDiscount = null;
    target.pklotdetailsPrice = null;
    target.pklotdetailsContainer = null;
    target.pklotdetailsIntroduce = null;
    target.pklotdetailsPhone = null;
    target.parklotdetailsHint = null;
    target.parklotdetails_unit = null;
    target.stickcarDx = null;
    target.stickcar_ll = null;
    target.item_home = null;

    // Cleared last so any later unbind call hits the check above.
    this.target = null;
  }
}
