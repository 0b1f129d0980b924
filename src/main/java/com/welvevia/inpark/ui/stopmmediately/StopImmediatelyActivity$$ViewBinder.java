/*
 * Binds StopImmediatelyActivity's ptr field to the view with id stop_immediately_rv and clears it
 * again. bind finds that view through the Finder, casts it into the field and returns an
 * InnerUnbinder that holds the activity. Calling unbind on it sets ptr back to null and drops the
 * target.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class StopImmediatelyActivity$$ViewBinder<T extends StopImmediatelyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.stop_immediately_rv, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.stop_immediately_rv, "field 'ptr'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends StopImmediatelyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ptr = null;
    }
  }
}
