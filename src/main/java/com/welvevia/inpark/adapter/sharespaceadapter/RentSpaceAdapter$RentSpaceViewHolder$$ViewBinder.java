/*
 * Fills the six view fields of a RentSpaceViewHolder from its item layout and returns an unbinder
 * that clears them again. bind looks up each required view by id, casts it to the field's type and
 * assigns it. The InnerUnbinder from createUnbinder keeps the target until unbind is called once.
 */
package com.welvevia.inpark.adapter.sharespaceadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class RentSpaceAdapter$RentSpaceViewHolder$$ViewBinder<T extends RentSpaceAdapter.RentSpaceViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup. It is returned only after every field has been
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup requires the id to be present in the layout. The quoted field name is the
    // description passed along for the error raised when it is missing.
    view = finder.findRequiredView(source, R.id.rent_parking_name, "field 'rentParkingName'");
    target.rentParkingName = finder.castView(view, R.id.rent_parking_name, "field 'rentParkingName'");
    view = finder.findRequiredView(source, R.id.rent_parking_useablespace, "field 'rent_parkingUseablespace'");
    target.rent_parkingUseablespace = finder.castView(view, R.id.rent_parking_useablespace, "field 'rent_parkingUseablespace'");
    view = finder.findRequiredView(source, R.id.rent_total_space, "field 'rentTotalSpace'");
    target.rentTotalSpace = finder.castView(view, R.id.rent_total_space, "field 'rentTotalSpace'");
    view = finder.findRequiredView(source, R.id.rent_parking_distance, "field 'rentParkingDistance'");
    target.rentParkingDistance = finder.castView(view, R.id.rent_parking_distance, "field 'rentParkingDistance'");
    view = finder.findRequiredView(source, R.id.if_havewy, "field 'ifHasWy'");
    target.ifHasWy = finder.castView(view, R.id.if_havewy, "field 'ifHasWy'");
    view = finder.findRequiredView(source, R.id.rent_parking_address, "field 'rent_parkingAddress'");
    target.rent_parkingAddress = finder.castView(view, R.id.rent_parking_address, "field 'rent_parkingAddress'");
    return unbinder;
  }

  /**
   * Clears the bound view fields of the target when unbound.
   */
  protected static class InnerUnbinder<T extends RentSpaceAdapter.RentSpaceViewHolder> implements Unbinder {
    /**
     * This field is set to null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds the target already null and throws instead of clearing twice.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * This overridable step sets to null the same six fields that bind assigned.
     */
    protected void unbind(T target) {
      target.rentParkingName = null;
      target.rent_parkingUseablespace = null;
      target.rentTotalSpace = null;
      target.rentParkingDistance = null;
      target.ifHasWy = null;
      target.rent_parkingAddress = null;
    }
  }

  /**
   * This factory hook lets a subclass supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
