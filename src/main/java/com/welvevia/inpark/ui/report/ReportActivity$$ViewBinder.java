/*
 * Binds the view with id report_refresh from the inflated layout into ReportActivity's ptrl field.
 * It returns an unbinder that sets that field back to null.
 */
package com.welvevia.inpark.ui.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView resolves the id against source. The quoted text names the field in the
    // message reported when the view is absent.
    view = finder.findRequiredView(source, R.id.report_refresh, "field 'ptrl'");
    target.ptrl = finder.castView(view, R.id.report_refresh, "field 'ptrl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReportActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works only once. The first call clears ptrl and drops target, so any later call
     * throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ptrl = null;
    }
  }
}
