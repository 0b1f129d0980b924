/*
 * Binds a SearchActivity's views into its fields, routes clicks on its back and cancel views to
 * its onClick method, and returns an unbinder that undoes both. bind looks up each required view
 * by id through the Finder and casts it into the matching target field. For the two clickable
 * views it also keeps the raw View in the InnerUnbinder, so their listeners can be removed later.
 * unbind may run once only, and it clears every field and both listeners.
 */
package com.welvevia.inpark.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string passed with each lookup names the field, and also the method for the
    // two clickable views, so a missing or mistyped view is reported by name.
    view = finder.findRequiredView(source, R.id.search_recyclerview, "field 'search_recyclerView'");
    target.search_recyclerView = finder.castView(view, R.id.search_recyclerview, "field 'search_recyclerView'");
    view = finder.findRequiredView(source, R.id.ptr, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.ptr, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.back_image, "field 'back_image' and method 'onClick'");
    target.back_image = finder.castView(view, R.id.back_image, "field 'back_image'");
    unbinder.backImageView = view;
    // The debouncing listener passes each accepted click to target.onClick, which tells the back
    // and cancel views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.search_view, "field 'search_view'");
    target.search_view = finder.castView(view, R.id.search_view, "field 'search_view'");
    view = finder.findRequiredView(source, R.id.search_cancel, "field 'search_cancel' and method 'onClick'");
    target.search_cancel = finder.castView(view, R.id.search_cancel, "field 'search_cancel'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the two views that were given listeners, so the listeners can be cleared
   * straight from these references.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    View backImageView;

    View cancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first call sets target to null, so any later call throws instead of clearing a second
      // time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.search_recyclerView = null;
      target.ptr = null;
      backImageView.setOnClickListener(null);
      target.back_image = null;
      target.search_view = null;
      cancelView.setOnClickListener(null);
      target.search_cancel = null;
    }
  }
}
