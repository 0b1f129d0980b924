/*
 * Fills the two view fields of a car-number choice row holder, its number text and its check icon,
 * from the layout by id and returns an unbinder that nulls them. The unbinder holds the holder
 * only until the first unbind; a second call throws.
 */
package com.welvevia.inpark.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class ChooseCarNumAdapter$CardManagerViewHolder$$ViewBinder<T extends ChooseCarNumAdapter.CardManagerViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field name if the id is missing from the inflated row or
    // the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.choose_card_number, "field 'choose_cardNumber'");
    target.choose_cardNumber = (TextView) finder.castView(view, R.id.choose_card_number, "field 'choose_cardNumber'");
    view = finder.findRequiredView(source, R.id.choose_default_card, "field 'choose_defaultCard'");
    target.choose_defaultCard = (ImageView) finder.castView(view, R.id.choose_default_card, "field 'choose_defaultCard'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChooseCarNumAdapter.CardManagerViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.choose_cardNumber = null;
      target.choose_defaultCard = null;
    }
  }
}
