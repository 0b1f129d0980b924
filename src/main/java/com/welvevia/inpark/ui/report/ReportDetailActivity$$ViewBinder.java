/*
 * Binds nine TextViews of the report detail layout onto ReportDetailActivity's fields by id. It
 * returns an unbinder that clears those same fields.
 */
package com.welvevia.inpark.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class ReportDetailActivity$$ViewBinder<T extends ReportDetailActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created first. Each id is then resolved against source and cast into its
   * field, and a missing required view stops the bind with a message naming the field.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.report_vertify_state, "field 'report_vertify_state'");
    target.report_vertify_state = finder.castView(view, R.id.report_vertify_state, "field 'report_vertify_state'");
    view = finder.findRequiredView(source, R.id.report_vertify_reason, "field 'report_vertify_reason'");
    target.report_vertify_reason = finder.castView(view, R.id.report_vertify_reason, "field 'report_vertify_reason'");
    view = finder.findRequiredView(source, R.id.report_car_number, "field 'report_car_number'");
    target.report_car_number = finder.castView(view, R.id.report_car_number, "field 'report_car_number'");
    view = finder.findRequiredView(source, R.id.report_space2, "field 'report_space2'");
    target.report_space2 = finder.castView(view, R.id.report_space2, "field 'report_space2'");
    view = finder.findRequiredView(source, R.id.report_space_number2, "field 'report_space_number2'");
    target.report_space_number2 = finder.castView(view, R.id.report_space_number2, "field 'report_space_number2'");
    view = finder.findRequiredView(source, R.id.report_time, "field 'report_time'");
    target.report_time = finder.castView(view, R.id.report_time, "field 'report_time'");
    view = finder.findRequiredView(source, R.id.report_vertify_time, "field 'report_vertify_time'");
    target.report_vertify_time = finder.castView(view, R.id.report_vertify_time, "field 'report_vertify_time'");
    view = finder.findRequiredView(source, R.id.report_getmoney, "field 'report_getmoney'");
    target.report_getmoney = finder.castView(view, R.id.report_getmoney, "field 'report_getmoney'");
    view = finder.findRequiredView(source, R.id.report_total_money, "field 'report_total_money'");
    target.report_total_money = finder.castView(view, R.id.report_total_money, "field 'report_total_money'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass binder can supply its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReportDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final and one-shot. It clears the fields through the overridable unbind(T)
     * and then drops target, so a second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The nulling must mirror bind field for field. A view added there needs a matching line here,
     * or the activity keeps its reference after unbinding.
     */
    protected void unbind(T target) {
      target.report_vertify_state = null;
      target.report_vertify_reason = null;
      target.report_car_number = null;
      target.report_space2 = null;
      target.report_space_number2 = null;
      target.report_time = null;
      target.report_vertify_time = null;
      target.report_getmoney = null;
      target.report_total_money = null;
    }
  }
}
