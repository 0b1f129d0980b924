/*
 * Looks up the nine view fields of a rent-space row holder by resource id and later clears them.
 * bind finds each required view in source, casts it to its field's type and stores it on the
 * target, then returns an InnerUnbinder that holds the same target. Calling unbind on that object
 * nulls those fields once, and a second call fails.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

/**
 * The type bound limits this binder to the row holder or its subclasses, whose package-visible
 * fields it writes directly.
 */
public class RentSpaceListAdapter$RentSpaceListViewHolder$$ViewBinder<T extends RentSpaceListAdapter.RentSpaceListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but is returned only after every lookup succeeds, because a
    // missing required view makes the lookup throw.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps, a required lookup by id and then a checked cast to the field's
    // type; the quoted text names the field in the message raised when either step fails.
    view = finder.findRequiredView(source, R.id.rent_space_swipe_menu, "field 'swipeHorizontalMenuLayout'");
    target.swipeHorizontalMenuLayout = (SwipeHorizontalMenuLayout) finder.castView(view, R.id.rent_space_swipe_menu, "field 'swipeHorizontalMenuLayout'");
    view = finder.findRequiredView(source, R.id.rent_space_delete, "field 'rent_spaceDelete'");
    target.rent_spaceDelete = (ImageView) finder.castView(view, R.id.rent_space_delete, "field 'rent_spaceDelete'");
    view = finder.findRequiredView(source, R.id.rent_space_name, "field 'rentSpaceName'");
    target.rentSpaceName = (TextView) finder.castView(view, R.id.rent_space_name, "field 'rentSpaceName'");
    view = finder.findRequiredView(source, R.id.rentspace_info, "field 'rentSpaceInfo'");
    target.rentSpaceInfo = (TextView) finder.castView(view, R.id.rentspace_info, "field 'rentSpaceInfo'");
    view = finder.findRequiredView(source, R.id.rent_space_status, "field 'rent_spaceStatus'");
    target.rent_spaceStatus = (TextView) finder.castView(view, R.id.rent_space_status, "field 'rent_spaceStatus'");
    view = finder.findRequiredView(source, R.id.rent_space_time, "field 'rentSpceTime'");
    target.rentSpceTime = (TextView) finder.castView(view, R.id.rent_space_time, "field 'rentSpceTime'");
    view = finder.findRequiredView(source, R.id.smContentView, "field 'smContentView'");
    target.smContentView = (LinearLayout) finder.castView(view, R.id.smContentView, "field 'smContentView'");
    // The field btDelete is bound to the right-hand menu view, so its id does not match its field
    // name.
    view = finder.findRequiredView(source, R.id.smMenuViewRight, "field 'btDelete'");
    target.btDelete = (RelativeLayout) finder.castView(view, R.id.smMenuViewRight, "field 'btDelete'");
    view = finder.findRequiredView(source, R.id.rentspace_area, "field 'rentSpaceArea'");
    target.rentSpaceArea = (TextView) finder.castView(view, R.id.rentspace_area, "field 'rentSpaceArea'");
    return unbinder;
  }

  /**
   * This method is protected so a subclass binder can return its own unbinder subclass for the
   * same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RentSpaceListAdapter.RentSpaceListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because the target is nulled after clearing, a repeated unbind hits this check and throws
      // instead of clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so the holder no longer keeps references to the
     * views.
     */
    protected void unbind(T target) {
      target.swipeHorizontalMenuLayout = null;
      target.rent_spaceDelete = null;
      target.rentSpaceName = null;
      target.rentSpaceInfo = null;
      target.rent_spaceStatus = null;
      target.rentSpceTime = null;
      target.smContentView = null;
      target.btDelete = null;
      target.rentSpaceArea = null;
    }
  }
}
