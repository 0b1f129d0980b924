/*
 * Wires a rent-space screen's views and click handling to its fields. bind looks up each required
 * view by id inside source, casts it, and stores it in the matching field of target. For the
 * search row and the cancel button it also attaches a click listener that forwards to
 * target.onClick, and keeps those two views in the unbinder. unbind later removes those listeners
 * and nulls every bound field. It works only once per binding.
 */
package com.welvevia.inpark.ui.rentspace;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class RentSpaceActivity$$ViewBinder<T extends com.welvevia.inpark.ui.rentspace.RentSpaceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not present in source; the description string names
    // the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.rent_search_rl, "field 'rentSearchRl' and method 'onClick'");
    target.rentSearchRl = finder.castView(view, R.id.rent_search_rl, "field 'rentSearchRl'");
    // Kept on the unbinder so the listener can be removed in unbind without reading the target's
    // field.
    unbinder.rentSearchRlView = view;
    // The debounced wrapper passes the clicked view on, so target.onClick can tell the two
    // clickable views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchTV'");
    target.searchTV = finder.castView(view, R.id.search_tv, "field 'searchTV'");
    view = finder.findRequiredView(source, R.id.rent_search_view, "field 'rentSearchView'");
    target.rentSearchView = finder.castView(view, R.id.rent_search_view, "field 'rentSearchView'");
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'searchInput'");
    target.searchInput = finder.castView(view, R.id.search_et_input, "field 'searchInput'");
    view = finder.findRequiredView(source, R.id.rent_search_cancel, "field 'rentSearchCancle' and method 'onClick'");
    target.rentSearchCancle = finder.castView(view, R.id.rent_search_cancel, "field 'rentSearchCancle'");
    unbinder.rentSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pull-to-refresh layout is bound as a field only, with no listener attached here.
    view = finder.findRequiredView(source, R.id.rent_rv, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.rent_rv, "field 'ptr'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.rentspace.RentSpaceActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View rentSearchRlView;

    View rentSearchCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the two click listeners first, then drops every view reference held by the activity.
     */
    protected void unbind(T target) {
      rentSearchRlView.setOnClickListener(null);
      target.rentSearchRl = null;
      target.searchTV = null;
      target.rentSearchView = null;
      target.searchInput = null;
      rentSearchCancelView.setOnClickListener(null);
      target.rentSearchCancle = null;
      target.ptr = null;
    }
  }
}
