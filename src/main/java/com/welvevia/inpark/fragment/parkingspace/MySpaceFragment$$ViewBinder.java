/*
 * Binds three views of a MySpaceFragment layout into the fragment's fields and returns an unbinder
 * that clears them again. bind looks up each view by id, casts it to the field's type and stores
 * it. unbind later sets the same three fields back to null.
 */
package com.welvevia.inpark.fragment.parkingspace;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class MySpaceFragment$$ViewBinder<T extends MySpaceFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field name is the
    // text used in that error.
    view = finder.findRequiredView(source, R.id.my_parkingspace_rv, "field 'ptr'");
    target.ptr = finder.castView(view, R.id.my_parkingspace_rv, "field 'ptr'");
    view = finder.findRequiredView(source, R.id.iv_add_parking_space, "field 'iv_add_parking_space'");
    target.iv_add_parking_space = finder.castView(view, R.id.iv_add_parking_space, "field 'iv_add_parking_space'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = finder.castView(view, R.id.empty_view, "field 'empty_view'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MySpaceFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first call clears the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ptr = null;
      target.iv_add_parking_space = null;
      target.empty_view = null;
    }
  }
}
