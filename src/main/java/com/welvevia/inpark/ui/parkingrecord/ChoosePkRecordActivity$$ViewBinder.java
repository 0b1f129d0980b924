/*
 * Wires the views of ChoosePkRecordActivity's layout into its fields, and routes taps on the two
 * tabs and on the start and end date fields to the activity's onClick. bind looks up each id and
 * casts it to the field's type. For the four clickable views it also keeps the view in the
 * returned InnerUnbinder, so that unbind can later detach their listeners and null the fields.
 * unbind may be called only once per bind.
 */
package com.welvevia.inpark.ui.parkingrecord;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class ChoosePkRecordActivity$$ViewBinder<T extends ChoosePkRecordActivity> implements ViewBinder<T> {
  /**
   * Every lookup is a required one, so a layout that lacks any of these ids makes binding fail
   * rather than leave a null field. The description strings name the field and method for that
   * error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.options1, "field 'options1'");
    target.options1 = finder.castView(view, R.id.options1, "field 'options1'");
    view = finder.findRequiredView(source, R.id.options2, "field 'options2'");
    target.options2 = finder.castView(view, R.id.options2, "field 'options2'");
    view = finder.findRequiredView(source, R.id.options3, "field 'options3'");
    target.options3 = finder.castView(view, R.id.options3, "field 'options3'");
    view = finder.findRequiredView(source, R.id.tv_tab_pk1, "field 'tab1' and method 'onClick'");
    target.tab1 = finder.castView(view, R.id.tv_tab_pk1, "field 'tab1'");
    unbinder.tab1View = view;
    // DebouncingOnClickListener lets only one click through within its short debounce window, so a
    // quick double tap on a tab calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_pk2, "field 'tab2' and method 'onClick'");
    target.tab2 = finder.castView(view, R.id.tv_tab_pk2, "field 'tab2'");
    unbinder.tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_date_ll, "field 'inputDateLL'");
    target.inputDateLL = finder.castView(view, R.id.input_date_ll, "field 'inputDateLL'");
    view = finder.findRequiredView(source, R.id.input_date_month, "field 'inputdateM'");
    target.inputdateM = finder.castView(view, R.id.input_date_month, "field 'inputdateM'");
    view = finder.findRequiredView(source, R.id.input_date_start, "field 'inputdateStart' and method 'onClick'");
    target.inputdateStart = finder.castView(view, R.id.input_date_start, "field 'inputdateStart'");
    unbinder.inputdateStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_date_end, "field 'inputdateEnd' and method 'onClick'");
    target.inputdateEnd = finder.castView(view, R.id.input_date_end, "field 'inputdateEnd'");
    unbinder.inputdateEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and the clickable views itself, because once the fields are nulled the
   * listeners could no longer be reached through the target.
   */
  protected static class InnerUnbinder<T extends ChoosePkRecordActivity> implements Unbinder {
    private T target;

    View tab1View;

    View tab2View;

    View inputdateStartView;

    View inputdateEndView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target marks the bindings as already cleared, so a second unbind throws instead of
      // touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is detached before its field is nulled, so the views keep no reference to the
     * activity.
     */
    protected void unbind(T target) {
      target.options1 = null;
      target.options2 = null;
      target.options3 = null;
      tab1View.setOnClickListener(null);
      target.tab1 = null;
      tab2View.setOnClickListener(null);
      target.tab2 = null;
      target.inputDateLL = null;
      target.inputdateM = null;
      inputdateStartView.setOnClickListener(null);
      target.inputdateStart = null;
      inputdateEndView.setOnClickListener(null);
      target.inputdateEnd = null;
    }
  }
}
