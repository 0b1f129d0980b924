/*
 * Binds each view field of a SpaceMapActivity to its view in the layout, routes taps on the two
 * clickable views to the activity's onClick, and returns an unbinder that undoes all of this. bind
 * finds each view by id through the Finder and casts it to the field's type. For the two clickable
 * views it also stores the view on the unbinder, so the listener can still be removed after the
 * activity's field has been cleared. unbind may run only once, because a second call finds the
 * target gone and throws.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

public class SpaceMapActivity$$ViewBinder<T extends SpaceMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.custom_spaceview, "field 'customSpaceView'");
    target.customSpaceView = finder.castView(view, R.id.custom_spaceview, "field 'customSpaceView'");
    view = finder.findRequiredView(source, R.id.scroll_jiantou, "field 'scroll_jiantou'");
    target.scroll_jiantou = finder.castView(view, R.id.scroll_jiantou, "field 'scroll_jiantou'");
    view = finder.findRequiredView(source, R.id.choose_map_cardView, "field 'choose_map_cardView'");
    target.choose_map_cardView = finder.castView(view, R.id.choose_map_cardView, "field 'choose_map_cardView'");
    view = finder.findRequiredView(source, R.id.choose_space_rv, "field 'choose_space_rv'");
    target.choose_space_rv = finder.castView(view, R.id.choose_space_rv, "field 'choose_space_rv'");
    view = finder.findRequiredView(source, R.id.choose_spacemap_ll, "field 'choose_spacemap_ll'");
    target.choose_spacemap_ll = finder.castView(view, R.id.choose_spacemap_ll, "field 'choose_spacemap_ll'");
    view = finder.findRequiredView(source, R.id.choose_space_tv, "field 'choose_space_tv'");
    target.choose_space_tv = finder.castView(view, R.id.choose_space_tv, "field 'choose_space_tv'");
    view = finder.findRequiredView(source, R.id.map_car_card_rl, "field 'map_car_card_rl' and method 'onClick'");
    target.map_car_card_rl = finder.castView(view, R.id.map_car_card_rl, "field 'map_car_card_rl'");
    // The view is kept here because unbind removes its listener from this reference after
    // target.map_car_card_rl has already been set to null.
    unbinder.mapCarCardRlView = view;
    // DebouncingOnClickListener drops rapid repeat taps. doClick hands the tapped view to
    // target.onClick, which switches on its id, so both views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.map_choose_carcard, "field 'map_choose_carcard'");
    target.map_choose_carcard = finder.castView(view, R.id.map_choose_carcard, "field 'map_choose_carcard'");
    view = finder.findRequiredView(source, R.id.map_space_time, "field 'map_space_time'");
    target.map_space_time = finder.castView(view, R.id.map_space_time, "field 'map_space_time'");
    view = finder.findRequiredView(source, R.id.map_space_price, "field 'map_space_price'");
    target.map_space_price = finder.castView(view, R.id.map_space_price, "field 'map_space_price'");
    view = finder.findRequiredView(source, R.id.map_yuyue_bt, "field 'map_yuyue_bt' and method 'onClick'");
    target.map_yuyue_bt = finder.castView(view, R.id.map_yuyue_bt, "field 'map_yuyue_bt'");
    unbinder.mapYuyueBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target, plus the two views that have listeners, from bind until unbind.
   */
  protected static class InnerUnbinder<T extends SpaceMapActivity> implements Unbinder {
    View mapCarCardRlView;

    View mapYuyueBtView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that are already cleared, so a second unbind call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are removed so the views no longer hold the anonymous listeners, which capture
     * the target. The fields are nulled so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.customSpaceView = null;
      target.scroll_jiantou = null;
      target.choose_map_cardView = null;
      target.choose_space_rv = null;
      target.choose_spacemap_ll = null;
      target.choose_space_tv = null;
      mapCarCardRlView.setOnClickListener(null);
      target.map_car_card_rl = null;
      target.map_choose_carcard = null;
      target.map_space_time = null;
      target.map_space_price = null;
      mapYuyueBtView.setOnClickListener(null);
      target.map_yuyue_bt = null;
    }
  }
}
