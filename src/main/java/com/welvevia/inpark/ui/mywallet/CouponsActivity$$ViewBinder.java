/*
 * Looks up three views of the coupon screen by id and stores them in CouponsActivity's fields,
 * then returns an unbinder that later nulls those same fields; findRequiredView fails if the
 * layout lacks any of the three ids.
 */
package com.welvevia.inpark.ui.mywallet;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class CouponsActivity$$ViewBinder<T extends CouponsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lv_coupons, "field 'lvCoupons'");
    target.lvCoupons = finder.castView(view, R.id.lv_coupons, "field 'lvCoupons'");
    view = finder.findRequiredView(source, R.id.counp_presenter_ll, "field 'counp_presenter_ll'");
    target.counp_presenter_ll = finder.castView(view, R.id.counp_presenter_ll, "field 'counp_presenter_ll'");
    view = finder.findRequiredView(source, R.id.counp_presenter_bt, "field 'counp_presenter_bt'");
    target.counp_presenter_bt = finder.castView(view, R.id.counp_presenter_bt, "field 'counp_presenter_bt'");
    return unbinder;
  }

  /**
   * A subclass can override this to return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CouponsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first call, so a second unbind throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears just the three fields set in bind.
     */
    protected void unbind(T target) {
      target.lvCoupons = null;
      target.counp_presenter_ll = null;
      target.counp_presenter_bt = null;
    }
  }
}
