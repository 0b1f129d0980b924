/*
 * Attaches the payment-details screen's views to fields of the target activity and releases them;
 * one of these views is a PersonLayout from the project's view utilities. The constructor fetches
 * each view by id from source and writes it straight into the target's field. unbind clears every
 * one of those fields and then its own target reference. Construction must precede unbind, and
 * unbind works once: the cleared target is what turns a second call into an IllegalStateException.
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

import com.garroria.R;
import com.garroria.utils.view.PersonLayout;

public class RefuelPayDetailsActivity_ViewBinding<T extends RefuelPayDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; whether it is null is the only state
   * this class keeps.
   */
  protected T target;

  @UiThread
  public RefuelPayDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // From here the lookups are specific to this screen. The six num views are bound one by one
    // under separate ids, so the layout must define num through num5 or construction throws.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
    target.num3 = Utils.findRequiredViewAsType(source, R.id.num3, "field 'num3'", TextView.class);
    target.num4 = Utils.findRequiredViewAsType(source, R.id.num4, "field 'num4'", TextView.class);
    target.num5 = Utils.findRequiredViewAsType(source, R.id.num5, "field 'num5'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.moreIv = Utils.findRequiredViewAsType(source, R.id.moreIv, "field 'moreIv'", ImageView.class);
    target.moreLl = Utils.findRequiredViewAsType(source, R.id.moreLl, "field 'moreLl'", LinearLayout.class);
    target.moreContainer = Utils.findRequiredViewAsType(source, R.id.moreContainer, "field 'moreContainer'", LinearLayout.class);
    // morePl must be a PersonLayout in the layout, since the required lookup checks the class as
    // well as the id.
    target.morePl = Utils.findRequiredViewAsType(source, R.id.morePl, "field 'morePl'", PersonLayout.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.timeLl, "field 'timeLl'", LinearLayout.class);
  }

  /**
   * CallSuper asks overriding subclasses to call this so the fields below still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity stop referencing the detached views. The order does not
    // matter, but the set must match the constructor's or a view stays held.
    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.time = null;
    target.num = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.num5 = null;
    target.money = null;
    target.city = null;
    target.moreIv = null;
    target.moreLl = null;
    target.moreContainer = null;
    target.morePl = null;
    target.timeLl = null;

    this.target = null;
  }
}
