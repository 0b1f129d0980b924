/*
 * Binds WithDrawActivity's annotated view fields and its click handler to the inflated layout
 * through ButterKnife's Finder, and returns an unbinder that later clears them. bind looks up each
 * required view by id and casts it into the matching target field. For the withdraw button and the
 * balance row, it also installs a debouncing listener that forwards to target.onClick. Those two
 * views are kept on the unbinder so their listeners can be removed, and the unbinder may be used
 * only once.
 */
package com.welvevia.inpark.ui.mywallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails at bind time when the id is absent, and the description string names
    // the field in that error, so no field is left silently null.
    view = finder.findRequiredView(source, R.id.with_draw_money, "field 'with_draw_money'");
    target.with_draw_money = finder.castView(view, R.id.with_draw_money, "field 'with_draw_money'");
    view = finder.findRequiredView(source, R.id.with_draw_account, "field 'with_draw_account'");
    target.with_draw_account = finder.castView(view, R.id.with_draw_account, "field 'with_draw_account'");
    view = finder.findRequiredView(source, R.id.with_draw_bt, "field 'with_draw_bt' and method 'onClick'");
    target.with_draw_bt = finder.castView(view, R.id.with_draw_bt, "field 'with_draw_bt'");
    unbinder.withDrawBtView = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
    // tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.with_draw_icon, "field 'with_draw_icon'");
    target.with_draw_icon = finder.castView(view, R.id.with_draw_icon, "field 'with_draw_icon'");
    view = finder.findRequiredView(source, R.id.with_draw_name, "field 'with_draw_name'");
    target.with_draw_name = finder.castView(view, R.id.with_draw_name, "field 'with_draw_name'");
    view = finder.findRequiredView(source, R.id.tv_no_acount, "field 'tv_no_acount'");
    target.tv_no_acount = finder.castView(view, R.id.tv_no_acount, "field 'tv_no_acount'");
    view = finder.findRequiredView(source, R.id.with_draw_ll, "field 'with_draw_ll'");
    target.with_draw_ll = finder.castView(view, R.id.with_draw_ll, "field 'with_draw_ll'");
    view = finder.findRequiredView(source, R.id.tv_shouxufei, "field 'tvShouxufei'");
    target.tvShouxufei = finder.castView(view, R.id.tv_shouxufei, "field 'tvShouxufei'");
    view = finder.findRequiredView(source, R.id.sure_withdrawmoney, "field 'sure_withdrawmoney'");
    target.sure_withdrawmoney = finder.castView(view, R.id.sure_withdrawmoney, "field 'sure_withdrawmoney'");
    // This row is bound only for its click and has no field, so the view is held on the unbinder
    // purely to detach its listener later.
    view = finder.findRequiredView(source, R.id.ll_balance_me, "method 'onClick'");
    unbinder.balanceMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses of this binder can override this hook to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WithDrawActivity> implements Unbinder {
    private T target;

    View withDrawBtView;

    View balanceMeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after clearing makes a second unbind throw instead of touching
     * already-cleared fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears every field set in bind and detaches both click listeners, so the views stop
     * referring back to the activity.
     */
    protected void unbind(T target) {
      target.with_draw_money = null;
      target.with_draw_account = null;
      withDrawBtView.setOnClickListener(null);
      target.with_draw_bt = null;
      target.with_draw_icon = null;
      target.with_draw_name = null;
      target.tv_no_acount = null;
      target.with_draw_ll = null;
      target.tvShouxufei = null;
      target.sure_withdrawmoney = null;
      balanceMeView.setOnClickListener(null);
    }
  }
}
