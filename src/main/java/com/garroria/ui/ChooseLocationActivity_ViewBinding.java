/*
 * Connects a ChooseLocationActivity's view fields to the views of an inflated layout, and later
 * clears them. The constructor looks up each view by resource id under the given source view and
 * assigns it to the target, cast to the field's type. unbind nulls the same fields and then drops
 * the target reference. The fields stay unset until the constructor has run, and unbind may
 * succeed only once per binding.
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
import com.garroria.utils.view.CustomPinAnimation;
import com.garroria.utils.view.PullToMoreAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T lets one binding serve ChooseLocationActivity or any subclass of it, and it writes the fields
 * directly on that instance.
 */
public class ChooseLocationActivity_ViewBinding<T extends ChooseLocationActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Each lookup throws when its id is absent under source or the view there has another type, so
   * the layout must hold all 21 views. The quoted field name is put into that error message.
   */
  @UiThread
  public ChooseLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.chooseMap = Utils.findRequiredViewAsType(source, R.id.choose_map, "field 'chooseMap'", MapView.class);
    target.chooseMarker = Utils.findRequiredViewAsType(source, R.id.choose_marker, "field 'chooseMarker'", CustomPinAnimation.class);
    target.chooseLocation = Utils.findRequiredViewAsType(source, R.id.choose_location, "field 'chooseLocation'", ImageView.class);
    target.chooseFl = Utils.findRequiredViewAsType(source, R.id.choose_fl, "field 'chooseFl'", FrameLayout.class);
    target.chooseHint = Utils.findRequiredViewAsType(source, R.id.choose_hint, "field 'chooseHint'", TextView.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", PullToMoreAnimation.class);
    target.headTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'headTv'", TextView.class);
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", FrameLayout.class);
    target.refreshRv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refreshRv'", RecyclerView.class);
    target.parkIv = Utils.findRequiredViewAsType(source, R.id.park_iv, "field 'parkIv'", ImageView.class);
    target.parkLl = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'parkLl'", LinearLayout.class);
    target.footerIv = Utils.findRequiredViewAsType(source, R.id.footer_iv, "field 'footerIv'", PullToMoreAnimation.class);
    target.footerTv = Utils.findRequiredViewAsType(source, R.id.footer_tv, "field 'footerTv'", TextView.class);
    target.footerFl = Utils.findRequiredViewAsType(source, R.id.footer_fl, "field 'footerFl'", FrameLayout.class);
    // The lookups run in order, so the first missing view is the one reported; all of them are
    // required.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to these views, so they can be
    // garbage-collected once the layout is gone, even if the activity object lives on.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.chooseMap = null;
    target.chooseMarker = null;
    target.chooseLocation = null;
    target.chooseFl = null;
    target.chooseHint = null;
    target.headIv = null;
    target.headTv = null;
    target.refreshFl = null;
    target.refreshRv = null;
    target.parkIv = null;
    target.parkLl = null;
    target.footerIv = null;
    target.footerTv = null;
    target.footerFl = null;
    target.refresh = null;

    // This is cleared last, so the null check above guards every later call.
    this.target = null;
  }
}
