/*
 * Binds the map, the parking summary card and the action views of an AppointNaviActivity layout to
 * its fields and clears them again. The constructor resolves each id in the source view and casts
 * it to the field's type, throwing on the first id that is missing or holds a different view
 * class. unbind nulls the same fields and then its own target, so it works only once.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garroria.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class AppointNaviActivity_ViewBinding<T extends AppointNaviActivity> implements Unbinder {
  /**
   * Non-null only until unbind runs.
   */
  protected T target;

  @UiThread
  public AppointNaviActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The map is the AMap MapView; the binding only stores it and leaves the map's lifecycle calls
    // to the activity.
    target.appointnaviMapview = Utils.findRequiredViewAsType(source, R.id.appointnavi_mapview, "field 'appointnaviMapview'", MapView.class);
    // The image is cast to RoundedImageView, so the layout must use that class for this id.
    target.stickyIv = Utils.findRequiredViewAsType(source, R.id.sticky_iv, "field 'stickyIv'", RoundedImageView.class);
    target.stickyName = Utils.findRequiredViewAsType(source, R.id.sticky_name, "field 'stickyName'", TextView.class);
    target.stickyAddress = Utils.findRequiredViewAsType(source, R.id.sticky_address, "field 'stickyAddress'", TextView.class);
    target.stickyCount = Utils.findRequiredViewAsType(source, R.id.sticky_count, "field 'stickyCount'", TextView.class);
    target.stickyUnit = Utils.findRequiredViewAsType(source, R.id.sticky_unit, "field 'stickyUnit'", TextView.class);
    target.stickyNavi = Utils.findRequiredViewAsType(source, R.id.sticky_navi, "field 'stickyNavi'", ImageView.class);
    target.stickyDiscount = Utils.findRequiredViewAsType(source, R.id.sticky_discount, "field 'stickyDiscount'", TextView.class);
    target.appointnaviStopcar = Utils.findRequiredViewAsType(source, R.id.appointnavi_stopcar, "field 'appointnaviStopcar'", TextView.class);
    target.appointnaviSharecar = Utils.findRequiredViewAsType(source, R.id.appointnavi_sharecar, "field 'appointnaviSharecar'", TextView.class);
    target.appointnaviRv = Utils.findRequiredViewAsType(source, R.id.appointnavi_rv, "field 'appointnaviRv'", RecyclerView.class);
    target.appointnaviMiddle = Utils.findRequiredViewAsType(source, R.id.appointnavi_middle, "field 'appointnaviMiddle'", LinearLayout.class);
    target.appointnaviCancle = Utils.findRequiredViewAsType(source, R.id.appointnavi_cancle, "field 'appointnaviCancle'", TextView.class);
    target.appointnaviNavi = Utils.findRequiredViewAsType(source, R.id.appointnavi_navi, "field 'appointnaviNavi'", TextView.class);
    // Field names here mix styles, such as appointnavi_bottom and sticky_ll, and each name must
    // match the activity's field exactly.
    target.appointnavi_bottom = Utils.findRequiredViewAsType(source, R.id.appointnavi_bottom, "field 'appointnavi_bottom'", LinearLayout.class);
    // The field line is filled from the view with id item_home, not an id called line, so renaming
    // either side must keep this pairing.
    target.line = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'line'", TextView.class);
    // Despite its name, cardview is bound and cast as a FrameLayout.
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", FrameLayout.class);
    target.sticky_ll = Utils.findRequiredViewAsType(source, R.id.sticky_ll, "field 'sticky_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.appointnaviMapview = null;
    target.stickyIv = null;
    target.stickyName = null;
    target.stickyAddress = null;
    target.stickyCount = null;
    target.stickyUnit = null;
    target.stickyNavi = null;
    target.stickyDiscount = null;
    target.appointnaviStopcar = null;
    target.appointnaviSharecar = null;
    target.appointnaviRv = null;
    target.appointnaviMiddle = null;
    target.appointnaviCancle = null;
    target.appointnaviNavi = null;
    target.appointnavi_bottom = null;
    target.line = null;
    target.cardview = null;
    target.sticky_ll = null;

    // Releasing the activity reference lets it be collected even if this binding is still held.
    this.target = null;
  }
}
