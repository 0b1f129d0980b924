/*
 * Binds the activity's six view fields to views found by id and later clears them. bind creates
 * the unbinder, then for each field fetches a required view from the source and casts it to the
 * field's type. The returned InnerUnbinder keeps the target so that unbind can null those same
 * fields.
 */
package com.welvevia.inpark.ui.carcardmanager;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.customview.CarNumberView;
import com.welvevia.inpark.widget.customview.MyKeyboardView;

public class AddCNLoginActivity$$ViewBinder<T extends AddCNLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view as required, failing with the quoted field description if the id is
    // absent, then casts it to the field's declared type.
    view = (View) finder.findRequiredView(source, R.id.add_carcard_bt, "field 'add_car_card'");
    target.add_car_card = (Button) finder.castView(view, R.id.add_carcard_bt, "field 'add_car_card'");
    view = (View) finder.findRequiredView(source, R.id.add_carNumber, "field 'carNumberView'");
    target.carNumberView = (CarNumberView) finder.castView(view, R.id.add_carNumber, "field 'carNumberView'");
    view = (View) finder.findRequiredView(source, R.id.keyboard_view, "field 'keyboard_view'");
    target.keyboard_view = (MyKeyboardView) finder.castView(view, R.id.keyboard_view, "field 'keyboard_view'");
    view = (View) finder.findRequiredView(source, R.id.car_number_rl, "field 'car_numberRl'");
    target.car_numberRl = (RelativeLayout) finder.castView(view, R.id.car_number_rl, "field 'car_numberRl'");
    view = (View) finder.findRequiredView(source, R.id.close_addCarNum, "field 'closeAddCarNum'");
    target.closeAddCarNum = (ImageView) finder.castView(view, R.id.close_addCarNum, "field 'closeAddCarNum'");
    view = (View) finder.findRequiredView(source, R.id.if_newenergy_number, "field 'if_newenergyNumber'");
    target.if_newenergyNumber = (CheckBox) finder.castView(view, R.id.if_newenergy_number, "field 'if_newenergyNumber'");
    return unbinder;
  }

  /**
   * Overridable hook: a subclass can return its own InnerUnbinder whose unbind(T) clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddCNLoginActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The stored target acts as the bound flag. Null means unbind already ran, so a second call
      // throws instead of touching the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the fields that bind assigned; keep this in step with bind.
     */
    protected void unbind(T target) {
      target.add_car_card = null;
      target.carNumberView = null;
      target.keyboard_view = null;
      target.car_numberRl = null;
      target.closeAddCarNum = null;
      target.if_newenergyNumber = null;
    }
  }
}
