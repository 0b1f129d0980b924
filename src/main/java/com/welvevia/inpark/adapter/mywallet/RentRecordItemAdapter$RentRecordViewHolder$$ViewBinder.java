/*
 * Fills and clears the view fields of a rent record row holder in RentRecordItemAdapter. bind
 * looks up nine required views by id. It assigns the content view as a plain View, casts the rest
 * to their field types, and returns an unbinder tied to that holder. The unbinder's unbind nulls
 * the same nine fields and throws if called a second time.
 */
package com.welvevia.inpark.adapter.mywallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class RentRecordItemAdapter$RentRecordViewHolder$$ViewBinder<T extends RentRecordItemAdapter.RentRecordViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.smContentView, "field 'view'");
    // No cast is needed here because the field's declared type is View itself.
    target.view = view;
    // The right-hand swipe menu container is what gets stored as the delete button field.
    view = finder.findRequiredView(source, R.id.smMenuViewRight, "field 'btDelete'");
    target.btDelete = finder.castView(view, R.id.smMenuViewRight, "field 'btDelete'");
    view = finder.findRequiredView(source, R.id.parking_space_swipe_menu, "field 'swipe_menu'");
    target.swipe_menu = finder.castView(view, R.id.parking_space_swipe_menu, "field 'swipe_menu'");
    // Field names here differ from their ids, so in any lookup failure it is the quoted label, not
    // the id, that names the field.
    view = finder.findRequiredView(source, R.id.choosed_record_delete, "field 'choosed_recordBox'");
    target.choosed_recordBox = finder.castView(view, R.id.choosed_record_delete, "field 'choosed_recordBox'");
    view = finder.findRequiredView(source, R.id.space_name, "field 'spaceName'");
    target.spaceName = finder.castView(view, R.id.space_name, "field 'spaceName'");
    view = finder.findRequiredView(source, R.id.space_time, "field 'spaceTime'");
    target.spaceTime = finder.castView(view, R.id.space_time, "field 'spaceTime'");
    view = finder.findRequiredView(source, R.id.rent_time, "field 'rentTime'");
    target.rentTime = finder.castView(view, R.id.rent_time, "field 'rentTime'");
    view = finder.findRequiredView(source, R.id.space_info, "field 'spaceInfo'");
    target.spaceInfo = finder.castView(view, R.id.space_info, "field 'spaceInfo'");
    view = finder.findRequiredView(source, R.id.invoice_iv, "field 'invoiceIv'");
    target.invoiceIv = finder.castView(view, R.id.invoice_iv, "field 'invoiceIv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder until unbind; being static, it keeps no reference to the binder that
   * created it.
   */
  protected static class InnerUnbinder<T extends RentRecordItemAdapter.RentRecordViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeated call, because target is nulled right after the first clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, releasing the holder's references to the row's views.
     */
    protected void unbind(T target) {
      target.view = null;
      target.btDelete = null;
      target.swipe_menu = null;
      target.choosed_recordBox = null;
      target.spaceName = null;
      target.spaceTime = null;
      target.rentTime = null;
      target.spaceInfo = null;
      target.invoiceIv = null;
    }
  }
}
