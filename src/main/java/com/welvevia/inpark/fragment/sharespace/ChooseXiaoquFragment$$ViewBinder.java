/*
 * Links a ChooseXiaoquFragment to its layout. bind finds the required refresh_view and stores it
 * in the fragment's ptr field. The returned unbinder clears that field again and refuses a second
 * unbind.
 */
package com.welvevia.inpark.fragment.sharespace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class ChooseXiaoquFragment$$ViewBinder<T extends ChooseXiaoquFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'ptr'");
    target.ptr = (PullToRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'ptr'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an InnerUnbinder subclass that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseXiaoquFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, any later call reaches this check and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ptr = null;
    }
  }
}
