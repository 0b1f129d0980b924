/*
 * Binds the views of the invoice-history details screen to fields of its activity and later
 * releases them. The constructor looks up each view in source by its resource id and stores it,
 * cast to the right type, in the matching field of target. unbind then sets every one of those
 * fields to null and drops the target. The two calls pair one to one: a binding is built once per
 * view tree and may be unbound once, after which the activity's view fields hold null and must not
 * be touched.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * The type parameter lets one binding serve the activity or any subclass of it, since each
 * assignment only needs the fields that InvoiceHistoryDetailsActivity declares.
 */
public class InvoiceHistoryDetailsActivity_ViewBinding<T extends InvoiceHistoryDetailsActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a second call.
   */
  protected T target;

  /**
   * Like any view lookup, this must run on the UI thread. Each findRequiredViewAsType call
   * searches source for the id and casts the view to the given class. ButterKnife throws if the
   * view is missing, and the quoted field text names the field in that error, so a layout that
   * lacks any of these ids fails here rather than with a null later.
   */
  @UiThread
  public InvoiceHistoryDetailsActivity_ViewBinding(T target, View source) {
    // Stored first so that unbind can reach the same activity later.
    this.target = target;

    // The common_* ids belong to the shared title bar, and the invoicehistorydetails_* ids below
    // belong to this screen's layout.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // The class passed to each call must match the view's real type in the layout. For example,
    // invoicehistorydetails_statusLl must be a LinearLayout, or the cast fails as soon as the
    // screen binds.
    target.invoicehistorydetailsStatusTv = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_statusTv, "field 'invoicehistorydetailsStatusTv'", TextView.class);
    target.invoicehistorydetailsStatusLl = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_statusLl, "field 'invoicehistorydetailsStatusLl'", LinearLayout.class);
    target.invoicehistorydetailsName = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_name, "field 'invoicehistorydetailsName'", TextView.class);
    target.invoicehistorydetailsNum = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_num, "field 'invoicehistorydetailsNum'", TextView.class);
    target.invoicehistorydetailsAddress = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_address, "field 'invoicehistorydetailsAddress'", TextView.class);
    target.invoicehistorydetailsAddressLl = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_addressLl, "field 'invoicehistorydetailsAddressLl'", LinearLayout.class);
    target.invoicehistorydetailsMobile = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_mobile, "field 'invoicehistorydetailsMobile'", TextView.class);
    target.invoicehistorydetailsMobileLl = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_mobileLl, "field 'invoicehistorydetailsMobileLl'", LinearLayout.class);
    target.invoicehistorydetailsBank = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_bank, "field 'invoicehistorydetailsBank'", TextView.class);
    target.invoicehistorydetailsBankLl = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_bankLl, "field 'invoicehistorydetailsBankLl'", LinearLayout.class);
    target.invoicehistorydetailsAccount = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_account, "field 'invoicehistorydetailsAccount'", TextView.class);
    target.invoicehistorydetailsAccountLl = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_accountLl, "field 'invoicehistorydetailsAccountLl'", LinearLayout.class);
    target.invoicehistorydetailsRemark = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_remark, "field 'invoicehistorydetailsRemark'", TextView.class);
    target.invoicehistorydetailsRemarkLl = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_remarkLl, "field 'invoicehistorydetailsRemarkLl'", LinearLayout.class);
    target.invoicehistorydetailsContent = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_content, "field 'invoicehistorydetailsContent'", TextView.class);
    target.invoicehistorydetailsContentLl = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_contentLl, "field 'invoicehistorydetailsContentLl'", LinearLayout.class);
    target.invoicehistorydetailsMoney = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_money, "field 'invoicehistorydetailsMoney'", TextView.class);
    target.invoicehistorydetailsTime = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_time, "field 'invoicehistorydetailsTime'", TextView.class);
    target.invoicehistorydetailsDownTv = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_downTv, "field 'invoicehistorydetailsDownTv'", TextView.class);
    target.invoicehistorydetailsDownIv = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_downIv, "field 'invoicehistorydetailsDownIv'", ImageView.class);
    target.invoicehistorydetailsDownFl = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_downFl, "field 'invoicehistorydetailsDownFl'", FrameLayout.class);
    target.invoicehistorydetailsHint = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_hint, "field 'invoicehistorydetailsHint'", TextView.class);
    target.invoicehistorydetailsHintdate = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_hintdate, "field 'invoicehistorydetailsHintdate'", TextView.class);
    // This is the only ConstraintLayout bound here, so changing this view's type in the layout
    // means changing this class argument too.
    target.invoicehistorydetailsOrderCl = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_orderCl, "field 'invoicehistorydetailsOrderCl'", ConstraintLayout.class);
    target.invoicehistorydetailsEmail = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_email, "field 'invoicehistorydetailsEmail'", TextView.class);
    target.invoicehistorydetailsEmailLl = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_emailLl, "field 'invoicehistorydetailsEmailLl'", LinearLayout.class);
    target.invoicehistorydetailsSubmit = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_submit, "field 'invoicehistorydetailsSubmit'", TextView.class);
    target.invoicehistorydetailsClose = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_close, "field 'invoicehistorydetailsClose'", ImageView.class);
    target.invoicehistorydetailsImgLL = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_imgLL, "field 'invoicehistorydetailsImgLL'", FrameLayout.class);
    // The field name keeps its underscore as declared on the activity, and the quoted text matches
    // it so that error messages name the right field.
    target.invoicehistorydetails_customer = Utils.findRequiredViewAsType(source, R.id.invoicehistorydetails_customer, "field 'invoicehistorydetails_customer'", LinearLayout.class);
    // The WebView is bound like the rest and is required, so the layout must contain a view with
    // id webview.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so that the null check and all the clearing use one value.
    T target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's hold on its views so they can be reclaimed. This
    // list must cover every field set in the constructor.
    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.invoicehistorydetailsStatusTv = null;
    target.invoicehistorydetailsStatusLl = null;
    target.invoicehistorydetailsName = null;
    target.invoicehistorydetailsNum = null;
    target.invoicehistorydetailsAddress = null;
    target.invoicehistorydetailsAddressLl = null;
    target.invoicehistorydetailsMobile = null;
    target.invoicehistorydetailsMobileLl = null;
    target.invoicehistorydetailsBank = null;
    target.invoicehistorydetailsBankLl = null;
    target.invoicehistorydetailsAccount = null;
    target.invoicehistorydetailsAccountLl = null;
    target.invoicehistorydetailsRemark = null;
    target.invoicehistorydetailsRemarkLl = null;
    target.invoicehistorydetailsContent = null;
    target.invoicehistorydetailsContentLl = null;
    target.invoicehistorydetailsMoney = null;
    target.invoicehistorydetailsTime = null;
    target.invoicehistorydetailsDownTv = null;
    target.invoicehistorydetailsDownIv = null;
    target.invoicehistorydetailsDownFl = null;
    target.invoicehistorydetailsHint = null;
    target.invoicehistorydetailsHintdate = null;
    target.invoicehistorydetailsOrderCl = null;
    target.invoicehistorydetailsEmail = null;
    target.invoicehistorydetailsEmailLl = null;
    target.invoicehistorydetailsSubmit = null;
    target.invoicehistorydetailsClose = null;
    target.invoicehistorydetailsImgLL = null;
    target.invoicehistorydetails_customer = null;
    target.webview = null;

    // Cleared last, which is what makes the check above fire on any later call.
    this.target = null;
  }
}
