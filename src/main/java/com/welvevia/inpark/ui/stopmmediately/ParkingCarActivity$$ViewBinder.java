/*
 * Binding runs in one pass. bind looks up each id in source, casts the view to its field's type
 * and stores it on the target. Along the way it records the four clickable views on the unbinder
 * that it creates first and returns. The activity later calls unbind on that unbinder. unbind
 * nulls every field, then detaches the click listeners, and refuses to run a second time.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

/**
 * ButterKnife binding for ParkingCarActivity. Every view is required, so a layout missing one of
 * these ids makes bind throw. The four clickable views route to target.onClick.
 */
public class ParkingCarActivity$$ViewBinder<T extends ParkingCarActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text only appears in the exception message when the id is missing. castView
    // casts to the field's declared type and also fails, with the same text, if the view in the
    // layout is of another class.
    view = finder.findRequiredView(source, R.id.choose_carcard, "field 'choose_carcard'");
    target.choose_carcard = finder.castView(view, R.id.choose_carcard, "field 'choose_carcard'");
    view = finder.findRequiredView(source, R.id.price_of_parking, "field 'price_of_parking'");
    target.price_of_parking = finder.castView(view, R.id.price_of_parking, "field 'price_of_parking'");
    view = finder.findRequiredView(source, R.id.choose_parking_rv, "field 'choose_parking_rv'");
    target.choose_parking_rv = finder.castView(view, R.id.choose_parking_rv, "field 'choose_parking_rv'");
    // This description names both the field and the method because this view fills a field and
    // also takes a click listener.
    view = finder.findRequiredView(source, R.id.choose_parking_sure, "field 'choose_parking_sure' and method 'onClick'");
    target.choose_parking_sure = finder.castView(view, R.id.choose_parking_sure, "field 'choose_parking_sure'");
    // The view is recorded before its listener is set, so every view given a listener here is also
    // one that unbind can clear.
    unbinder.chooseParkingSureView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any debounced view until
    // the first click has been handled. A quick double tap therefore reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is click_tolookmore, while the id and the unbinder field end in _rl. Renaming one
    // does not rename the others.
    view = finder.findRequiredView(source, R.id.click_tolookmore_rl, "field 'click_tolookmore' and method 'onClick'");
    target.click_tolookmore = finder.castView(view, R.id.click_tolookmore_rl, "field 'click_tolookmore'");
    unbinder.clickTolookmoreRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_imme_ll, "field 'stop_imme_ll'");
    target.stop_imme_ll = finder.castView(view, R.id.stop_imme_ll, "field 'stop_imme_ll'");
    view = finder.findRequiredView(source, R.id.car_card_rl, "field 'car_card_rl' and method 'onClick'");
    target.car_card_rl = finder.castView(view, R.id.car_card_rl, "field 'car_card_rl'");
    unbinder.carCardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.night_time, "field 'night_time'");
    target.night_time = finder.castView(view, R.id.night_time, "field 'night_time'");
    view = finder.findRequiredView(source, R.id.day_time, "field 'day_time'");
    target.day_time = finder.castView(view, R.id.day_time, "field 'day_time'");
    view = finder.findRequiredView(source, R.id.day_price, "field 'day_price'");
    target.day_price = finder.castView(view, R.id.day_price, "field 'day_price'");
    view = finder.findRequiredView(source, R.id.night_price, "field 'night_price'");
    target.night_price = finder.castView(view, R.id.night_price, "field 'night_price'");
    view = finder.findRequiredView(source, R.id.free_time_long, "field 'free_time_long'");
    target.free_time_long = finder.castView(view, R.id.free_time_long, "field 'free_time_long'");
    view = finder.findRequiredView(source, R.id.day_price_rl, "field 'day_price_rl'");
    target.day_price_rl = finder.castView(view, R.id.day_price_rl, "field 'day_price_rl'");
    view = finder.findRequiredView(source, R.id.night_price_rl, "field 'night_price_rl'");
    target.night_price_rl = finder.castView(view, R.id.night_price_rl, "field 'night_price_rl'");
    view = finder.findRequiredView(source, R.id.free_time, "field 'free_time'");
    target.free_time = finder.castView(view, R.id.free_time, "field 'free_time'");
    view = finder.findRequiredView(source, R.id.introduce_price, "field 'introduce_price'");
    target.introduce_price = finder.castView(view, R.id.introduce_price, "field 'introduce_price'");
    // jijia_rule has no field on the target. It is bound only for its click, so the unbinder's
    // jijiaRuleView is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.jijia_rule, "method 'onClick'");
    unbinder.jijiaRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This method is protected and overridable, so a subclass binder can return its own
   * InnerUnbinder that clears more state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the clicked views so unbind can detach their listeners after the fields are nulled.
   */
  protected static class InnerUnbinder<T extends ParkingCarActivity> implements Unbinder {
    View carCardRlView;

    View clickTolookmoreRlView;

    View jijiaRuleView;

    View chooseParkingSureView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a second unbind fails here
      // instead of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overload runs while target is still set, so an overriding unbind(T) receives the
      // activity. Only then is the reference dropped.
      unbind(target);
      target = null;
    }

    /**
     * This nulls the same sixteen fields that bind filled. A field added to bind must be added
     * here too, or it keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.choose_carcard = null;
      target.price_of_parking = null;
      target.choose_parking_rv = null;
      target.choose_parking_sure = null;
      target.click_tolookmore = null;
      target.stop_imme_ll = null;
      target.car_card_rl = null;
      target.night_time = null;
      target.day_time = null;
      target.day_price = null;
      target.night_price = null;
      target.free_time_long = null;
      target.day_price_rl = null;
      target.night_price_rl = null;
      target.free_time = null;
      target.introduce_price = null;
      // Each listener holds the target. Clearing them stops the views, which may outlive the
      // activity, from keeping it reachable.
      carCardRlView.setOnClickListener(null);
      clickTolookmoreRlView.setOnClickListener(null);
      jijiaRuleView.setOnClickListener(null);
      chooseParkingSureView.setOnClickListener(null);
    }
  }
}
