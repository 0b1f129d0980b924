/*
 * Binds StraggOrderDetailsActivity's title-bar and order-detail views from a source view and
 * clears them in unbind. The constructor fills twenty-eight fields, each by id and expected class.
 * unbind nulls the same twenty-eight fields and then target, so calling it twice throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * T may be the activity or a subclass of it, since every field is assigned through target.
 */
public class StraggOrderDetailsActivity_ViewBinding<T extends StraggOrderDetailsActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards.
   */
  protected T target;

  @UiThread
  public StraggOrderDetailsActivity_ViewBinding(T target, View source) {
    // target is stored before the lookups so that unbind can later reach the same instance.
    this.target = target;

    // Title bar views: back button, title, right icon and text, divider line and the bar's frame.
    // findRequiredViewAsType throws IllegalStateException if an id is absent from source or its
    // view is the wrong type; the quoted name only goes into that message.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // Order content views, all bound as TextView, so changing their class in the layout has to be
    // matched here and in the activity's field types.
    target.orderdetailsHint = Utils.findRequiredViewAsType(source, R.id.orderdetails_hint, "field 'orderdetailsHint'", TextView.class);
    target.orderdetailsName = Utils.findRequiredViewAsType(source, R.id.orderdetails_name, "field 'orderdetailsName'", TextView.class);
    target.orderdetailsAddress = Utils.findRequiredViewAsType(source, R.id.orderdetails_address, "field 'orderdetailsAddress'", TextView.class);
    target.orderdetailsCarnum = Utils.findRequiredViewAsType(source, R.id.orderdetails_carnum, "field 'orderdetailsCarnum'", TextView.class);
    target.orderdetailsMoney = Utils.findRequiredViewAsType(source, R.id.orderdetails_money, "field 'orderdetailsMoney'", TextView.class);
    target.orderdetailsCycle = Utils.findRequiredViewAsType(source, R.id.orderdetails_cycle, "field 'orderdetailsCycle'", TextView.class);
    target.orderdetailsTime = Utils.findRequiredViewAsType(source, R.id.orderdetails_time, "field 'orderdetailsTime'", TextView.class);
    target.orderdetailsLocation = Utils.findRequiredViewAsType(source, R.id.orderdetails_location, "field 'orderdetailsLocation'", TextView.class);
    target.orderdetailsDate = Utils.findRequiredViewAsType(source, R.id.orderdetails_date, "field 'orderdetailsDate'", TextView.class);
    target.orderdetailsNewdate = Utils.findRequiredViewAsType(source, R.id.orderdetails_newdate, "field 'orderdetailsNewdate'", TextView.class);
    // The two line ids are also bound as TextView, so the layout must use TextView or a subclass
    // for them.
    target.orderdetailsLine = Utils.findRequiredViewAsType(source, R.id.orderdetails_line, "field 'orderdetailsLine'", TextView.class);
    target.orderdetailsOrderpay = Utils.findRequiredViewAsType(source, R.id.orderdetails_orderpay, "field 'orderdetailsOrderpay'", TextView.class);
    target.orderdetailsCoupon = Utils.findRequiredViewAsType(source, R.id.orderdetails_coupon, "field 'orderdetailsCoupon'", TextView.class);
    target.orderdetailsBalance = Utils.findRequiredViewAsType(source, R.id.orderdetails_balance, "field 'orderdetailsBalance'", TextView.class);
    target.orderdetailsWx = Utils.findRequiredViewAsType(source, R.id.orderdetails_wx, "field 'orderdetailsWx'", TextView.class);
    target.orderdetailsLine2 = Utils.findRequiredViewAsType(source, R.id.orderdetails_line2, "field 'orderdetailsLine2'", TextView.class);
    target.orderdetailsOrdertime = Utils.findRequiredViewAsType(source, R.id.orderdetails_ordertime, "field 'orderdetailsOrdertime'", TextView.class);
    target.orderdetailsPaytime = Utils.findRequiredViewAsType(source, R.id.orderdetails_paytime, "field 'orderdetailsPaytime'", TextView.class);
    target.orderdetailsOrdernum = Utils.findRequiredViewAsType(source, R.id.orderdetails_ordernum, "field 'orderdetailsOrdernum'", TextView.class);
    // These three are the views the activity passes to RxViewHelper.clicks along with commonBack;
    // the id ordertails_propertynum must match the activity's @BindView id exactly.
    target.orderdetailsCustomernum = Utils.findRequiredViewAsType(source, R.id.orderdetails_customernum, "field 'orderdetailsCustomernum'", TextView.class);
    target.ordertailsPropertynum = Utils.findRequiredViewAsType(source, R.id.ordertails_propertynum, "field 'ordertailsPropertynum'", TextView.class);
    target.orderdetailsSubmit = Utils.findRequiredViewAsType(source, R.id.orderdetails_submit, "field 'orderdetailsSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field order mirrors the constructor, so a field added there needs a matching line here.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.orderdetailsHint = null;
    target.orderdetailsName = null;
    target.orderdetailsAddress = null;
    target.orderdetailsCarnum = null;
    target.orderdetailsMoney = null;
    target.orderdetailsCycle = null;
    target.orderdetailsTime = null;
    target.orderdetailsLocation = null;
    target.orderdetailsDate = null;
    target.orderdetailsNewdate = null;
    target.orderdetailsLine = null;
    target.orderdetailsOrderpay = null;
    target.orderdetailsCoupon = null;
    target.orderdetailsBalance = null;
    target.orderdetailsWx = null;
    target.orderdetailsLine2 = null;
    target.orderdetailsOrdertime = null;
    target.orderdetailsPaytime = null;
    target.orderdetailsOrdernum = null;
    target.orderdetailsCustomernum = null;
    target.ordertailsPropertynum = null;
    target.orderdetailsSubmit = null;

    // Dropping target last releases the activity and arms the guard above.
    this.target = null;
  }
}
