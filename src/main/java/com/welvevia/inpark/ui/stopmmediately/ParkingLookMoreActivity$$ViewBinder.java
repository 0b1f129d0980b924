/*
 * Binds and unbinds the activity's pull-to-refresh layout. bind looks up the view with id
 * parking_look_more, casts it into the target's ptr field and returns an unbinder that holds the
 * target. Calling unbind clears that field once, and a second call throws.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class ParkingLookMoreActivity$$ViewBinder<T extends com.welvevia.inpark.ui.stopmmediately.ParkingLookMoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ParkingLookMoreActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.parking_look_more, "field 'ptr'");
    target.ptr = (PullToRefreshLayout) finder.castView(view, R.id.parking_look_more, "field 'ptr'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.stopmmediately.ParkingLookMoreActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // touching the released activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ptr = null;
    }
  }
}
