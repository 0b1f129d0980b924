/*
 * Wires the balance screen's views into the activity: bind looks up each required view by id,
 * casts it into the matching activity field and, for four clickable views, installs a debouncing
 * click listener that forwards to the activity's onClick. The returned unbinder keeps those four
 * views so unbind can later detach their listeners and null the fields that bind set.
 */
package com.welvevia.inpark.ui.mywallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class BalanceActivity$$ViewBinder<T extends com.welvevia.inpark.ui.mywallet.BalanceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_balance_money, "field 'tvBalanceMoney'");
    target.tvBalanceMoney = finder.castView(view, R.id.tv_balance_money, "field 'tvBalanceMoney'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'ptrl'");
    target.ptrl = finder.castView(view, R.id.refresh_view, "field 'ptrl'");
    view = finder.findRequiredView(source, R.id.ll_no_data, "field 'llNoData' and method 'onClick'");
    target.llNoData = finder.castView(view, R.id.ll_no_data, "field 'llNoData'");
    unbinder.llNoDataView = view;
    // The debouncing listener passes the clicked view through, so onClick tells the four sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
    target.llBalance = finder.castView(view, R.id.ll_balance, "field 'llBalance'");
    unbinder.llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The help and recharge views get a listener only; the activity holds no field for them, so
    // the unbinder's reference is the only one kept here.
    view = finder.findRequiredView(source, R.id.ll_balance_help, "method 'onClick'");
    unbinder.balanceHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
    unbinder.rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Simplest possible implementation of {@link Unbinder}.
   */
  protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.mywallet.BalanceActivity> implements Unbinder {
    View llNoDataView;

    View llBalanceView;

    View balanceHelpView;

    View rechargeView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views rather than the activity fields, since two of
     * the four views have no field.
     */
    protected void unbind(T target) {
      target.tvBalanceMoney = null;
      target.ptrl = null;
      llNoDataView.setOnClickListener(null);
      target.llNoData = null;
      llBalanceView.setOnClickListener(null);
      target.llBalance = null;
      balanceHelpView.setOnClickListener(null);
      rechargeView.setOnClickListener(null);
    }
  }
}
