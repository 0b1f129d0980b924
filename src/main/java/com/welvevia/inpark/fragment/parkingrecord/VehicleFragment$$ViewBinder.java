/*
 * Looks up five views of a VehicleFragment by resource id and assigns them to its fields, then
 * returns an unbinder that clears those same fields. bind must run before the fragment reads the
 * fields, and the returned unbinder can reverse it only once.
 */
package com.welvevia.inpark.fragment.parkingrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class VehicleFragment$$ViewBinder<T extends com.welvevia.inpark.fragment.parkingrecord.VehicleFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds the target, but it is returned only after every
    // field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is found through the Finder and then cast to the field's type; the quoted text
    // names the field in any error the Finder reports.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'ptrl'");
    target.ptrl = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'ptrl'");
    view = finder.findRequiredView(source, R.id.fix_header, "field 'tvStickyHeaderView'");
    target.tvStickyHeaderView = (RelativeLayout) finder.castView(view, R.id.fix_header, "field 'tvStickyHeaderView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.month_pay, "field 'monthPay'");
    target.monthPay = (TextView) finder.castView(view, R.id.month_pay, "field 'monthPay'");
    view = finder.findRequiredView(source, R.id.month_canlendar, "field 'monthCanlendar'");
    target.monthCanlendar = (ImageView) finder.castView(view, R.id.month_canlendar, "field 'monthCanlendar'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.welvevia.inpark.fragment.parkingrecord.VehicleFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so the bindings can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the five fields that bind assigned.
     */
    protected void unbind(T target) {
      target.ptrl = null;
      target.tvStickyHeaderView = null;
      target.emptyView = null;
      target.monthPay = null;
      target.monthCanlendar = null;
    }
  }
}
