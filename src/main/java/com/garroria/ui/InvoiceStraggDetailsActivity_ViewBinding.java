/*
 * Binds the views of the invoice item screen to the @BindView fields of
 * InvoiceStraggDetailsActivity and later releases them. The constructor looks up each id in source
 * and casts the view to the field's type. unbind nulls the same fields and the target, and a
 * second unbind throws.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

import org.angmarch.views.NiceSpinner;

/**
 * Generic so that the same binding works for subclasses of the activity.
 */
public class InvoiceStraggDetailsActivity_ViewBinding<T extends InvoiceStraggDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id, or a view of a different class, fails here with a
   * message naming the field.
   */
  @UiThread
  public InvoiceStraggDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.invoicedetailsMoney = Utils.findRequiredViewAsType(source, R.id.invoicedetails_money, "field 'invoicedetailsMoney'", TextView.class);
    // The spinner is bound as a NiceSpinner, so invoicedetails_sp must be that view in the layout.
    target.invoicedetailsSp = Utils.findRequiredViewAsType(source, R.id.invoicedetails_sp, "field 'invoicedetailsSp'", NiceSpinner.class);
    target.invoicedetailsAddress = Utils.findRequiredViewAsType(source, R.id.invoicedetails_address, "field 'invoicedetailsAddress'", TextView.class);
    target.invoicedetailsTotalMoney = Utils.findRequiredViewAsType(source, R.id.invoicedetails_totalMoney, "field 'invoicedetailsTotalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking one local reference keeps the check and the clearing consistent.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be reclaimed once the activity is done with them. This
    // list must mirror the constructor.
    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.invoicedetailsMoney = null;
    target.invoicedetailsSp = null;
    target.invoicedetailsAddress = null;
    target.invoicedetailsTotalMoney = null;

    // Cleared last, so any later unbind call hits the exception above.
    this.target = null;
  }
}
