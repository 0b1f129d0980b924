/*
 * Binds seven views of the ChooseXiaoQuActivity layout into that activity's fields by id, and
 * returns an Unbinder that later sets those same fields back to null. bind looks each id up in the
 * source through the Finder, casts the view to the field's declared type and assigns it directly.
 * The returned InnerUnbinder keeps the target only until its single allowed unbind call.
 */
package com.welvevia.inpark.ui.shareparkingspaces;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.customview.SearchView;

public class ChooseXiaoQuActivity$$ViewBinder<T extends ChooseXiaoQuActivity> implements ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and returned only after all seven fields are
    // assigned; createUnbinder is the hook that decides its concrete type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup makes a missing id fail the bind rather than leave the field null; the
    // description string names the field in that error.
    view = finder.findRequiredView(source, R.id.current_location_rl, "field 'current_location_rl'");
    // castView turns the found View into the field's type, so a layout view of the wrong class
    // also fails with the same field description.
    target.current_location_rl = finder.castView(view, R.id.current_location_rl, "field 'current_location_rl'");
    view = finder.findRequiredView(source, R.id.current_location, "field 'current_location'");
    target.current_location = finder.castView(view, R.id.current_location, "field 'current_location'");
    view = finder.findRequiredView(source, R.id.share_tab_layout, "field 'shareTabLayout'");
    target.shareTabLayout = finder.castView(view, R.id.share_tab_layout, "field 'shareTabLayout'");
    view = finder.findRequiredView(source, R.id.share_viewpager, "field 'shareViewPager'");
    target.shareViewPager = finder.castView(view, R.id.share_viewpager, "field 'shareViewPager'");
    view = finder.findRequiredView(source, R.id.space_search_view, "field 'space_searchView'");
    target.space_searchView = finder.castView(view, R.id.space_search_view, "field 'space_searchView'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_tv, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.choose_xiaoqu_search, "field 'choose_xiaoqu_search'");
    target.choose_xiaoqu_search = finder.castView(view, R.id.choose_xiaoqu_search, "field 'choose_xiaoqu_search'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears
   * additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Simplest possible implementation of {@link Unbinder}.
   */
  protected static class InnerUnbinder<T extends ChooseXiaoQuActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, so it also records whether the bindings
     * are still live.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already nulled below and throws instead of clearing fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the activity reachable after
      // unbinding.
      target = null;
    }

    /**
     * Clears exactly the seven fields that bind assigns; any binding added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.current_location_rl = null;
      target.current_location = null;
      target.shareTabLayout = null;
      target.shareViewPager = null;
      target.space_searchView = null;
      target.searchView = null;
      target.choose_xiaoqu_search = null;
    }
  }
}
