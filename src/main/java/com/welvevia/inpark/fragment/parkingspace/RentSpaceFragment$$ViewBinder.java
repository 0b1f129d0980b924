/*
 * Looks up the view with id rent_record_rv in the source, casts it to PullToRefreshLayout and
 * stores it in the fragment's rent_recordRv field. It returns an unbinder that later clears that
 * field. The unbinder can be used once: a second unbind call throws.
 */
package com.welvevia.inpark.fragment.parkingspace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class RentSpaceFragment$$ViewBinder<T extends com.welvevia.inpark.fragment.parkingspace.RentSpaceFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rent_record_rv, "field 'rent_recordRv'");
    target.rent_recordRv = (PullToRefreshLayout) finder.castView(view, R.id.rent_record_rv, "field 'rent_recordRv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.welvevia.inpark.fragment.parkingspace.RentSpaceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target makes a repeated unbind hit the IllegalStateException above instead of
      // touching a released fragment.
      target = null;
    }

    protected void unbind(T target) {
      target.rent_recordRv = null;
    }
  }
}
