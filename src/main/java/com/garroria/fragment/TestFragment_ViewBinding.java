/*
 * Binds TestFragment's view fields with ButterKnife. The constructor looks up twelve views in the
 * source view by resource id and stores each one in the matching field of target. unbind sets
 * those same twelve fields to null. The constructor must run first, and unbind may run only once,
 * because it clears target afterwards.
 */
package com.garroria.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garroria.R;
import com.garroria.utils.view.CustomPinAnimation;
import com.garroria.utils.view.MyViewPager;

public class TestFragment_ViewBinding<T extends TestFragment> implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses that to detect a second call.
   */
  protected T target;

  @UiThread
  public TestFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent from source or the view
    // has another class; the quoted field name appears in that error message.
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.homeMarker = Utils.findRequiredViewAsType(source, R.id.home_marker, "field 'homeMarker'", CustomPinAnimation.class);
    target.homeLimit1 = Utils.findRequiredViewAsType(source, R.id.home_limit1, "field 'homeLimit1'", TextView.class);
    target.homeLimit2 = Utils.findRequiredViewAsType(source, R.id.home_limit2, "field 'homeLimit2'", TextView.class);
    target.homeLimitLl = Utils.findRequiredViewAsType(source, R.id.home_limitLl, "field 'homeLimitLl'", LinearLayout.class);
    target.homeAddIv = Utils.findRequiredViewAsType(source, R.id.home_addIv, "field 'homeAddIv'", ImageView.class);
    target.homeDingweiIv = Utils.findRequiredViewAsType(source, R.id.home_dingweiIv, "field 'homeDingweiIv'", ImageView.class);
    target.homeLukuangIv = Utils.findRequiredViewAsType(source, R.id.home_lukuangIv, "field 'homeLukuangIv'", ImageView.class);
    target.homeLukuangLl = Utils.findRequiredViewAsType(source, R.id.home_lukuangLl, "field 'homeLukuangLl'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MyViewPager.class);
    target.dot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'dot'", LinearLayout.class);
    target.dotIv = Utils.findRequiredViewAsType(source, R.id.dot_iv, "field 'dotIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails fast here instead of silently clearing fields that may already
    // belong to a new binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view lets the fragment outlive its view hierarchy without keeping the MapView
    // and the other views reachable.
    target.mapview = null;
    target.homeMarker = null;
    target.homeLimit1 = null;
    target.homeLimit2 = null;
    target.homeLimitLl = null;
    target.homeAddIv = null;
    target.homeDingweiIv = null;
    target.homeLukuangIv = null;
    target.homeLukuangLl = null;
    target.vp = null;
    target.dot = null;
    target.dotIv = null;

    // Clearing target marks this binding as spent, so the check above catches any later unbind.
    this.target = null;
  }
}
