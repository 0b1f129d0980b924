/*
 * Fills the seven view fields of a card-manager row holder from its layout by resource id, and
 * returns an unbinder that clears them again. bind looks up each view, failing if the id is
 * absent, then casts it to the field's type. InnerUnbinder keeps the holder until unbind nulls
 * every field and drops it, so a second unbind is refused.
 */
package com.welvevia.inpark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.swipelayout.SwipeHorizontalMenuLayout;

public class CardManagerAdapter$CardManagerViewHolder$$ViewBinder<T extends CardManagerAdapter.CardManagerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and only keeps the holder; createUnbinder is the hook
    // a subclass can override to return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_default_card, "field 'iv_default_card'");
    target.iv_default_card = (TextView) finder.castView(view, R.id.iv_default_card, "field 'iv_default_card'");
    view = finder.findRequiredView(source, R.id.card_compile, "field 'btCompile'");
    target.btCompile = (RelativeLayout) finder.castView(view, R.id.card_compile, "field 'btCompile'");
    view = finder.findRequiredView(source, R.id.card_delete, "field 'btDelete'");
    target.btDelete = (RelativeLayout) finder.castView(view, R.id.card_delete, "field 'btDelete'");
    view = finder.findRequiredView(source, R.id.swipe_menu_card, "field 'swipeMenu'");
    target.swipeMenu = (SwipeHorizontalMenuLayout) finder.castView(view, R.id.swipe_menu_card, "field 'swipeMenu'");
    view = finder.findRequiredView(source, R.id.card_number, "field 'card_number'");
    target.card_number = (TextView) finder.castView(view, R.id.card_number, "field 'card_number'");
    view = finder.findRequiredView(source, R.id.car_card_delete, "field 'car_card_delete'");
    target.car_card_delete = (ImageView) finder.castView(view, R.id.car_card_delete, "field 'car_card_delete'");
    view = finder.findRequiredView(source, R.id.carcard_to_edit, "field 'carcard_to_edit'");
    target.carcard_to_edit = (ImageView) finder.castView(view, R.id.carcard_to_edit, "field 'carcard_to_edit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CardManagerAdapter.CardManagerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target afterwards makes this a one-shot call: a second call hits this check
      // instead of touching a released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_default_card = null;
      target.btCompile = null;
      target.btDelete = null;
      target.swipeMenu = null;
      target.card_number = null;
      target.car_card_delete = null;
      target.carcard_to_edit = null;
    }
  }
}
