/*
 * Looks up 45 views by resource id from a source supplied through a Finder and assigns each to a
 * field of an OrderDetailActivity, casting it to the type that field expects. Five of these views
 * also get click listeners, and every one of them calls the same target.onClick, so that method
 * has to tell the views apart by the View it is handed. bind returns an InnerUnbinder that holds
 * the activity and those five clickable views. Its unbind removes the listeners and sets all 45
 * fields back to null, and it may be called only once.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.view.View;
import android.widget.Button;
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
 * The type parameter lets the same binder serve subclasses of OrderDetailActivity, since the
 * fields it writes are inherited from OrderDetailActivity.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id makes the whole bind fail instead
   * of leaving a field null. The quoted description is used only for the error message. The Finder
   * decides how views are located in source. The views are bound in a fixed order, but no step
   * depends on an earlier one, so the only thing the order affects is which missing view is
   * reported first.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it
    // straight away. createUnbinder is a protected hook, so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method because this one view fills a field and
    // also triggers onClick.
    view = finder.findRequiredView(source, R.id.pingjia_parking, "field 'pingjia_parking' and method 'onClick'");
    // castView checks the found view against the field type. If the layout uses a different widget
    // class for this id, bind fails with the field name in the message instead of a bare
    // ClassCastException.
    target.pingjia_parking = (TextView) finder.castView(view, R.id.pingjia_parking, "field 'pingjia_parking'");
    // The view is kept on the unbinder as well as on the target. This lets unbind clear the
    // listener through its own reference, whatever happens to the target field.
    unbinder.pingjiaParkingView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession and
    // passes the others on to doClick. The anonymous listener captures the final target, so it
    // keeps a reference to the activity until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged. onClick gets the same View object that was
        // bound, so it can branch on its id or compare it with a field.
        target.onClick(p0);
      }
    });
    // This is the only lookup with no castView step, because the blankView field is a plain View
    // and any widget type fits it.
    view = finder.findRequiredView(source, R.id.view, "field 'blankView'");
    target.blankView = view;
    view = finder.findRequiredView(source, R.id.activity_order_detail, "field 'activity_order_detail'");
    target.activity_order_detail = (RelativeLayout) finder.castView(view, R.id.activity_order_detail, "field 'activity_order_detail'");
    view = finder.findRequiredView(source, R.id.detail_buiness_privilege, "field 'detail_buiness_privilege'");
    target.detail_buiness_privilege = (TextView) finder.castView(view, R.id.detail_buiness_privilege, "field 'detail_buiness_privilege'");
    view = finder.findRequiredView(source, R.id.detail_car_number, "field 'detail_car_number'");
    target.detail_car_number = (TextView) finder.castView(view, R.id.detail_car_number, "field 'detail_car_number'");
    view = finder.findRequiredView(source, R.id.detail_day_privilege, "field 'detail_day_privilege'");
    target.detail_day_privilege = (TextView) finder.castView(view, R.id.detail_day_privilege, "field 'detail_day_privilege'");
    // This is the second of the five click-bound views. It follows the same pattern as
    // pingjia_parking: assign the field, store the view on the unbinder, then attach a listener
    // that forwards to onClick.
    view = finder.findRequiredView(source, R.id.detail_jijia_rule, "field 'detail_jijia_rule' and method 'onClick'");
    target.detail_jijia_rule = (TextView) finder.castView(view, R.id.detail_jijia_rule, "field 'detail_jijia_rule'");
    unbinder.detailJijiaRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_parking_name, "field 'detail_parking_name'");
    target.detail_parking_name = (TextView) finder.castView(view, R.id.detail_parking_name, "field 'detail_parking_name'");
    // An ImageView can take a click listener just like a Button, so detail_qr_code is routed to
    // the same onClick.
    view = finder.findRequiredView(source, R.id.detail_qr_code, "field 'detail_qr_code' and method 'onClick'");
    target.detail_qr_code = (ImageView) finder.castView(view, R.id.detail_qr_code, "field 'detail_qr_code'");
    unbinder.detailQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_parking_style, "field 'detail_parking_style'");
    target.detail_parking_style = (ImageView) finder.castView(view, R.id.detail_parking_style, "field 'detail_parking_style'");
    view = finder.findRequiredView(source, R.id.detail_parking_space, "field 'detail_parking_space'");
    target.detail_parking_space = (TextView) finder.castView(view, R.id.detail_parking_space, "field 'detail_parking_space'");
    view = finder.findRequiredView(source, R.id.detail_parking_times, "field 'detail_parking_times'");
    target.detail_parking_times = (TextView) finder.castView(view, R.id.detail_parking_times, "field 'detail_parking_times'");
    view = finder.findRequiredView(source, R.id.detail_starting_time, "field 'detail_starting_time'");
    target.detail_starting_time = (TextView) finder.castView(view, R.id.detail_starting_time, "field 'detail_starting_time'");
    view = finder.findRequiredView(source, R.id.detail_parking_endtime, "field 'detail_parking_endtime'");
    target.detail_parking_endtime = (TextView) finder.castView(view, R.id.detail_parking_endtime, "field 'detail_parking_endtime'");
    view = finder.findRequiredView(source, R.id.detail_parking_time, "field 'detail_parking_time'");
    target.detail_parking_time = (TextView) finder.castView(view, R.id.detail_parking_time, "field 'detail_parking_time'");
    // if_space_beizhan is a Button, and castView will reject any other widget class found under
    // this id.
    view = finder.findRequiredView(source, R.id.if_space_beizhan, "field 'if_space_beizhan' and method 'onClick'");
    target.if_space_beizhan = (Button) finder.castView(view, R.id.if_space_beizhan, "field 'if_space_beizhan'");
    unbinder.ifSpaceBeizhanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_total_money, "field 'detail_total_money'");
    target.detail_total_money = (TextView) finder.castView(view, R.id.detail_total_money, "field 'detail_total_money'");
    view = finder.findRequiredView(source, R.id.detail_normal_pay, "field 'detail_normal_pay'");
    target.detail_normal_pay = (TextView) finder.castView(view, R.id.detail_normal_pay, "field 'detail_normal_pay'");
    view = finder.findRequiredView(source, R.id.detail_night_pay, "field 'detail_night_pay'");
    target.detail_night_pay = (TextView) finder.castView(view, R.id.detail_night_pay, "field 'detail_night_pay'");
    view = finder.findRequiredView(source, R.id.detail_outtime_pay, "field 'detail_outtime_pay'");
    target.detail_outtime_pay = (TextView) finder.castView(view, R.id.detail_outtime_pay, "field 'detail_outtime_pay'");
    // detail_parking_bt is the fifth and last click-bound view. After this point every binding
    // only assigns a field.
    view = finder.findRequiredView(source, R.id.detail_parking_bt, "field 'detail_parking_bt' and method 'onClick'");
    target.detail_parking_bt = (Button) finder.castView(view, R.id.detail_parking_bt, "field 'detail_parking_bt'");
    unbinder.detailParkingBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_day_baoduan_time, "field 'detail_day_baoduan_time'");
    target.detail_day_baoduan_time = (TextView) finder.castView(view, R.id.detail_day_baoduan_time, "field 'detail_day_baoduan_time'");
    view = finder.findRequiredView(source, R.id.detail_normal_time, "field 'detail_normal_time'");
    target.detail_normal_time = (TextView) finder.castView(view, R.id.detail_normal_time, "field 'detail_normal_time'");
    view = finder.findRequiredView(source, R.id.detail_night_time, "field 'detail_night_time'");
    target.detail_night_time = (TextView) finder.castView(view, R.id.detail_night_time, "field 'detail_night_time'");
    // The field and its description are named detail_outtime_timel, while the id is
    // R.id.detail_outtime_time. A change to either name has to keep this pairing in mind.
    view = finder.findRequiredView(source, R.id.detail_outtime_time, "field 'detail_outtime_timel'");
    target.detail_outtime_timel = (TextView) finder.castView(view, R.id.detail_outtime_time, "field 'detail_outtime_timel'");
    view = finder.findRequiredView(source, R.id.detail_parking_state, "field 'detail_parking_state'");
    target.detail_parking_state = (TextView) finder.castView(view, R.id.detail_parking_state, "field 'detail_parking_state'");
    view = finder.findRequiredView(source, R.id.parking_total_tv, "field 'parking_total_tv'");
    target.parking_total_tv = (TextView) finder.castView(view, R.id.parking_total_tv, "field 'parking_total_tv'");
    view = finder.findRequiredView(source, R.id.detail_parking_couponLotName, "field 'detail_parking_couponLotName'");
    target.detail_parking_couponLotName = (TextView) finder.castView(view, R.id.detail_parking_couponLotName, "field 'detail_parking_couponLotName'");
    view = finder.findRequiredView(source, R.id.builess_youhui, "field 'builess_youhui'");
    target.builess_youhui = (RelativeLayout) finder.castView(view, R.id.builess_youhui, "field 'builess_youhui'");
    view = finder.findRequiredView(source, R.id.detail_normal_pay_rl, "field 'detail_normal_pay_rl'");
    target.detail_normal_pay_rl = (RelativeLayout) finder.castView(view, R.id.detail_normal_pay_rl, "field 'detail_normal_pay_rl'");
    view = finder.findRequiredView(source, R.id.detail_day_baoduan_rl, "field 'detail_day_baoduan_rl'");
    target.detail_day_baoduan_rl = (RelativeLayout) finder.castView(view, R.id.detail_day_baoduan_rl, "field 'detail_day_baoduan_rl'");
    view = finder.findRequiredView(source, R.id.detail_night_pay_rl, "field 'detail_night_pay_rl'");
    target.detail_night_pay_rl = (RelativeLayout) finder.castView(view, R.id.detail_night_pay_rl, "field 'detail_night_pay_rl'");
    view = finder.findRequiredView(source, R.id.detail_outtime_pay_rl, "field 'detail_outtime_pay_rl'");
    target.detail_outtime_pay_rl = (RelativeLayout) finder.castView(view, R.id.detail_outtime_pay_rl, "field 'detail_outtime_pay_rl'");
    view = finder.findRequiredView(source, R.id.detail_cost_ll2, "field 'detail_cost_ll2'");
    target.detail_cost_ll2 = (LinearLayout) finder.castView(view, R.id.detail_cost_ll2, "field 'detail_cost_ll2'");
    view = finder.findRequiredView(source, R.id.coupon_rl, "field 'coupon_rl'");
    target.coupon_rl = (RelativeLayout) finder.castView(view, R.id.coupon_rl, "field 'coupon_rl'");
    view = finder.findRequiredView(source, R.id.coupon_name, "field 'coupon_name'");
    target.coupon_name = (TextView) finder.castView(view, R.id.coupon_name, "field 'coupon_name'");
    view = finder.findRequiredView(source, R.id.coupon_money, "field 'coupon_money'");
    target.coupon_money = (TextView) finder.castView(view, R.id.coupon_money, "field 'coupon_money'");
    // From here on the field names use a different style from their ids, for example payOnLineLl
    // for pay_online_ll. Searching for one name will not find the other.
    view = finder.findRequiredView(source, R.id.pay_online_ll, "field 'payOnLineLl'");
    target.payOnLineLl = (LinearLayout) finder.castView(view, R.id.pay_online_ll, "field 'payOnLineLl'");
    view = finder.findRequiredView(source, R.id.pay_online_name, "field 'payOnlineName'");
    target.payOnlineName = (TextView) finder.castView(view, R.id.pay_online_name, "field 'payOnlineName'");
    view = finder.findRequiredView(source, R.id.pay_online_price, "field 'payOnlinePrice'");
    target.payOnlinePrice = (TextView) finder.castView(view, R.id.pay_online_price, "field 'payOnlinePrice'");
    view = finder.findRequiredView(source, R.id.paring_spacedetail, "field 'parkingDetail_ll'");
    target.parkingDetail_ll = (LinearLayout) finder.castView(view, R.id.paring_spacedetail, "field 'parkingDetail_ll'");
    view = finder.findRequiredView(source, R.id.call_space_user, "field 'call_space_user'");
    target.call_space_user = (ImageView) finder.castView(view, R.id.call_space_user, "field 'call_space_user'");
    view = finder.findRequiredView(source, R.id.order_detail_message, "field 'order_detail_message'");
    target.order_detail_message = (TextView) finder.castView(view, R.id.order_detail_message, "field 'order_detail_message'");
    view = finder.findRequiredView(source, R.id.notice, "field 'notice_tv'");
    target.notice_tv = (TextView) finder.castView(view, R.id.notice, "field 'notice_tv'");
    view = finder.findRequiredView(source, R.id.notice_rl, "field 'noticeRl'");
    target.noticeRl = (RelativeLayout) finder.castView(view, R.id.notice_rl, "field 'noticeRl'");
    // When bind returns, every field has been set and every listener attached. If any lookup or
    // cast had failed, an exception would have come out before this point, leaving part of the
    // fields assigned and no unbinder returned.
    return unbinder;
  }

  /**
   * This default returns a plain InnerUnbinder tied to the given target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The unbinder holds the activity only until unbind runs. After that it drops the reference, so
   * the activity can be collected even if the unbinder is still held.
   */
  protected static class InnerUnbinder<T extends OrderDetailActivity> implements Unbinder {
    /**
     * A null value here is the marker that the bindings have already been cleared.
     */
    private T target;

    /**
     * These five fields are package-private so that bind can fill them in directly. Each holds one
     * of the views that received a click listener.
     */
    View pingjiaParkingView;

    View detailJijiaRuleView;

    View detailQrCodeView;

    View ifSpaceBeizhanView;

    View detailParkingBtView;

    /**
     * The constructor is protected, so it is reached through createUnbinder or a subclass.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This method is final so that the checks against a second call cannot be bypassed. Subclasses
     * extend the protected unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call fails fast here instead of calling unbind(T) with a null target, which would
      // throw a NullPointerException on the first field write.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The stored target is passed in rather than read inside the method, so that an override of
      // unbind(T) works on the same instance.
      unbind(target);
      // The reference is cleared only after unbind(T) returns. If unbind(T) throws, target stays
      // set and a second call will try again instead of reporting that the bindings were already
      // cleared.
      target = null;
    }

    /**
     * Each listener is removed through the view stored on the unbinder, just before the matching
     * field is set to null. This way the view no longer holds a listener that captures the
     * activity.
     */
    protected void unbind(T target) {
      pingjiaParkingView.setOnClickListener(null);
      target.pingjia_parking = null;
      // The fields are set to null in the same order bind assigned them. Each one is a plain field
      // write, so nothing here depends on the order.
      target.blankView = null;
      target.activity_order_detail = null;
      target.detail_buiness_privilege = null;
      target.detail_car_number = null;
      target.detail_day_privilege = null;
      detailJijiaRuleView.setOnClickListener(null);
      target.detail_jijia_rule = null;
      target.detail_parking_name = null;
      detailQrCodeView.setOnClickListener(null);
      target.detail_qr_code = null;
      target.detail_parking_style = null;
      target.detail_parking_space = null;
      target.detail_parking_times = null;
      target.detail_starting_time = null;
      target.detail_parking_endtime = null;
      target.detail_parking_time = null;
      ifSpaceBeizhanView.setOnClickListener(null);
      target.if_space_beizhan = null;
      target.detail_total_money = null;
      target.detail_normal_pay = null;
      target.detail_night_pay = null;
      target.detail_outtime_pay = null;
      detailParkingBtView.setOnClickListener(null);
      target.detail_parking_bt = null;
      target.detail_day_baoduan_time = null;
      target.detail_normal_time = null;
      target.detail_night_time = null;
      target.detail_outtime_timel = null;
      target.detail_parking_state = null;
      target.parking_total_tv = null;
      target.detail_parking_couponLotName = null;
      target.builess_youhui = null;
      target.detail_normal_pay_rl = null;
      target.detail_day_baoduan_rl = null;
      target.detail_night_pay_rl = null;
      target.detail_outtime_pay_rl = null;
      target.detail_cost_ll2 = null;
      target.coupon_rl = null;
      target.coupon_name = null;
      target.coupon_money = null;
      target.payOnLineLl = null;
      target.payOnlineName = null;
      target.payOnlinePrice = null;
      target.parkingDetail_ll = null;
      target.call_space_user = null;
      target.order_detail_message = null;
      target.notice_tv = null;
      // noticeRl was the last view bound, so setting it to null completes the clear. Adding a
      // binding in bind means adding the matching null assignment here, and a listener removal if
      // the new view is clickable.
      target.noticeRl = null;
    }
  }
}
