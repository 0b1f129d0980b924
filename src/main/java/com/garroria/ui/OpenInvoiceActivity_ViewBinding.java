/*
 * Binds OpenInvoiceActivity's twenty-two view fields by resource id and clears them again on
 * unbind. The activity's field names appear here exactly as declared, in both camelCase and
 * underscore forms. Renaming one therefore means changing both its assignment in the constructor
 * and its clearing in unbind. A missing or mistyped view in the layout fails at construction, with
 * the quoted field name in the error.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class OpenInvoiceActivity_ViewBinding<T extends OpenInvoiceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OpenInvoiceActivity_ViewBinding(T target, View source) {
    this.target = target;

    // commonBack is an ImageView here. As in the occupied binding, no commonLeftTv is required, so
    // the invoice layout can omit that id.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.openinvoiceCoupom = Utils.findRequiredViewAsType(source, R.id.openinvoice_coupom, "field 'openinvoiceCoupom'", TextView.class);
    target.openinvoicePerson = Utils.findRequiredViewAsType(source, R.id.openinvoice_person, "field 'openinvoicePerson'", TextView.class);
    target.openinvoiceInvoiceTv = Utils.findRequiredViewAsType(source, R.id.openinvoice_invoiceTv, "field 'openinvoiceInvoiceTv'", TextView.class);
    target.openinvoiceInvoiceEt = Utils.findRequiredViewAsType(source, R.id.openinvoice_invoiceEt, "field 'openinvoiceInvoiceEt'", EditText.class);
    target.openinvoiceDutyTv = Utils.findRequiredViewAsType(source, R.id.openinvoice_dutyTv, "field 'openinvoiceDutyTv'", TextView.class);
    target.openinvoiceDutyEt = Utils.findRequiredViewAsType(source, R.id.openinvoice_dutyEt, "field 'openinvoiceDutyEt'", EditText.class);
    // The four LinearLayouts are fetched as plain containers, so the cast succeeds for a
    // LinearLayout or any subclass under these ids.
    target.openinvoiceCdutyLl = Utils.findRequiredViewAsType(source, R.id.openinvoice_cdutyLl, "field 'openinvoiceCdutyLl'", LinearLayout.class);
    target.openinvoice_detailsLl = Utils.findRequiredViewAsType(source, R.id.openinvoice_detailsLl, "field 'openinvoice_detailsLl'", LinearLayout.class);
    target.openinvoice_moreLl = Utils.findRequiredViewAsType(source, R.id.openinvoice_moreLl, "field 'openinvoice_moreLl'", LinearLayout.class);
    target.openinvoiceMoney = Utils.findRequiredViewAsType(source, R.id.openinvoice_money, "field 'openinvoiceMoney'", TextView.class);
    target.openinvoiceSubmit = Utils.findRequiredViewAsType(source, R.id.openinvoice_submit, "field 'openinvoiceSubmit'", TextView.class);
    target.openinvoice_closeLl = Utils.findRequiredViewAsType(source, R.id.openinvoice_closeLl, "field 'openinvoice_closeLl'", LinearLayout.class);
    // The cast needs an ImageView or a subclass, so an ImageButton under openinvoice_closeIv would
    // also satisfy it.
    target.openinvoice_closeIv = Utils.findRequiredViewAsType(source, R.id.openinvoice_closeIv, "field 'openinvoice_closeIv'", ImageView.class);
    target.openinvoice_emailTv = Utils.findRequiredViewAsType(source, R.id.openinvoice_emailTv, "field 'openinvoice_emailTv'", TextView.class);
    target.openinvoice_emailEt = Utils.findRequiredViewAsType(source, R.id.openinvoice_emailEt, "field 'openinvoice_emailEt'", EditText.class);
    target.openinvoice_numTv = Utils.findRequiredViewAsType(source, R.id.openinvoice_numTv, "field 'openinvoice_numTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: this.target is nulled at the end, so the second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the same twenty-two fields the constructor assigned, so the activity holds no view
    // references once unbind returns.
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.openinvoiceCoupom = null;
    target.openinvoicePerson = null;
    target.openinvoiceInvoiceTv = null;
    target.openinvoiceInvoiceEt = null;
    target.openinvoiceDutyTv = null;
    target.openinvoiceDutyEt = null;
    target.openinvoiceCdutyLl = null;
    target.openinvoice_detailsLl = null;
    target.openinvoice_moreLl = null;
    target.openinvoiceMoney = null;
    target.openinvoiceSubmit = null;
    target.openinvoice_closeLl = null;
    target.openinvoice_closeIv = null;
    target.openinvoice_emailTv = null;
    target.openinvoice_emailEt = null;
    target.openinvoice_numTv = null;

    // Cleared last, which makes any further unbind fail the null check above.
    this.target = null;
  }
}
