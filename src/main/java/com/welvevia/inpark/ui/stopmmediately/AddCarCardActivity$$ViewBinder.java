/*
 * Connects the five view fields of an AddCarCardActivity to views found by id, and later clears
 * them again. bind looks up each view in source through the Finder and casts it to its field's
 * type. It stores each view on the target, then returns an unbinder that holds that target.
 * Calling unbind on that unbinder sets the same five fields to null and drops its reference.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.customview.CarNumberView;
import com.welvevia.inpark.widget.customview.MyKeyboardView;

public class AddCarCardActivity$$ViewBinder<T extends AddCarCardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder. bind returns it
    // only after all five fields are assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.add_carcard_bt, "field 'add_car_card'");
    target.add_car_card = finder.castView(view, R.id.add_carcard_bt, "field 'add_car_card'");
    view = finder.findRequiredView(source, R.id.add_carNumber, "field 'carNumberView'");
    target.carNumberView = finder.castView(view, R.id.add_carNumber, "field 'carNumberView'");
    view = finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboard_view'");
    target.keyboard_view = finder.castView(view, R.id.keyboard_view, "field 'keyboard_view'");
    view = finder.findRequiredView(source, R.id.car_number_rl, "field 'car_numberRl'");
    target.car_numberRl = finder.castView(view, R.id.car_number_rl, "field 'car_numberRl'");
    view = finder.findRequiredView(source, R.id.if_newenergy_number, "field 'if_newenergyNumber'");
    target.if_newenergyNumber = finder.castView(view, R.id.if_newenergy_number, "field 'if_newenergyNumber'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddCarCardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each unbinder can clear its fields
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigns. A field added to bind needs a matching line
     * here.
     */
    protected void unbind(T target) {
      target.add_car_card = null;
      target.carNumberView = null;
      target.keyboard_view = null;
      target.car_numberRl = null;
      target.if_newenergyNumber = null;
    }
  }
}
