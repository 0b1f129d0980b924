/*
 * Binds the detail screen's view fields to views in its inflated layout and wires one click
 * handler. bind looks up each required view by resource id through the Finder, casts it to the
 * field's declared type and assigns it to the target. The detail_jijia_rule view also gets a
 * debouncing click listener that forwards to the target's onClick, and a reference to it is stored
 * on the returned unbinder. Calling unbind on that unbinder clears every field bind assigned and
 * detaches the listener. It can run once only, so calls must go bind, then at most one unbind.
 */
package com.welvevia.inpark.ui.parkingrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

/**
 * Typed to the activity class so the generated code can write its package-visible view fields
 * directly.
 */
public class PkDetailActivity$$ViewBinder<T extends com.welvevia.inpark.ui.parkingrecord.PkDetailActivity> implements ViewBinder<T> {
  /**
   * Performs 32 lookups in the same order as the field declarations and returns an unbinder that
   * holds the target until unbind. A missing id or a view of the wrong class stops binding at that
   * field, so fields after it stay unassigned.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not hand back null for an absent id. It fails instead, and the quoted
    // description names the field in that failure; castView uses the same text when the view's
    // class does not match the field type.
    view = finder.findRequiredView(source, R.id.detail_parking_state, "field 'detailParkingState'");
    target.detailParkingState = finder.castView(view, R.id.detail_parking_state, "field 'detailParkingState'");
    view = finder.findRequiredView(source, R.id.detail_parking_style, "field 'detailParkingStyle'");
    target.detailParkingStyle = finder.castView(view, R.id.detail_parking_style, "field 'detailParkingStyle'");
    view = finder.findRequiredView(source, R.id.detail_parking_name, "field 'detailParkingName'");
    target.detailParkingName = finder.castView(view, R.id.detail_parking_name, "field 'detailParkingName'");
    view = finder.findRequiredView(source, R.id.detail_parking_space, "field 'detailParkingSpace'");
    target.detailParkingSpace = finder.castView(view, R.id.detail_parking_space, "field 'detailParkingSpace'");
    view = finder.findRequiredView(source, R.id.detail_parking_price, "field 'detailParkingPrice'");
    target.detailParkingPrice = finder.castView(view, R.id.detail_parking_price, "field 'detailParkingPrice'");
    view = finder.findRequiredView(source, R.id.detail_parking_times, "field 'detailParkingTimes'");
    target.detailParkingTimes = finder.castView(view, R.id.detail_parking_times, "field 'detailParkingTimes'");
    view = finder.findRequiredView(source, R.id.iv_parking_index, "field 'ivParkingIndex'");
    target.ivParkingIndex = finder.castView(view, R.id.iv_parking_index, "field 'ivParkingIndex'");
    view = finder.findRequiredView(source, R.id.detail_car_number, "field 'detailCarNumber'");
    target.detailCarNumber = finder.castView(view, R.id.detail_car_number, "field 'detailCarNumber'");
    view = finder.findRequiredView(source, R.id.detail_starting_time, "field 'detailStartingTime'");
    target.detailStartingTime = finder.castView(view, R.id.detail_starting_time, "field 'detailStartingTime'");
    view = finder.findRequiredView(source, R.id.detail_parking_endtime, "field 'detailParkingEndtime'");
    target.detailParkingEndtime = finder.castView(view, R.id.detail_parking_endtime, "field 'detailParkingEndtime'");
    view = finder.findRequiredView(source, R.id.detail_parking_time, "field 'detailParkingTime'");
    target.detailParkingTime = finder.castView(view, R.id.detail_parking_time, "field 'detailParkingTime'");
    view = finder.findRequiredView(source, R.id.detail_total_money, "field 'detailTotalMoney'");
    target.detailTotalMoney = finder.castView(view, R.id.detail_total_money, "field 'detailTotalMoney'");
    // One view serves both a field and a click method, so its description names both for whichever
    // failure is reported.
    view = finder.findRequiredView(source, R.id.detail_jijia_rule, "field 'detailJijiaRule' and method 'onClick'");
    target.detailJijiaRule = finder.castView(view, R.id.detail_jijia_rule, "field 'detailJijiaRule'");
    // The view is kept on the unbinder so unbind can still reach it after the target's field has
    // been cleared.
    unbinder.detailJijiaRuleView = view;
    // The debouncing listener drops repeat clicks that arrive while a previous one is still
    // pending. A fast double tap therefore calls target.onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.pay_time, "field 'payTime'");
    target.payTime = finder.castView(view, R.id.pay_time, "field 'payTime'");
    view = finder.findRequiredView(source, R.id.jiantou_space, "field 'jianTouSpace'");
    target.jianTouSpace = finder.castView(view, R.id.jiantou_space, "field 'jianTouSpace'");
    view = finder.findRequiredView(source, R.id.space_detail, "field 'spaceDetail'");
    target.spaceDetail = finder.castView(view, R.id.space_detail, "field 'spaceDetail'");
    view = finder.findRequiredView(source, R.id.normal_space_rl, "field 'normalSpaceRl'");
    target.normalSpaceRl = finder.castView(view, R.id.normal_space_rl, "field 'normalSpaceRl'");
    view = finder.findRequiredView(source, R.id.space_normal_detail, "field 'spaceNormalDetail'");
    target.spaceNormalDetail = finder.castView(view, R.id.space_normal_detail, "field 'spaceNormalDetail'");
    view = finder.findRequiredView(source, R.id.space_normal_money, "field 'spaceNormalMoney'");
    target.spaceNormalMoney = finder.castView(view, R.id.space_normal_money, "field 'spaceNormalMoney'");
    view = finder.findRequiredView(source, R.id.day_price_rl, "field 'dayPriceRl'");
    target.dayPriceRl = finder.castView(view, R.id.day_price_rl, "field 'dayPriceRl'");
    view = finder.findRequiredView(source, R.id.day_price_detail, "field 'dayPriceDetail'");
    target.dayPriceDetail = finder.castView(view, R.id.day_price_detail, "field 'dayPriceDetail'");
    view = finder.findRequiredView(source, R.id.day_price_money, "field 'dayPriceMoney'");
    target.dayPriceMoney = finder.castView(view, R.id.day_price_money, "field 'dayPriceMoney'");
    view = finder.findRequiredView(source, R.id.space_night_rl, "field 'spaceNightRl'");
    target.spaceNightRl = finder.castView(view, R.id.space_night_rl, "field 'spaceNightRl'");
    view = finder.findRequiredView(source, R.id.space_night_detail, "field 'spaceNightDetail'");
    target.spaceNightDetail = finder.castView(view, R.id.space_night_detail, "field 'spaceNightDetail'");
    view = finder.findRequiredView(source, R.id.space_night_money, "field 'spaceNightMoney'");
    target.spaceNightMoney = finder.castView(view, R.id.space_night_money, "field 'spaceNightMoney'");
    view = finder.findRequiredView(source, R.id.space_bukuan_rl, "field 'spaceBuKuanRl'");
    target.spaceBuKuanRl = finder.castView(view, R.id.space_bukuan_rl, "field 'spaceBuKuanRl'");
    view = finder.findRequiredView(source, R.id.space_bukuan_detail, "field 'spaceBukuanDetail'");
    target.spaceBukuanDetail = finder.castView(view, R.id.space_bukuan_detail, "field 'spaceBukuanDetail'");
    view = finder.findRequiredView(source, R.id.space_bukuan_money, "field 'spaceBukuanMoney'");
    target.spaceBukuanMoney = finder.castView(view, R.id.space_bukuan_money, "field 'spaceBukuanMoney'");
    view = finder.findRequiredView(source, R.id.parking_total_tv, "field 'parking_totalTv'");
    target.parking_totalTv = finder.castView(view, R.id.parking_total_tv, "field 'parking_totalTv'");
    view = finder.findRequiredView(source, R.id.bukuan_ll, "field 'bukuanLl'");
    target.bukuanLl = finder.castView(view, R.id.bukuan_ll, "field 'bukuanLl'");
    view = finder.findRequiredView(source, R.id.coupon_rl, "field 'coupon_rl'");
    target.coupon_rl = finder.castView(view, R.id.coupon_rl, "field 'coupon_rl'");
    view = finder.findRequiredView(source, R.id.coupon_name, "field 'coupon_name'");
    target.coupon_name = finder.castView(view, R.id.coupon_name, "field 'coupon_name'");
    view = finder.findRequiredView(source, R.id.coupon_money, "field 'coupon_money'");
    target.coupon_money = finder.castView(view, R.id.coupon_money, "field 'coupon_money'");
    // The caller keeps this object and calls unbind on it when the views are no longer needed.
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return its own unbinder type carrying extra view
   * references. It is constructed as a raw type and assigned to the generic return type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Static nested class, so it holds no reference to the binder, only to the target and the one
   * stored view.
   */
  protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.parkingrecord.PkDetailActivity> implements Unbinder {
    private T target;

    /**
     * Package-visible slot filled by bind, read only by unbind to remove the click listener.
     */
    View detailJijiaRuleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target reference doubles as a used flag. After the first unbind it is null, so a
      // second call throws instead of repeating the cleanup.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer keeps the activity reachable once
      // cleanup is done.
      target = null;
    }

    /**
     * Clears fields in the same order bind assigned them. Subclasses can extend this, while the
     * public unbind stays final and keeps the once-only check.
     */
    protected void unbind(T target) {
      target.detailParkingState = null;
      target.detailParkingStyle = null;
      target.detailParkingName = null;
      target.detailParkingSpace = null;
      target.detailParkingPrice = null;
      target.detailParkingTimes = null;
      target.ivParkingIndex = null;
      target.detailCarNumber = null;
      target.detailStartingTime = null;
      target.detailParkingEndtime = null;
      target.detailParkingTime = null;
      target.detailTotalMoney = null;
      // The listener is removed through the stored view because target.detailJijiaRule is set to
      // null on the next line.
      detailJijiaRuleView.setOnClickListener(null);
      target.detailJijiaRule = null;
      target.payTime = null;
      target.jianTouSpace = null;
      target.spaceDetail = null;
      target.normalSpaceRl = null;
      target.spaceNormalDetail = null;
      target.spaceNormalMoney = null;
      target.dayPriceRl = null;
      target.dayPriceDetail = null;
      target.dayPriceMoney = null;
      target.spaceNightRl = null;
      target.spaceNightDetail = null;
      target.spaceNightMoney = null;
      target.spaceBuKuanRl = null;
      target.spaceBukuanDetail = null;
      target.spaceBukuanMoney = null;
      target.parking_totalTv = null;
      target.bukuanLl = null;
      target.coupon_rl = null;
      target.coupon_name = null;
      target.coupon_money = null;
    }
  }
}
