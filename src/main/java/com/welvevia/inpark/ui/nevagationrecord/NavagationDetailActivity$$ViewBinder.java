/*
 * Copies views from an inflated layout into the view fields of NavagationDetailActivity and later
 * clears them again. bind looks up each ID in source, checks the view's type and assigns it to the
 * matching field of target. It returns an InnerUnbinder that holds target. Calling that unbinder's
 * unbind once sets the same fields back to null and drops the reference, and a second call throws.
 * The IDs and field names here must agree with the @BindView annotations in the activity.
 */
package com.welvevia.inpark.ui.nevagationrecord;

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
 * The bound on T lets bind and unbind read and write the activity's package-private fields
 * directly, which compiles only while this class stays in the activity's package.
 */
public class NavagationDetailActivity$$ViewBinder<T extends NavagationDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first and returned last. If any lookup below throws, bind ends with that exception
    // and no unbinder reaches the caller, while the fields assigned so far stay assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, and each value matters only until the cast that
    // follows it.
    View view;
    // findRequiredView throws when source has no view with this ID, and the quoted text names the
    // field in that message. castView then checks the view against the field's declared type and
    // throws on a mismatch. Every binding below follows this same lookup-then-cast pair.
    view = finder.findRequiredView(source, R.id.pay_method, "field 'pay_method'");
    target.pay_method = (LinearLayout) finder.castView(view, R.id.pay_method, "field 'pay_method'");
    view = finder.findRequiredView(source, R.id.navagation_pay_ll, "field 'navagationPayLl'");
    target.navagationPayLl = (LinearLayout) finder.castView(view, R.id.navagation_pay_ll, "field 'navagationPayLl'");
    view = finder.findRequiredView(source, R.id.navagation_parking_name, "field 'detail_parking_name'");
    target.detail_parking_name = (TextView) finder.castView(view, R.id.navagation_parking_name, "field 'detail_parking_name'");
    view = finder.findRequiredView(source, R.id.navagation_parking_style, "field 'detail_parking_style'");
    target.detail_parking_style = (ImageView) finder.castView(view, R.id.navagation_parking_style, "field 'detail_parking_style'");
    view = finder.findRequiredView(source, R.id.navagation_parking_info, "field 'pay_parking_info'");
    target.pay_parking_info = (TextView) finder.castView(view, R.id.navagation_parking_info, "field 'pay_parking_info'");
    view = finder.findRequiredView(source, R.id.navagation_parking_times, "field 'pay_parking_times'");
    target.pay_parking_times = (TextView) finder.castView(view, R.id.navagation_parking_times, "field 'pay_parking_times'");
    view = finder.findRequiredView(source, R.id.pay_total_money, "field 'pay_total_money'");
    target.pay_total_money = (TextView) finder.castView(view, R.id.pay_total_money, "field 'pay_total_money'");
    view = finder.findRequiredView(source, R.id.pay_total_money_tv, "field 'pay_total_money_tv'");
    target.pay_total_money_tv = (TextView) finder.castView(view, R.id.pay_total_money_tv, "field 'pay_total_money_tv'");
    // Field and ID names do not always match: navagation_pay fills pay_parking_imme, and further
    // on navagation_parking_name fills detail_parking_name and navagation_status_time fills
    // navagationTimes. The message text always uses the field name.
    view = finder.findRequiredView(source, R.id.navagation_pay, "field 'pay_parking_imme'");
    target.pay_parking_imme = (Button) finder.castView(view, R.id.navagation_pay, "field 'pay_parking_imme'");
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
    // These three CheckBoxes are the ones whose checked states the activity's setPay_method turns
    // into a payment type.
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
    view = finder.findRequiredView(source, R.id.navagation_status, "field 'navagationStatus'");
    target.navagationStatus = (TextView) finder.castView(view, R.id.navagation_status, "field 'navagationStatus'");
    view = finder.findRequiredView(source, R.id.navagation_status_time, "field 'navagationTimes'");
    target.navagationTimes = (TextView) finder.castView(view, R.id.navagation_status_time, "field 'navagationTimes'");
    // Both IDs must be declared in the layout as the project's ExpandableLayout widget, or
    // castView rejects them.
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
    view = finder.findRequiredView(source, R.id.navagation_status_tv, "field 'status_tv'");
    target.status_tv = (TextView) finder.castView(view, R.id.navagation_status_tv, "field 'status_tv'");
    view = finder.findRequiredView(source, R.id.pay_parking_time, "field 'pay_parking_time'");
    target.pay_parking_time = (TextView) finder.castView(view, R.id.pay_parking_time, "field 'pay_parking_time'");
    view = finder.findRequiredView(source, R.id.navagation_chuli, "field 'navagation_chuli'");
    target.navagation_chuli = (TextView) finder.castView(view, R.id.navagation_chuli, "field 'navagation_chuli'");
    view = finder.findRequiredView(source, R.id.pay_jijia_rule, "field 'pay_jijia_rule'");
    target.pay_jijia_rule = (TextView) finder.castView(view, R.id.pay_jijia_rule, "field 'pay_jijia_rule'");
    view = finder.findRequiredView(source, R.id.charge_weiting_ll, "field 'charge_weiting_ll'");
    target.charge_weiting_ll = (RelativeLayout) finder.castView(view, R.id.charge_weiting_ll, "field 'charge_weiting_ll'");
    view = finder.findRequiredView(source, R.id.charge_weiting_money, "field 'charge_weiting_money'");
    target.charge_weiting_money = (TextView) finder.castView(view, R.id.charge_weiting_money, "field 'charge_weiting_money'");
    // The root layout is bound last. Each lookup is independent, but a missing ID stops binding at
    // that point, so every field after it stays unset.
    view = finder.findRequiredView(source, R.id.activity_pay_parking, "field 'activity_pay_parking'");
    target.activity_pay_parking = (RelativeLayout) finder.castView(view, R.id.activity_pay_parking, "field 'activity_pay_parking'");
    // The fields stay assigned until the returned unbinder's unbind runs.
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subclass, for example
   * one whose unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target between bind and unbind. Its bound on T matches the outer class, so unbind(T)
   * can write the same fields.
   */
  protected static class InnerUnbinder<T extends NavagationDetailActivity> implements Unbinder {
    /**
     * Non-null means the bindings are live. Setting it to null in unbind is the only record that
     * unbinding already happened.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance throws IllegalStateException instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, because unbind(T) needs the
      // target.
      unbind(target);
      target = null;
    }

    /**
     * Sets each field that bind assigned back to null, in the same order. A field added to bind
     * needs a matching line here, or its view stays referenced after unbind. It is protected so a
     * subclass can extend it.
     */
    protected void unbind(T target) {
      target.pay_method = null;
      target.navagationPayLl = null;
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
      target.navagationStatus = null;
      target.navagationTimes = null;
      target.pay_detail_ll = null;
      target.pay_cost_ll = null;
      target.pay_car_number = null;
      target.pay_starting_time = null;
      target.pay_parking_endtime = null;
      target.status_tv = null;
      target.pay_parking_time = null;
      target.navagation_chuli = null;
      target.pay_jijia_rule = null;
      target.charge_weiting_ll = null;
      target.charge_weiting_money = null;
      target.activity_pay_parking = null;
    }
  }
}
