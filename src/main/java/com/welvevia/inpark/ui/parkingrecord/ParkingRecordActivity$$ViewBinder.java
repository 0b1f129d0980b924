/*
 * Fills the activity's fgMainTopUp field from the required view with id fg_main_top_up and returns
 * an unbinder that later sets that field back to null. createUnbinder is the hook through which a
 * subclass can supply its own unbinder, and the unbinder's overridable unbind(T) decides which
 * fields are cleared.
 */
package com.welvevia.inpark.ui.parkingrecord;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class ParkingRecordActivity$$ViewBinder<T extends ParkingRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.fg_main_top_up, "field 'fgMainTopUp'");
    target.fgMainTopUp = finder.castView(view, R.id.fg_main_top_up, "field 'fgMainTopUp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ParkingRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once; after target is nulled, a repeat call throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.fgMainTopUp = null;
    }
  }
}
