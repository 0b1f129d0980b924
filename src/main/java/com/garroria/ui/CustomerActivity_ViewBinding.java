/*
 * Binds the many views of a customer layout into a CustomerActivity's fields and releases them
 * again on unbind. The constructor looks up each id under one root view and writes the view
 * directly into the activity, including two custom view classes from the utils package. unbind
 * sets every one of those fields back to null, then clears its own target. A binder therefore
 * supports exactly one unbind, and any field added to the activity needs a matching line in both
 * methods.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.CustomRecyclerView;
import com.garroria.utils.view.NoCopyEditText;

/**
 * Generic so subclasses of CustomerActivity reuse it; the fields it writes are reached directly
 * and so cannot be private.
 */
public class CustomerActivity_ViewBinding<T extends CustomerActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind.
   */
  protected T target;

  /**
   * Call on the main thread after inflation; all thirty-two ids must be present under source, or
   * binding stops with an exception whose message quotes the field description.
   */
  @UiThread
  public CustomerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The common_ ids repeat those of the other bindings in this package, so the layout must
    // contain the shared header views as well.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.customerHint = Utils.findRequiredViewAsType(source, R.id.customer_hint, "field 'customerHint'", TextView.class);
    target.customerOrder = Utils.findRequiredViewAsType(source, R.id.customer_order, "field 'customerOrder'", TextView.class);
    target.customerRight = Utils.findRequiredViewAsType(source, R.id.customer_right, "field 'customerRight'", ImageView.class);
    target.parkrecordType = Utils.findRequiredViewAsType(source, R.id.parkrecord_type, "field 'parkrecordType'", TextView.class);
    target.parkrecordTime = Utils.findRequiredViewAsType(source, R.id.parkrecord_time, "field 'parkrecordTime'", TextView.class);
    target.customerLl = Utils.findRequiredViewAsType(source, R.id.customer_ll, "field 'customerLl'", LinearLayout.class);
    target.customerLine = Utils.findRequiredViewAsType(source, R.id.customer_line, "field 'customerLine'", TextView.class);
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    target.customerFloor = Utils.findRequiredViewAsType(source, R.id.customer_floor, "field 'customerFloor'", TextView.class);
    target.customerNoorder = Utils.findRequiredViewAsType(source, R.id.customer_noorder, "field 'customerNoorder'", LinearLayout.class);
    target.customerCard = Utils.findRequiredViewAsType(source, R.id.customer_card, "field 'customerCard'", CardView.class);
    target.customerHintIv = Utils.findRequiredViewAsType(source, R.id.customer_hintIv, "field 'customerHintIv'", ImageView.class);
    target.settingProblemLL = Utils.findRequiredViewAsType(source, R.id.setting_problemLL, "field 'settingProblemLL'", LinearLayout.class);
    target.customerUserLl = Utils.findRequiredViewAsType(source, R.id.customer_userLl, "field 'customerUserLl'", LinearLayout.class);
    // customer_recy must be a CustomRecyclerView, not a plain RecyclerView, or the class check
    // fails.
    target.customerRecy = Utils.findRequiredViewAsType(source, R.id.customer_recy, "field 'customerRecy'", CustomRecyclerView.class);
    target.customerProblemLl = Utils.findRequiredViewAsType(source, R.id.customer_problemLl, "field 'customerProblemLl'", LinearLayout.class);
    target.customerHintTv = Utils.findRequiredViewAsType(source, R.id.customer_hintTv, "field 'customerHintTv'", TextView.class);
    // opion_et must be a NoCopyEditText; an ordinary EditText in the layout would fail the class
    // check.
    target.opionEt = Utils.findRequiredViewAsType(source, R.id.opion_et, "field 'opionEt'", NoCopyEditText.class);
    target.opionLl = Utils.findRequiredViewAsType(source, R.id.opion_ll, "field 'opionLl'", LinearLayout.class);
    // occupied_rv is a plain RecyclerView, unlike customer_recy above.
    target.occupiedRv = Utils.findRequiredViewAsType(source, R.id.occupied_rv, "field 'occupiedRv'", RecyclerView.class);
    target.customerCl = Utils.findRequiredViewAsType(source, R.id.customer_cl, "field 'customerCl'", ConstraintLayout.class);
    target.customerMoney = Utils.findRequiredViewAsType(source, R.id.customer_money, "field 'customerMoney'", TextView.class);
    target.customerSv = Utils.findRequiredViewAsType(source, R.id.customer_sv, "field 'customerSv'", ScrollView.class);
    target.customerSubmit = Utils.findRequiredViewAsType(source, R.id.customer_submit, "field 'customerSubmit'", TextView.class);
    target.customerPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'customerPhone'", TextView.class);
    target.customerNum = Utils.findRequiredViewAsType(source, R.id.customer_num, "field 'customerNum'", TextView.class);
  }

  /**
   * Overriding subclasses must call this so that the CustomerActivity fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the same order they were bound, one line per field set in the
    // constructor.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.customerHint = null;
    target.customerOrder = null;
    target.customerRight = null;
    target.parkrecordType = null;
    target.parkrecordTime = null;
    target.customerLl = null;
    target.customerLine = null;
    target.customerName = null;
    target.customerFloor = null;
    target.customerNoorder = null;
    target.customerCard = null;
    target.customerHintIv = null;
    target.settingProblemLL = null;
    target.customerUserLl = null;
    target.customerRecy = null;
    target.customerProblemLl = null;
    target.customerHintTv = null;
    target.opionEt = null;
    target.opionLl = null;
    target.occupiedRv = null;
    target.customerCl = null;
    target.customerMoney = null;
    target.customerSv = null;
    target.customerSubmit = null;
    target.customerPhone = null;
    target.customerNum = null;

    // Releases the activity last, after all its fields are cleared, which arms the check above.
    this.target = null;
  }
}
