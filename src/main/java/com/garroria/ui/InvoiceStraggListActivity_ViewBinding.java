/*
 * Connects an invoice list screen to its layout: given the screen object and the root view it
 * inflated, the constructor looks up each widget by resource id and stores it in the matching
 * field on that screen. The order of lookups does not matter, since each one is independent.
 * unbind() reverses this by setting every field back to null. It also drops this object's own
 * reference, so bind and unbind pair up exactly once. The screen must have inflated a layout that
 * contains every listed id before construction. Any missing or wrongly typed view stops binding
 * with an exception.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.PullToMoreAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets the same binding serve the activity class or any subclass of it, because
 * all writes go through fields declared on the target.
 */
public class InvoiceStraggListActivity_ViewBinding<T extends InvoiceStraggListActivity> implements Unbinder {
  /**
   * Holds the bound screen until unbind() runs; null afterwards, which is what unbind() checks to
   * reject a second call.
   */
  protected T target;

  /**
   * Must run on the main thread, like any view access. Source is the root that every id is
   * searched under.
   */
  @UiThread
  public InvoiceStraggListActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup. If a lookup below throws, the earlier fields are
    // already assigned and this reference is set.
    this.target = target;

    // findRequiredViewAsType searches source for the id. If no view has it, it throws
    // IllegalStateException naming the field, using the quoted description. If the view is not of
    // the given class, the cast fails with the same description, so layout and field types must
    // stay in step.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageButton.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.invoiceHintLL = Utils.findRequiredViewAsType(source, R.id.invoice_hintLL, "field 'invoiceHintLL'", LinearLayout.class);
    target.appointCheckTv = Utils.findRequiredViewAsType(source, R.id.appoint_checkTv, "field 'appointCheckTv'", TextView.class);
    target.appointCheckIv = Utils.findRequiredViewAsType(source, R.id.appoint_checkIv, "field 'appointCheckIv'", ImageView.class);
    target.invoiceCheckLL = Utils.findRequiredViewAsType(source, R.id.invoice_checkLL, "field 'invoiceCheckLL'", LinearLayout.class);
    // PullToMoreAnimation is a project view class; the layout element with head_iv must be that
    // class or a subclass, or the cast fails.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", PullToMoreAnimation.class);
    target.headTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'headTv'", TextView.class);
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", FrameLayout.class);
    target.refreshRv = Utils.findRequiredViewAsType(source, R.id.refresh_rv, "field 'refreshRv'", RecyclerView.class);
    target.parkIv = Utils.findRequiredViewAsType(source, R.id.park_iv, "field 'parkIv'", ImageView.class);
    target.parkLl = Utils.findRequiredViewAsType(source, R.id.park_ll, "field 'parkLl'", LinearLayout.class);
    target.commonLl = Utils.findRequiredViewAsType(source, R.id.common_ll, "field 'commonLl'", LinearLayout.class);
    // Uses the same class as headIv, so the header and footer indicators share one view type.
    target.footerIv = Utils.findRequiredViewAsType(source, R.id.footer_iv, "field 'footerIv'", PullToMoreAnimation.class);
    target.footerTv = Utils.findRequiredViewAsType(source, R.id.footer_tv, "field 'footerTv'", TextView.class);
    target.footerFl = Utils.findRequiredViewAsType(source, R.id.footer_fl, "field 'footerFl'", FrameLayout.class);
    // The SmartRefreshLayout is bound as a plain field; wiring its listeners is left to the screen
    // itself.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.invoiceTotal = Utils.findRequiredViewAsType(source, R.id.invoice_total, "field 'invoiceTotal'", TextView.class);
    target.invoiceMoney = Utils.findRequiredViewAsType(source, R.id.invoice_money, "field 'invoiceMoney'", TextView.class);
    target.invoiceAllIv = Utils.findRequiredViewAsType(source, R.id.invoice_allIv, "field 'invoiceAllIv'", ImageView.class);
    target.invoiceAllLL = Utils.findRequiredViewAsType(source, R.id.invoice_allLL, "field 'invoiceAllLL'", LinearLayout.class);
    target.invoiceSubmit = Utils.findRequiredViewAsType(source, R.id.invoice_submit, "field 'invoiceSubmit'", TextView.class);
    target.invoiceOrderTv = Utils.findRequiredViewAsType(source, R.id.invoice_orderTv, "field 'invoiceOrderTv'", TextView.class);
    target.invoiceTemporderTv = Utils.findRequiredViewAsType(source, R.id.invoice_temporderTv, "field 'invoiceTemporderTv'", TextView.class);
    target.invoiceOtherorderTv = Utils.findRequiredViewAsType(source, R.id.invoice_otherorderTv, "field 'invoiceOtherorderTv'", TextView.class);
    target.invoiceOrderLl = Utils.findRequiredViewAsType(source, R.id.invoice_orderLl, "field 'invoiceOrderLl'", LinearLayout.class);
    target.invoiceStarttime = Utils.findRequiredViewAsType(source, R.id.invoice_starttime, "field 'invoiceStarttime'", TextView.class);
    target.invoiceEndtime = Utils.findRequiredViewAsType(source, R.id.invoice_endtime, "field 'invoiceEndtime'", TextView.class);
    // These two price inputs are EditText, unlike the other text views, so the screen can read
    // what the user types.
    target.invoiceStartprice = Utils.findRequiredViewAsType(source, R.id.invoice_startprice, "field 'invoiceStartprice'", EditText.class);
    target.invoiceEndprice = Utils.findRequiredViewAsType(source, R.id.invoice_endprice, "field 'invoiceEndprice'", EditText.class);
    target.invoiceCancle = Utils.findRequiredViewAsType(source, R.id.invoice_cancle, "field 'invoiceCancle'", TextView.class);
    target.invoiceOk = Utils.findRequiredViewAsType(source, R.id.invoice_ok, "field 'invoiceOk'", TextView.class);
    // Field names with underscores are used exactly as the target declares them; renaming either
    // side without the other stops the assignment from compiling.
    target.invoice_type = Utils.findRequiredViewAsType(source, R.id.invoice_type, "field 'invoice_type'", TextView.class);
    target.invoice_upIv = Utils.findRequiredViewAsType(source, R.id.invoice_upIv, "field 'invoice_upIv'", ImageView.class);
    target.invoiceTimeLL = Utils.findRequiredViewAsType(source, R.id.invoice_timeLL, "field 'invoiceTimeLL'", LinearLayout.class);
    // A CardView from the support library, so the layout must use that same class for
    // invoice_allCv.
    target.invoice_allCv = Utils.findRequiredViewAsType(source, R.id.invoice_allCv, "field 'invoice_allCv'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for the nulling below, after the field itself is
    // cleared.
    T target = this.target;
    // A second call finds null here and fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields, so a later call is rejected even if nulling is
    // interrupted.
    this.target = null;

    // Each field assigned in the constructor is reset here, one for one; a new binding needs a
    // matching line in both places.
    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.invoiceHintLL = null;
    target.appointCheckTv = null;
    target.appointCheckIv = null;
    target.invoiceCheckLL = null;
    target.headIv = null;
    target.headTv = null;
    target.refreshFl = null;
    target.refreshRv = null;
    target.parkIv = null;
    target.parkLl = null;
    target.commonLl = null;
    target.footerIv = null;
    target.footerTv = null;
    target.footerFl = null;
    target.refresh = null;
    target.invoiceTotal = null;
    target.invoiceMoney = null;
    target.invoiceAllIv = null;
    target.invoiceAllLL = null;
    target.invoiceSubmit = null;
    target.invoiceOrderTv = null;
    target.invoiceTemporderTv = null;
    target.invoiceOtherorderTv = null;
    target.invoiceOrderLl = null;
    target.invoiceStarttime = null;
    target.invoiceEndtime = null;
    target.invoiceStartprice = null;
    target.invoiceEndprice = null;
    target.invoiceCancle = null;
    target.invoiceOk = null;
    target.invoice_type = null;
    target.invoice_upIv = null;
    target.invoiceTimeLL = null;
    target.invoice_allCv = null;
  }
}
