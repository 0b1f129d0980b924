/*
 * Connects the price_ll, price_money and price_time views of a rentspace_price row to the matching
 * RentSpacePriceViewHolder fields through ButterKnife's Finder, and returns an Unbinder that sets
 * those fields back to null; unbind can be called only once per bind.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class RentSpacePriceAdapter$RentSpacePriceViewHolder$$ViewBinder<T extends RentSpacePriceAdapter.RentSpacePriceViewHolder> implements ViewBinder<T> {
  /**
   * Each view is looked up by id as a required view, so a layout without one of the three ids
   * fails here, then cast to the field's declared type; the string only names the field in that
   * failure message.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.price_ll, "field 'priceLL'");
    target.priceLL = finder.castView(view, R.id.price_ll, "field 'priceLL'");
    view = finder.findRequiredView(source, R.id.price_money, "field 'priceMoney'");
    target.priceMoney = finder.castView(view, R.id.price_money, "field 'priceMoney'");
    view = finder.findRequiredView(source, R.id.price_time, "field 'priceTime'");
    target.priceTime = finder.castView(view, R.id.price_time, "field 'priceTime'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RentSpacePriceAdapter.RentSpacePriceViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws; nulling target after clearing also drops
     * this unbinder's reference to the holder.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.priceLL = null;
      target.priceMoney = null;
      target.priceTime = null;
    }
  }
}
