/*
 * Binds the views of a RentDetailActivity's layout to the activity's fields and wires click
 * handling, using ButterKnife's binder and unbinder contracts. bind looks up each required view by
 * resource id, casts it into the matching field of the target, and for clickable views attaches a
 * debouncing listener that forwards to the activity's single onClick(View). Each clickable view is
 * also recorded in an InnerUnbinder, which bind returns. That unbinder later detaches those
 * listeners and nulls every bound field, and it may be called only once.
 */
package com.welvevia.inpark.ui.rentspace;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

/**
 * T is bounded by RentDetailActivity so every field assignment and the onClick forwarding compile
 * against that class's members.
 */
public class RentDetailActivity$$ViewBinder<T extends RentDetailActivity> implements ViewBinder<T> {
  /**
   * Binds in one pass: for each id, findRequiredView locates the view in source and castView
   * assigns it to the target field. Any failed lookup or cast aborts the whole bind, leaving
   * fields assigned so far set and no unbinder returned. The description strings only label the
   * field or method in such failure messages.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required view must exist in the layout; ButterKnife throws rather than returning null when
    // it is absent.
    view = finder.findRequiredView(source, R.id.choose_space_ll, "field 'chooseSpaceLl' and method 'onClick'");
    target.chooseSpaceLl = finder.castView(view, R.id.choose_space_ll, "field 'chooseSpaceLl'");
    // Kept so unbind can clear this listener later, since the target field itself is nulled and
    // cannot be used for that.
    unbinder.chooseSpaceLlView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share this one handler, so onClick must tell them apart by the
        // view passed in, for example by its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_car_number, "field 'chooseCarNumber' and method 'onClick'");
    target.chooseCarNumber = finder.castView(view, R.id.choose_car_number, "field 'chooseCarNumber'");
    unbinder.chooseCarNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only, with no click listener, so the unbinder does not need to keep this
    // view.
    view = finder.findRequiredView(source, R.id.rent_map, "field 'rentMap'");
    target.rentMap = finder.castView(view, R.id.rent_map, "field 'rentMap'");
    view = finder.findRequiredView(source, R.id.fix_ll, "field 'fixLL' and method 'onClick'");
    target.fixLL = finder.castView(view, R.id.fix_ll, "field 'fixLL'");
    unbinder.fixLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fix_name, "field 'fixName'");
    target.fixName = finder.castView(view, R.id.fix_name, "field 'fixName'");
    view = finder.findRequiredView(source, R.id.fix_number, "field 'fixNumber'");
    target.fixNumber = finder.castView(view, R.id.fix_number, "field 'fixNumber'");
    view = finder.findRequiredView(source, R.id.unfix_ll, "field 'unfixLL' and method 'onClick'");
    target.unfixLL = finder.castView(view, R.id.unfix_ll, "field 'unfixLL'");
    unbinder.unfixLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unfix_name, "field 'unfixName'");
    target.unfixName = finder.castView(view, R.id.unfix_name, "field 'unfixName'");
    view = finder.findRequiredView(source, R.id.unfix_number, "field 'unfixNumber'");
    target.unfixNumber = finder.castView(view, R.id.unfix_number, "field 'unfixNumber'");
    view = finder.findRequiredView(source, R.id.choosed_space, "field 'choosedSpace'");
    target.choosedSpace = finder.castView(view, R.id.choosed_space, "field 'choosedSpace'");
    view = finder.findRequiredView(source, R.id.space_price_rv, "field 'space_priceRv'");
    target.space_priceRv = finder.castView(view, R.id.space_price_rv, "field 'space_priceRv'");
    view = finder.findRequiredView(source, R.id.choosed_carnumber, "field 'choosedCarNumber'");
    target.choosedCarNumber = finder.castView(view, R.id.choosed_carnumber, "field 'choosedCarNumber'");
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
    // Uses the same pattern as the other clickable views: assign the field, record the view for
    // unbinding, then attach the forwarding listener.
    view = finder.findRequiredView(source, R.id.sure_rent_pay, "field 'sureRentPay' and method 'onClick'");
    target.sureRentPay = finder.castView(view, R.id.sure_rent_pay, "field 'sureRentPay'");
    unbinder.sureRentPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_space_area, "field 'chooseSpaceArea'");
    target.chooseSpaceArea = finder.castView(view, R.id.choose_space_area, "field 'chooseSpaceArea'");
    // The field name does not follow the id here: the view with id space_area_tv lands in
    // stopAreaTv.
    view = finder.findRequiredView(source, R.id.space_area_tv, "field 'stopAreaTv'");
    target.stopAreaTv = finder.castView(view, R.id.space_area_tv, "field 'stopAreaTv'");
    view = finder.findRequiredView(source, R.id.rent_detail_bottom, "field 'rentDetailBottom'");
    target.rentDetailBottom = finder.castView(view, R.id.rent_detail_bottom, "field 'rentDetailBottom'");
    view = finder.findRequiredView(source, R.id.bottom_bt_ll, "field 'bottomBtLl'");
    target.bottomBtLl = finder.castView(view, R.id.bottom_bt_ll, "field 'bottomBtLl'");
    view = finder.findRequiredView(source, R.id.car_number_time, "field 'car_numberTime'");
    target.car_numberTime = finder.castView(view, R.id.car_number_time, "field 'car_numberTime'");
    view = finder.findRequiredView(source, R.id.fixed_unfixed_introduce, "field 'fixed_unfixedIntroduxe'");
    target.fixed_unfixedIntroduxe = finder.castView(view, R.id.fixed_unfixed_introduce, "field 'fixed_unfixedIntroduxe'");
    view = finder.findRequiredView(source, R.id.space_start_endTime, "field 'space_startEndTime'");
    target.space_startEndTime = finder.castView(view, R.id.space_start_endTime, "field 'space_startEndTime'");
    view = finder.findRequiredView(source, R.id.fixed_space_sure, "field 'fixed_spaceSure'");
    target.fixed_spaceSure = finder.castView(view, R.id.fixed_space_sure, "field 'fixed_spaceSure'");
    view = finder.findRequiredView(source, R.id.space_type, "field 'spaceTypeLL'");
    target.spaceTypeLL = finder.castView(view, R.id.space_type, "field 'spaceTypeLL'");
    view = finder.findRequiredView(source, R.id.cancel_order_bt, "field 'cancelOrderBt' and method 'onClick'");
    target.cancelOrderBt = finder.castView(view, R.id.cancel_order_bt, "field 'cancelOrderBt'");
    unbinder.cancelOrderBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_space_before, "field 'chooseSpaceBefore'");
    target.chooseSpaceBefore = finder.castView(view, R.id.choose_space_before, "field 'chooseSpaceBefore'");
    view = finder.findRequiredView(source, R.id.rent_time_ll, "field 'rentTimeLL'");
    target.rentTimeLL = finder.castView(view, R.id.rent_time_ll, "field 'rentTimeLL'");
    view = finder.findRequiredView(source, R.id.rent_time_tv, "field 'rentTimeRv'");
    target.rentTimeRv = finder.castView(view, R.id.rent_time_tv, "field 'rentTimeRv'");
    // This view gets a click listener but no field on the target, so the unbinder's reference is
    // the only place it is kept.
    view = finder.findRequiredView(source, R.id.rent_mode_introdece, "method 'onClick'");
    unbinder.rentModeIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder belongs to the caller, who must call unbind exactly once to release
    // listeners and view references.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass can supply its own unbinder that also releases any extra
   * bindings it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus every view that received a click listener, since those listeners cannot
   * be reached through nulled fields.
   */
  protected static class InnerUnbinder<T extends RentDetailActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; that null is the flag checked to reject a second call.
     */
    private T target;

    /**
     * Each of these seven view fields is filled during bind and read in unbind(T); none may be
     * null when unbind runs.
     */
    View chooseSpaceLlView;

    View chooseCarNumberView;

    View fixLLView;

    View unfixLLView;

    View sureRentPayView;

    View cancelOrderBtView;

    View rentModeIntroduceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws instead of silently doing nothing, which exposes double
      // teardown.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs while target is still set, because the overload needs it to null the
      // activity's fields.
      unbind(target);
      // Dropping the reference lets the activity be collected even if this unbinder lives on.
      target = null;
    }

    /**
     * Detaches each stored listener before nulling the matching field, then nulls every bound
     * field, listener or not. Fields are cleared in the same order bind assigned them.
     */
    protected void unbind(T target) {
      chooseSpaceLlView.setOnClickListener(null);
      target.chooseSpaceLl = null;
      chooseCarNumberView.setOnClickListener(null);
      target.chooseCarNumber = null;
      target.rentMap = null;
      fixLLView.setOnClickListener(null);
      target.fixLL = null;
      target.fixName = null;
      target.fixNumber = null;
      unfixLLView.setOnClickListener(null);
      target.unfixLL = null;
      target.unfixName = null;
      target.unfixNumber = null;
      target.choosedSpace = null;
      target.space_priceRv = null;
      target.choosedCarNumber = null;
      target.pay_account_ck = null;
      target.pay_alipay_ck = null;
      target.pay_weixin_ck = null;
      target.pay_AccountInfo = null;
      target.pay_account_rl = null;
      target.pay_alipay_rl = null;
      target.pay_weixin_rl = null;
      sureRentPayView.setOnClickListener(null);
      target.sureRentPay = null;
      target.chooseSpaceArea = null;
      target.stopAreaTv = null;
      target.rentDetailBottom = null;
      target.bottomBtLl = null;
      target.car_numberTime = null;
      target.fixed_unfixedIntroduxe = null;
      target.space_startEndTime = null;
      target.fixed_spaceSure = null;
      target.spaceTypeLL = null;
      cancelOrderBtView.setOnClickListener(null);
      target.cancelOrderBt = null;
      target.chooseSpaceBefore = null;
      target.rentTimeLL = null;
      target.rentTimeRv = null;
      // This view has no target field, so detaching its listener is the only cleanup it needs.
      rentModeIntroduceView.setOnClickListener(null);
    }
  }
}
