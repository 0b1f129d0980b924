/*
 * Fills InvoiceActivity's nine @BindView fields from a source view and clears them again. The
 * constructor looks up each id with Utils.findRequiredViewAsType, which fails for a missing or
 * wrongly typed view and names the field. unbind nulls the six header views and the three invoice
 * rows, then the target itself.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> implements Unbinder {
  /**
   * The activity being filled. It becomes null after unbind.
   */
  protected T target;

  @UiThread
  public InvoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.invoiceStragg = Utils.findRequiredViewAsType(source, R.id.invoice_stragg, "field 'invoiceStragg'", LinearLayout.class);
    target.invoiceHistory = Utils.findRequiredViewAsType(source, R.id.invoice_history, "field 'invoiceHistory'", LinearLayout.class);
    target.invoiceRule = Utils.findRequiredViewAsType(source, R.id.invoice_rule, "field 'invoiceRule'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException, because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.invoiceStragg = null;
    target.invoiceHistory = null;
    target.invoiceRule = null;

    this.target = null;
  }
}
