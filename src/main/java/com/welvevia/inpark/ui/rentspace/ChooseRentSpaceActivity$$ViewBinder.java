/*
 * Binds the activity's five view fields by resource id and returns an unbinder that sets them back
 * to null. Each view is looked up as required and cast to the field's type, except backgroundGray,
 * which keeps the plain View. The unbinder holds the target until its first unbind call.
 */
package com.welvevia.inpark.ui.rentspace;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.pulltorefresh.PullToRefreshLayout;

public class ChooseRentSpaceActivity$$ViewBinder<T extends ChooseRentSpaceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field text is the description that findRequiredView and castView use in their
    // error messages, so it should stay in step with the field name.
    view = finder.findRequiredView(source, R.id.choose_rentspace_rv, "field 'rent_recordRv'");
    target.rent_recordRv = finder.castView(view, R.id.choose_rentspace_rv, "field 'rent_recordRv'");
    view = finder.findRequiredView(source, R.id.choose_rule_px, "field 'chooseRulePx'");
    target.chooseRulePx = finder.castView(view, R.id.choose_rule_px, "field 'chooseRulePx'");
    view = finder.findRequiredView(source, R.id.choose_floor_px, "field 'chooseFloorPx'");
    target.chooseFloorPx = finder.castView(view, R.id.choose_floor_px, "field 'chooseFloorPx'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.background_gray, "field 'backgroundGray'");
    target.backgroundGray = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseRentSpaceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first call clears target, so a second call lands here and throws instead of nulling
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This hook nulls the same five fields that bind assigned; a field added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.rent_recordRv = null;


      target.chooseRulePx = null;


      target.chooseFloorPx = null;


      target.emptyView = null;


      target.backgroundGray = null;
    }
  }
}
