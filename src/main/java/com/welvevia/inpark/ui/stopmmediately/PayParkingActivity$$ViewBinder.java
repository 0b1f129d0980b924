/*
 * Wires the layout views of PayParkingActivity into the activity's fields through Butter Knife,
 * and later clears them again. bind looks up each ID in the source with findRequiredView, casts
 * the result with castView to the field's widget type, and stores it on the target. It then
 * returns an InnerUnbinder, which it creates first through createUnbinder. That unbinder keeps the
 * target until unbind is called, then sets every one of those fields back to null and drops its
 * own reference, so a second unbind call fails. The ID list in bind and the null list in unbind
 * match field for field.
 */
package com.welvevia.inpark.ui.stopmmediately;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;
import com.welvevia.inpark.widget.customview.ExpandableLayout;

/**
 * Generic over the activity type so a subclass of PayParkingActivity can be bound the same way;
 * the fields are written directly, so none of them can be private in the activity.
 */
public class PayParkingActivity$$ViewBinder<T extends com.welvevia.inpark.ui.stopmmediately.PayParkingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only if every lookup below succeeds;
    // an exception part way leaves the earlier fields set, the later ones untouched, and no
    // unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local reused for every lookup; it only carries the found view from findRequiredView to
    // castView.
    View view;
    // Each pair first finds the view by ID in source and then casts it; the quoted description
    // names the field and appears in the exception if the ID is absent or the view has another
    // type. Here the ID pay_lk_ck goes to the camel-case field payLkCk, so field names do not
    // always follow the IDs.
    view = finder.findRequiredView(source, R.id.pay_lk_ck, "field 'payLkCk'");
    target.payLkCk = (CheckBox) finder.castView(view, R.id.pay_lk_ck, "field 'payLkCk'");
    view = finder.findRequiredView(source, R.id.pay_lk_rl, "field 'payLkRl'");
    target.payLkRl = (RelativeLayout) finder.castView(view, R.id.pay_lk_rl, "field 'payLkRl'");
    view = finder.findRequiredView(source, R.id.pay_method, "field 'pay_method'");
    target.pay_method = (LinearLayout) finder.castView(view, R.id.pay_method, "field 'pay_method'");
    // The IDs pay_parking_name and pay_parking_style are stored in detail_parking_name and
    // detail_parking_style; renaming an ID or a field means changing both the lookup and the cast
    // line.
    view = finder.findRequiredView(source, R.id.pay_parking_name, "field 'detail_parking_name'");
    target.detail_parking_name = (TextView) finder.castView(view, R.id.pay_parking_name, "field 'detail_parking_name'");
    view = finder.findRequiredView(source, R.id.pay_parking_style, "field 'detail_parking_style'");
    // The cast here is to ImageView, not TextView; changing the element type in the layout without
    // changing this line makes castView throw during bind.
    target.detail_parking_style = (ImageView) finder.castView(view, R.id.pay_parking_style, "field 'detail_parking_style'");
    view = finder.findRequiredView(source, R.id.pay_parking_info, "field 'pay_parking_info'");
    target.pay_parking_info = (TextView) finder.castView(view, R.id.pay_parking_info, "field 'pay_parking_info'");
    view = finder.findRequiredView(source, R.id.pay_parking_times, "field 'pay_parking_times'");
    target.pay_parking_times = (TextView) finder.castView(view, R.id.pay_parking_times, "field 'pay_parking_times'");
    view = finder.findRequiredView(source, R.id.pay_total_money, "field 'pay_total_money'");
    target.pay_total_money = (TextView) finder.castView(view, R.id.pay_total_money, "field 'pay_total_money'");
    view = finder.findRequiredView(source, R.id.pay_total_money_tv, "field 'pay_total_money_tv'");
    target.pay_total_money_tv = (TextView) finder.castView(view, R.id.pay_total_money_tv, "field 'pay_total_money_tv'");
    view = finder.findRequiredView(source, R.id.pay_parking_imme, "field 'pay_parking_imme'");
    target.pay_parking_imme = (Button) finder.castView(view, R.id.pay_parking_imme, "field 'pay_parking_imme'");
    // The time and money texts for normal, day, night and out are bound here as eight TextView
    // fields; their row containers are bound separately further down as RelativeLayout fields.
    view = finder.findRequiredView(source, R.id.pay_normal_time, "field 'pay_normal_time'");
    target.pay_normal_time = (TextView) finder.castView(view, R.id.pay_normal_time, "field 'pay_normal_time'");
    view = finder.findRequiredView(source, R.id.pay_normal_money, "field 'pay_normal_money'");
    target.pay_normal_money = (TextView) finder.castView(view, R.id.pay_normal_money, "field 'pay_normal_money'");
    view = finder.findRequiredView(source, R.id.pay_day_money, "field 'pay_day_money'");
    target.pay_day_money = (TextView) finder.castView(view, R.id.pay_day_money, "field 'pay_day_money'");
    view = finder.findRequiredView(source, R.id.pay_day_time, "field 'pay_day_time'");
    target.pay_day_time = (TextView) finder.castView(view, R.id.pay_day_time, "field 'pay_day_time'");
    view = finder.findRequiredView(source, R.id.pay_night_time, "field 'pay_night_time'");
    target.pay_night_time = (TextView) finder.castView(view, R.id.pay_night_time, "field 'pay_night_time'");
    view = finder.findRequiredView(source, R.id.pay_night_money, "field 'pay_night_money'");
    target.pay_night_money = (TextView) finder.castView(view, R.id.pay_night_money, "field 'pay_night_money'");
    view = finder.findRequiredView(source, R.id.pay_out_money, "field 'pay_out_money'");
    target.pay_out_money = (TextView) finder.castView(view, R.id.pay_out_money, "field 'pay_out_money'");
    view = finder.findRequiredView(source, R.id.pay_out_time, "field 'pay_out_time'");
    target.pay_out_time = (TextView) finder.castView(view, R.id.pay_out_time, "field 'pay_out_time'");
    view = finder.findRequiredView(source, R.id.lot_comment_card, "field 'lot_comment_card'");
    target.lot_comment_card = (TextView) finder.castView(view, R.id.lot_comment_card, "field 'lot_comment_card'");
    view = finder.findRequiredView(source, R.id.lot_comment_money, "field 'lot_comment_money'");
    target.lot_comment_money = (TextView) finder.castView(view, R.id.lot_comment_money, "field 'lot_comment_money'");
    // Three CheckBox fields, one info text and three RelativeLayout rows are bound here; bind
    // attaches no listeners and sets no check state, it only stores references.
    view = finder.findRequiredView(source, R.id.pay_account_ck, "field 'pay_account_ck'");
    target.pay_account_ck = (CheckBox) finder.castView(view, R.id.pay_account_ck, "field 'pay_account_ck'");
    view = finder.findRequiredView(source, R.id.pay_alipay_ck, "field 'pay_alipay_ck'");
    target.pay_alipay_ck = (CheckBox) finder.castView(view, R.id.pay_alipay_ck, "field 'pay_alipay_ck'");
    view = finder.findRequiredView(source, R.id.pay_weixin_ck, "field 'pay_weixin_ck'");
    target.pay_weixin_ck = (CheckBox) finder.castView(view, R.id.pay_weixin_ck, "field 'pay_weixin_ck'");
    view = finder.findRequiredView(source, R.id.pay_AccountInfo, "field 'pay_AccountInfo'");
    target.pay_AccountInfo = (TextView) finder.castView(view, R.id.pay_AccountInfo, "field 'pay_AccountInfo'");
    view = finder.findRequiredView(source, R.id.pay_account_rl, "field 'pay_account_rl'");
    target.pay_account_rl = (RelativeLayout) finder.castView(view, R.id.pay_account_rl, "field 'pay_account_rl'");
    view = finder.findRequiredView(source, R.id.pay_alipay_rl, "field 'pay_alipay_rl'");
    target.pay_alipay_rl = (RelativeLayout) finder.castView(view, R.id.pay_alipay_rl, "field 'pay_alipay_rl'");
    view = finder.findRequiredView(source, R.id.pay_weixin_rl, "field 'pay_weixin_rl'");
    target.pay_weixin_rl = (RelativeLayout) finder.castView(view, R.id.pay_weixin_rl, "field 'pay_weixin_rl'");
    view = finder.findRequiredView(source, R.id.parking_card_rl, "field 'parking_card_rl'");
    target.parking_card_rl = (RelativeLayout) finder.castView(view, R.id.parking_card_rl, "field 'parking_card_rl'");
    view = finder.findRequiredView(source, R.id.privallage_card_rl, "field 'privallage_card_rl'");
    target.privallage_card_rl = (RelativeLayout) finder.castView(view, R.id.privallage_card_rl, "field 'privallage_card_rl'");
    view = finder.findRequiredView(source, R.id.usable_card_money, "field 'usable_card_money'");
    target.usable_card_money = (TextView) finder.castView(view, R.id.usable_card_money, "field 'usable_card_money'");
    view = finder.findRequiredView(source, R.id.pay_night_money_rl, "field 'pay_night_money_rl'");
    target.pay_night_money_rl = (RelativeLayout) finder.castView(view, R.id.pay_night_money_rl, "field 'pay_night_money_rl'");
    view = finder.findRequiredView(source, R.id.pay_normal_money_rl, "field 'pay_normal_money_rl'");
    target.pay_normal_money_rl = (RelativeLayout) finder.castView(view, R.id.pay_normal_money_rl, "field 'pay_normal_money_rl'");
    view = finder.findRequiredView(source, R.id.pay_day_money_rl, "field 'pay_day_money_rl'");
    target.pay_day_money_rl = (RelativeLayout) finder.castView(view, R.id.pay_day_money_rl, "field 'pay_day_money_rl'");
    view = finder.findRequiredView(source, R.id.pay_out_money_rl, "field 'pay_out_money_rl'");
    target.pay_out_money_rl = (RelativeLayout) finder.castView(view, R.id.pay_out_money_rl, "field 'pay_out_money_rl'");
    // Both fields are the custom ExpandableLayout, so the cast checks against that class rather
    // than a platform layout.
    view = finder.findRequiredView(source, R.id.pay_detail_ll, "field 'pay_detail_ll'");
    target.pay_detail_ll = (ExpandableLayout) finder.castView(view, R.id.pay_detail_ll, "field 'pay_detail_ll'");
    view = finder.findRequiredView(source, R.id.pay_cost_ll, "field 'pay_cost_ll'");
    target.pay_cost_ll = (ExpandableLayout) finder.castView(view, R.id.pay_cost_ll, "field 'pay_cost_ll'");
    view = finder.findRequiredView(source, R.id.pay_car_number, "field 'pay_car_number'");
    target.pay_car_number = (TextView) finder.castView(view, R.id.pay_car_number, "field 'pay_car_number'");
    view = finder.findRequiredView(source, R.id.pay_starting_time, "field 'pay_starting_time'");
    target.pay_starting_time = (TextView) finder.castView(view, R.id.pay_starting_time, "field 'pay_starting_time'");
    view = finder.findRequiredView(source, R.id.pay_parking_endtime, "field 'pay_parking_endtime'");
    target.pay_parking_endtime = (TextView) finder.castView(view, R.id.pay_parking_endtime, "field 'pay_parking_endtime'");
    view = finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
    target.status_tv = (TextView) finder.castView(view, R.id.status_tv, "field 'status_tv'");
    view = finder.findRequiredView(source, R.id.pay_parking_time, "field 'pay_parking_time'");
    target.pay_parking_time = (TextView) finder.castView(view, R.id.pay_parking_time, "field 'pay_parking_time'");
    // Another ImageView cast, like detail_parking_style above.
    view = finder.findRequiredView(source, R.id.pay_qr_code, "field 'pay_qr_code'");
    target.pay_qr_code = (ImageView) finder.castView(view, R.id.pay_qr_code, "field 'pay_qr_code'");
    view = finder.findRequiredView(source, R.id.pay_jijia_rule, "field 'pay_jijia_rule'");
    target.pay_jijia_rule = (TextView) finder.castView(view, R.id.pay_jijia_rule, "field 'pay_jijia_rule'");
    view = finder.findRequiredView(source, R.id.artificial_over_order, "field 'artificial_over_order'");
    target.artificial_over_order = (TextView) finder.castView(view, R.id.artificial_over_order, "field 'artificial_over_order'");
    // The last two IDs, notice_pay and notice_rl_pay, go to the differently named fields notice_tv
    // and noticeRl; the description strings name the fields, not the IDs.
    view = finder.findRequiredView(source, R.id.notice_pay, "field 'notice_tv'");
    target.notice_tv = (TextView) finder.castView(view, R.id.notice_pay, "field 'notice_tv'");
    view = finder.findRequiredView(source, R.id.notice_rl_pay, "field 'noticeRl'");
    target.noticeRl = (RelativeLayout) finder.castView(view, R.id.notice_rl_pay, "field 'noticeRl'");
    // Reached only when all 46 lookups and casts succeed; the returned object is the only handle
    // this binder gives for clearing the fields.
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can return its own InnerUnbinder subtype that clears
   * extra fields; here it always wraps the given target in a plain InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static, so it holds no reference to the binder that made it, only to the target whose fields
   * it clears.
   */
  protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.stopmmediately.PayParkingActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call ends here with IllegalStateException instead of touching a target
      // whose fields are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The target is passed explicitly so an overriding unbind(T) in a subclass can clear its own
      // fields as well.
      unbind(target);
      // Dropping the reference after clearing lets the activity be collected even while this
      // unbinder is still held, and arms the check above.
      target = null;
    }

    /**
     * Sets each of the 46 fields assigned in bind back to null, in the same order; a field added
     * to bind without a line here keeps its view after unbind, and an override that skips calling
     * this leaves these fields set.
     */
    protected void unbind(T target) {
      target.payLkCk = null;
      target.payLkRl = null;
      target.pay_method = null;
      target.detail_parking_name = null;
      target.detail_parking_style = null;
      target.pay_parking_info = null;
      target.pay_parking_times = null;
      target.pay_total_money = null;
      target.pay_total_money_tv = null;
      target.pay_parking_imme = null;
      target.pay_normal_time = null;
      target.pay_normal_money = null;
      target.pay_day_money = null;
      target.pay_day_time = null;
      target.pay_night_time = null;
      target.pay_night_money = null;
      target.pay_out_money = null;
      target.pay_out_time = null;
      target.lot_comment_card = null;
      target.lot_comment_money = null;
      target.pay_account_ck = null;
      target.pay_alipay_ck = null;
      target.pay_weixin_ck = null;
      target.pay_AccountInfo = null;
      target.pay_account_rl = null;
      target.pay_alipay_rl = null;
      target.pay_weixin_rl = null;
      target.parking_card_rl = null;
      target.privallage_card_rl = null;
      target.usable_card_money = null;
      target.pay_night_money_rl = null;
      target.pay_normal_money_rl = null;
      target.pay_day_money_rl = null;
      target.pay_out_money_rl = null;
      target.pay_detail_ll = null;
      target.pay_cost_ll = null;
      target.pay_car_number = null;
      target.pay_starting_time = null;
      target.pay_parking_endtime = null;
      target.status_tv = null;
      target.pay_parking_time = null;
      target.pay_qr_code = null;
      target.pay_jijia_rule = null;
      target.artificial_over_order = null;
      target.notice_tv = null;
      target.noticeRl = null;
    }
  }
}
