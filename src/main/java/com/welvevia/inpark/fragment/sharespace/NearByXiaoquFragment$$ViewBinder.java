/*
 * Binds the fragment's pull-to-refresh layout to its ptr field and returns an unbinder that clears
 * that field again. bind looks up refresh_view in the source view, fails if it is missing, and
 * casts it; the unbinder keeps the target until unbind runs once.
 */
package com.welvevia.inpark.fragment.sharespace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class NearByXiaoquFragment$$ViewBinder<T extends NearByXiaoquFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.refresh_view, "field 'ptr'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NearByXiaoquFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ptr = null;
    }
  }
}
