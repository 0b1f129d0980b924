/*
 * Connects RecordDetailActivity's fourteen TextView fields to views and later clears them again.
 * bind looks up each required view by id, casts it into the matching field on the target, and
 * returns an InnerUnbinder that holds that target. Calling unbind on that object sets the same
 * fourteen fields back to null and drops the target, so bind has to come first and unbind can
 * succeed only once.
 */
package com.welvevia.inpark.ui.mywallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

/**
 * Works for any subtype of RecordDetailActivity, because it only touches fields that
 * RecordDetailActivity declares.
 */
public class RecordDetailActivity$$ViewBinder<T extends RecordDetailActivity> implements ViewBinder<T> {
  /**
   * source is the object that the finder searches for views. The quoted description sent with each
   * id only names the field in the error raised when a lookup or cast fails.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any assignment, so it captures the same target whose fields
    // the following lines fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null, so a layout missing any of these ids stops
    // the binding with an error that names the field.
    view = finder.findRequiredView(source, R.id.customer_number, "field 'customerNumber'");
    target.customerNumber = finder.castView(view, R.id.customer_number, "field 'customerNumber'");
    view = finder.findRequiredView(source, R.id.wuye_number, "field 'wuyeNumber'");
    target.wuyeNumber = finder.castView(view, R.id.wuye_number, "field 'wuyeNumber'");
    view = finder.findRequiredView(source, R.id.rent_mode, "field 'rentMode'");
    target.rentMode = finder.castView(view, R.id.rent_mode, "field 'rentMode'");
    view = finder.findRequiredView(source, R.id.space_can_stop, "field 'spaceCanStop'");
    target.spaceCanStop = finder.castView(view, R.id.space_can_stop, "field 'spaceCanStop'");
    view = finder.findRequiredView(source, R.id.bangding_carnum, "field 'bangdingCarNum'");
    target.bangdingCarNum = finder.castView(view, R.id.bangding_carnum, "field 'bangdingCarNum'");
    view = finder.findRequiredView(source, R.id.rent_time, "field 'rentTime'");
    target.rentTime = finder.castView(view, R.id.rent_time, "field 'rentTime'");
    view = finder.findRequiredView(source, R.id.rent_starttime, "field 'rentStartTime'");
    target.rentStartTime = finder.castView(view, R.id.rent_starttime, "field 'rentStartTime'");
    view = finder.findRequiredView(source, R.id.rent_endtime, "field 'rentEndTime'");
    target.rentEndTime = finder.castView(view, R.id.rent_endtime, "field 'rentEndTime'");
    view = finder.findRequiredView(source, R.id.order_money, "field 'orderMoney'");
    target.orderMoney = finder.castView(view, R.id.order_money, "field 'orderMoney'");
    view = finder.findRequiredView(source, R.id.pay_method, "field 'payMethod'");
    target.payMethod = finder.castView(view, R.id.pay_method, "field 'payMethod'");
    view = finder.findRequiredView(source, R.id.creat_time, "field 'creatTime'");
    target.creatTime = finder.castView(view, R.id.creat_time, "field 'creatTime'");
    view = finder.findRequiredView(source, R.id.orderid, "field 'orderId'");
    target.orderId = finder.castView(view, R.id.orderid, "field 'orderId'");
    view = finder.findRequiredView(source, R.id.rentspaceName, "field 'rentSpaceName'");
    target.rentSpaceName = finder.castView(view, R.id.rentspaceName, "field 'rentSpaceName'");
    view = finder.findRequiredView(source, R.id.space_info, "field 'spaceInfo'");
    target.spaceInfo = finder.castView(view, R.id.space_info, "field 'spaceInfo'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder, for example one that clears
   * further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecordDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call reaches this check, because the first call nulled the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Clears exactly the fourteen fields that bind assigned, leaving no stale view references on
     * the target.
     */
    protected void unbind(T target) {
      target.customerNumber = null;
      target.wuyeNumber = null;
      target.rentMode = null;
      target.spaceCanStop = null;
      target.bangdingCarNum = null;
      target.rentTime = null;
      target.rentStartTime = null;
      target.rentEndTime = null;
      target.orderMoney = null;
      target.payMethod = null;
      target.creatTime = null;
      target.orderId = null;
      target.rentSpaceName = null;
      target.spaceInfo = null;
    }
  }
}
