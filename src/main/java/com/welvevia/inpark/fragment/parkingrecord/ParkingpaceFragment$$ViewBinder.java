/*
 * Binds the fragment's five view fields by looking up each required view id in the source and
 * casting it to the field's type. It returns an unbinder holding the fragment, which later sets
 * those same fields back to null. bind has to run before the fragment touches the fields, and the
 * returned unbinder can be used only once.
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

public class ParkingpaceFragment$$ViewBinder<T extends ParkingpaceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any field is assigned, so it refers to the same target the
    // lookups fill in.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // Each lookup passes the field name so that a missing or wrongly typed view fails with a
    // message naming the field.
    target.ptrl = (PullToRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_view, "field 'ptrl'"), R.id.refresh_view, "field 'ptrl'");
    target.tvStickyHeaderView = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.fix_header, "field 'tvStickyHeaderView'"), R.id.fix_header, "field 'tvStickyHeaderView'");
    target.monthPay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.month_pay, "field 'monthPay'"), R.id.month_pay, "field 'monthPay'");
    target.emptyView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    target.monthCanlendar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.month_canlendar, "field 'monthCanlendar'"), R.id.month_canlendar, "field 'monthCanlendar'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ParkingpaceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call throws instead of silently
      // doing nothing.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

      unbind(this.target);

      this.target = null;
    }

    /**
     * This nulls exactly the five fields that bind assigns, releasing the views with the
     * fragment's view hierarchy.
     */
    protected void unbind(T target) {
      target.ptrl = null;
      target.tvStickyHeaderView = null;
      target.monthPay = null;
      target.emptyView = null;
      target.monthCanlendar = null;
    }
  }
}
