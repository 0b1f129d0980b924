/*
 * Fills and clears the view fields of a gift coupon row holder in RegistGiftAdapter. bind looks up
 * each required view by id in the source, casts it to the field's type and stores it on the
 * target. It then returns an unbinder that holds that target, and whose unbind sets the same
 * fields back to null and can succeed only once.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

/**
 * Each lookup goes through findRequiredView, so a layout missing any of the seven ids fails the
 * whole bind, and the quoted field label names the culprit in that failure.
 */
public class RegistGiftAdapter$MyBaseViewHolder$$ViewBinder<T extends RegistGiftAdapter.MyBaseViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.tv_validity, "field 'tvValidity'");
    target.tvValidity = finder.castView(view, R.id.tv_validity, "field 'tvValidity'");
    view = finder.findRequiredView(source, R.id.iv_yiguoqi, "field 'ivYiguoqi'");
    target.ivYiguoqi = finder.castView(view, R.id.iv_yiguoqi, "field 'ivYiguoqi'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rlBg'");
    target.rlBg = finder.castView(view, R.id.rl_bg, "field 'rlBg'");
    view = finder.findRequiredView(source, R.id.gift_top_iv, "field 'giftTop'");
    target.giftTop = finder.castView(view, R.id.gift_top_iv, "field 'giftTop'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RegistGiftAdapter.MyBaseViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of clearing an already released holder; the null assignment
      // after unbind(target) is what makes this check trip.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the seven fields bind assigned, in the same order, so the holder drops its
     * references to the row views.
     */
    protected void unbind(T target) {
      target.tvNumber = null;
      target.tvUnit = null;
      target.tvAttention = null;
      target.tvValidity = null;
      target.ivYiguoqi = null;
      target.rlBg = null;
      target.giftTop = null;
    }
  }
}
