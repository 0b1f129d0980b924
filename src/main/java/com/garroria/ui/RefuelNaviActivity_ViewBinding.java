/*
 * Binds the views of a RefuelNaviActivity: the constructor looks up sixteen views by id in the
 * given source view and stores each one in the matching field of the target. unbind() sets those
 * same fields back to null and then drops the target reference. Binding is marked for the UI
 * thread. unbind() may run only once per instance, because a second call finds the target already
 * cleared and throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.garroria.R;

public class RefuelNaviActivity_ViewBinding<T extends RefuelNaviActivity> implements Unbinder {
  /**
   * Holds the activity whose fields get filled. It stays set until unbind() runs and is null
   * afterwards, which is how unbind() detects a second call.
   */
  protected T target;

  @UiThread
  public RefuelNaviActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches the source view tree for the id and casts the result to the given
    // class. If the id is missing or the view has another type, the call throws with the quoted
    // field name in its message, so a layout lacking any of these ids fails at binding time.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tag'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.navi = Utils.findRequiredViewAsType(source, R.id.navi, "field 'navi'", TextView.class);
    target.appointnavi_bottom = Utils.findRequiredViewAsType(source, R.id.appointnavi_bottom, "field 'appointnavi_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views once bindings are released.
    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.mapview = null;
    target.location = null;
    target.name = null;
    target.discount = null;
    target.tag = null;
    target.address = null;
    target.time = null;
    target.navi = null;
    target.appointnavi_bottom = null;

    this.target = null;
  }
}
