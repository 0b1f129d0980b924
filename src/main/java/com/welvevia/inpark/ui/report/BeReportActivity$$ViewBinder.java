/*
 * Binds the report screen's views from a layout source into the fields of a BeReportActivity, and
 * wires the two views that take clicks. bind() looks up each id as a required view, casts it to
 * the field's declared type and stores it on the target. The two clickable views are also kept in
 * an InnerUnbinder, which bind() returns. unbind() later removes those two listeners and nulls
 * every field, and it can run only once per bind.
 */
package com.welvevia.inpark.ui.report;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

/**
 * Typed to BeReportActivity or a subclass so each assignment can write straight into the
 * activity's package-visible view fields.
 */
public class BeReportActivity$$ViewBinder<T extends com.welvevia.inpark.ui.report.BeReportActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup so the clickable views can be recorded on it as they
   * are wired. Each description string is the text used in the error if an id is missing or has
   * the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup: if the layout lacks this id, binding stops here with an error naming the
    // field, and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.activity_bereport_detail, "field 'activity_bereport_detail'");
    // castView converts to the type inferred from the target field, RelativeLayout here, so a
    // layout whose id has another view type fails at this point rather than later.
    target.activity_bereport_detail = finder.castView(view, R.id.activity_bereport_detail, "field 'activity_bereport_detail'");
    view = finder.findRequiredView(source, R.id.bukuandetail_parking_style, "field 'bukuandetail_parking_style'");
    target.bukuandetail_parking_style = finder.castView(view, R.id.bukuandetail_parking_style, "field 'bukuandetail_parking_style'");
    view = finder.findRequiredView(source, R.id.bukuandetail_parking_name, "field 'bukuandetail_parking_name'");
    target.bukuandetail_parking_name = finder.castView(view, R.id.bukuandetail_parking_name, "field 'bukuandetail_parking_name'");
    view = finder.findRequiredView(source, R.id.bukuandetail_parking_space, "field 'bukuandetail_parking_space'");
    target.bukuandetail_parking_space = finder.castView(view, R.id.bukuandetail_parking_space, "field 'bukuandetail_parking_space'");
    view = finder.findRequiredView(source, R.id.bukuandetail_parking_times, "field 'bukuandetail_parking_times'");
    target.bukuandetail_parking_times = finder.castView(view, R.id.bukuandetail_parking_times, "field 'bukuandetail_parking_times'");
    view = finder.findRequiredView(source, R.id.bukuandetail_car_number, "field 'bukuandetail_car_number'");
    target.bukuandetail_car_number = finder.castView(view, R.id.bukuandetail_car_number, "field 'bukuandetail_car_number'");
    view = finder.findRequiredView(source, R.id.bukuande_jubao_time, "field 'bukuande_jubao_time'");
    target.bukuande_jubao_time = finder.castView(view, R.id.bukuande_jubao_time, "field 'bukuande_jubao_time'");
    view = finder.findRequiredView(source, R.id.bukuandetail_total_money, "field 'bukuandetail_total_money'");
    target.bukuandetail_total_money = finder.castView(view, R.id.bukuandetail_total_money, "field 'bukuandetail_total_money'");
    // The description names both the field and the method, so a missing id is reported against the
    // click handler as well.
    view = finder.findRequiredView(source, R.id.bukuandetail_jijia_rule, "field 'bukuandetail_jijia_rule' and method 'onClick'");
    target.bukuandetail_jijia_rule = finder.castView(view, R.id.bukuandetail_jijia_rule, "field 'bukuandetail_jijia_rule'");
    // The click listener's closure holds the target, so the unbinder keeps this view in order to
    // detach the listener during unbind.
    unbinder.jijiaRuleView = view;
    // Debouncing filters rapid repeated taps and then forwards to the activity's single onClick,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_account_ck, "field 'pay_account_ck'");
    target.pay_account_ck = finder.castView(view, R.id.pay_account_ck, "field 'pay_account_ck'");
    view = finder.findRequiredView(source, R.id.pay_alipay_ck, "field 'pay_alipay_ck'");
    target.pay_alipay_ck = finder.castView(view, R.id.pay_alipay_ck, "field 'pay_alipay_ck'");
    view = finder.findRequiredView(source, R.id.pay_weixin_ck, "field 'pay_weixin_ck'");
    target.pay_weixin_ck = finder.castView(view, R.id.pay_weixin_ck, "field 'pay_weixin_ck'");
    view = finder.findRequiredView(source, R.id.pay_AccountInfo, "field 'pay_AccountInfo'");
    target.pay_AccountInfo = finder.castView(view, R.id.pay_AccountInfo, "field 'pay_AccountInfo'");
    view = finder.findRequiredView(source, R.id.pay_account_rl, "field 'pay_account_rl'");
    target.pay_account_rl = finder.castView(view, R.id.pay_account_rl, "field 'pay_account_rl'");
    view = finder.findRequiredView(source, R.id.pay_alipay_rl, "field 'pay_alipay_rl'");
    target.pay_alipay_rl = finder.castView(view, R.id.pay_alipay_rl, "field 'pay_alipay_rl'");
    view = finder.findRequiredView(source, R.id.pay_weixin_rl, "field 'pay_weixin_rl'");
    target.pay_weixin_rl = finder.castView(view, R.id.pay_weixin_rl, "field 'pay_weixin_rl'");
    // The id bukuandetail_parking_bt fills the field pay_parking_imme. The id and the field name
    // differ, so searching for either name alone finds only half the binding.
    view = finder.findRequiredView(source, R.id.bukuandetail_parking_bt, "field 'pay_parking_imme' and method 'onClick'");
    target.pay_parking_imme = finder.castView(view, R.id.bukuandetail_parking_bt, "field 'pay_parking_imme'");
    unbinder.parkingButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_space_user, "field 'call_space_user'");
    target.call_space_user = finder.castView(view, R.id.call_space_user, "field 'call_space_user'");
    view = finder.findRequiredView(source, R.id.pay_method, "field 'pay_method'");
    target.pay_method = finder.castView(view, R.id.pay_method, "field 'pay_method'");
    view = finder.findRequiredView(source, R.id.want_tobukuan, "field 'want_tobukuan'");
    target.want_tobukuan = finder.castView(view, R.id.want_tobukuan, "field 'want_tobukuan'");
    // The returned unbinder is the only handle for undoing these bindings and listeners.
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return its own InnerUnbinder subtype
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target plus the two views that carry listeners, which are the only extra state
   * unbind needs.
   */
  protected static class InnerUnbinder<T extends com.welvevia.inpark.ui.report.BeReportActivity> implements Unbinder {
    private T target;

    View jijiaRuleView;

    View parkingButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only guard cannot be bypassed. Nulling target after the first call makes
     * any second call throw.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields in the same order bind set them, removing each listener before its field is
     * nulled. It dereferences both stored views, so it depends on bind having finished.
     */
    protected void unbind(T target) {
      target.activity_bereport_detail = null;
      target.bukuandetail_parking_style = null;
      target.bukuandetail_parking_name = null;
      target.bukuandetail_parking_space = null;
      target.bukuandetail_parking_times = null;
      target.bukuandetail_car_number = null;
      target.bukuande_jubao_time = null;
      target.bukuandetail_total_money = null;
      jijiaRuleView.setOnClickListener(null);
      target.bukuandetail_jijia_rule = null;
      target.pay_account_ck = null;
      target.pay_alipay_ck = null;
      target.pay_weixin_ck = null;
      target.pay_AccountInfo = null;
      target.pay_account_rl = null;
      target.pay_alipay_rl = null;
      target.pay_weixin_rl = null;
      parkingButtonView.setOnClickListener(null);
      target.pay_parking_imme = null;
      target.call_space_user = null;
      target.pay_method = null;
      target.want_tobukuan = null;
    }
  }
}
