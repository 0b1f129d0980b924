/*
 * Wires CarCardManagerActivity's views when bind runs. It finds the pull-to-refresh layout, the
 * empty-state layout and the add-card button by id, stores the first two in the activity's fields,
 * and sends debounced button clicks to onClick. The returned unbinder is meant to be called once;
 * it nulls those fields and detaches the click listener.
 */
package com.welvevia.inpark.ui.carcardmanager;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class CarCardManagerActivity$$ViewBinder<T extends CarCardManagerActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_card_manager, "field 'ptr'");
    target.ptr = (PullToRefreshLayout) finder.castView(view, R.id.lv_card_manager, "field 'ptr'");
    view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (LinearLayout) finder.castView(view, R.id.empty_view, "field 'empty_view'");
    view = (View) finder.findRequiredView(source, R.id.iv_add_card, "method 'onClick'");
    // Keeps the button here so unbind can remove its listener later, because the activity has no
    // field for it.
    unbinder.addCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CarCardManagerActivity> implements Unbinder {
    private T target;

    View addCardView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ptr = null;
      target.empty_view = null;

      addCardView.setOnClickListener(null);
    }
  }
}
