/*
 * Connects ChooseTimeActivity's fields to its views: cancel, title and submit texts, plus a week
 * RecyclerView and a time RecyclerView with their labels and containers. The constructor looks up
 * and type-checks each id under source. unbind clears the fields and the target, and throws if
 * called again.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * Generic in T so subclasses of ChooseTimeActivity can reuse this binding.
 */
public class ChooseTimeActivity_ViewBinding<T extends ChooseTimeActivity> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread. A missing or wrongly typed id throws IllegalStateException naming
   * the quoted field.
   */
  @UiThread
  public ChooseTimeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.choosetimeCancle = Utils.findRequiredViewAsType(source, R.id.choosetime_cancle, "field 'choosetimeCancle'", TextView.class);
    target.choosetimeTitle = Utils.findRequiredViewAsType(source, R.id.choosetime_title, "field 'choosetimeTitle'", TextView.class);
    target.choosetimeSubmit = Utils.findRequiredViewAsType(source, R.id.choosetime_submit, "field 'choosetimeSubmit'", TextView.class);
    target.choosetimeWeeknameTv = Utils.findRequiredViewAsType(source, R.id.choosetime_weeknameTv, "field 'choosetimeWeeknameTv'", TextView.class);
    target.choosetimeWeekRv = Utils.findRequiredViewAsType(source, R.id.choosetime_weekRv, "field 'choosetimeWeekRv'", RecyclerView.class);
    target.choosetimeWeektimeTv = Utils.findRequiredViewAsType(source, R.id.choosetime_weektimeTv, "field 'choosetimeWeektimeTv'", TextView.class);
    target.choosetimeWeekLl = Utils.findRequiredViewAsType(source, R.id.choosetime_weekLl, "field 'choosetimeWeekLl'", LinearLayout.class);
    target.choosetimeTimeRv = Utils.findRequiredViewAsType(source, R.id.choosetime_timeRv, "field 'choosetimeTimeRv'", RecyclerView.class);
    target.choosetimeTimeLl = Utils.findRequiredViewAsType(source, R.id.choosetime_timeLl, "field 'choosetimeTimeLl'", LinearLayout.class);
    // The field name does not follow its id: footerLl is bound from timefooter_ll.
    target.footerLl = Utils.findRequiredViewAsType(source, R.id.timefooter_ll, "field 'footerLl'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.choosetimeCancle = null;
    target.choosetimeTitle = null;
    target.choosetimeSubmit = null;
    target.choosetimeWeeknameTv = null;
    target.choosetimeWeekRv = null;
    target.choosetimeWeektimeTv = null;
    target.choosetimeWeekLl = null;
    target.choosetimeTimeRv = null;
    target.choosetimeTimeLl = null;
    target.footerLl = null;

    // Clearing the target marks the binding as released.
    this.target = null;
  }
}
