/*
 * Binds the views of the order details screen into fields of a SpaceOrderDetailsActivity, using
 * the ButterKnife library. The constructor takes the activity and the root view it inflated, looks
 * up each view by resource id and assigns it to the matching field. unbind() later sets every one
 * of those fields back to null and drops the activity reference. Construction must come first, and
 * unbind() may run only once for each binding object; a second call throws. The set of fields
 * assigned in the constructor and the set cleared in unbind() must be kept in step when views are
 * added or removed.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.CustomRatingBar;
import com.garroria.utils.view.PersonLayout;
import com.garroria.utils.view.PullToMoreAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The binding is generic in T so that it can also serve subclasses of SpaceOrderDetailsActivity,
 * whose fields are reached through the same target.
 */
public class SpaceOrderDetailsActivity_ViewBinding<T extends SpaceOrderDetailsActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled in; unbind() sets it to null, and that null is
   * what marks the binding as already cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread, after the layout behind source has been inflated, because every
   * lookup below expects its id to be present in that hierarchy.
   */
  @UiThread
  public SpaceOrderDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType searches source for the id and casts the result to the given
    // class; it throws if the id is missing or the view is of another type. The quoted field name
    // appears only in that error message, so a layout change shows up as a crash here at bind time
    // rather than later.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // PullToMoreAnimation, CustomRatingBar, TagFlowLayout, SmartRefreshLayout and PersonLayout are
    // custom or library view types, so the element class used in the layout XML must match the
    // class passed here or the cast fails.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", PullToMoreAnimation.class);
    target.headTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'headTv'", TextView.class);
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", FrameLayout.class);
    target.personorderdetailsType = Utils.findRequiredViewAsType(source, R.id.personorderdetails_type, "field 'personorderdetailsType'", TextView.class);
    target.personorderdetailsName = Utils.findRequiredViewAsType(source, R.id.personorderdetails_name, "field 'personorderdetailsName'", TextView.class);
    target.personorderdetailsCancle = Utils.findRequiredViewAsType(source, R.id.personorderdetails_cancle, "field 'personorderdetailsCancle'", TextView.class);
    target.personorderdetailsState = Utils.findRequiredViewAsType(source, R.id.personorderdetails_state, "field 'personorderdetailsState'", TextView.class);
    target.personorderdetailsLine = Utils.findRequiredViewAsType(source, R.id.personorderdetails_line, "field 'personorderdetailsLine'", TextView.class);
    target.personorderdetailsTimer = Utils.findRequiredViewAsType(source, R.id.personorderdetails_timer, "field 'personorderdetailsTimer'", TextView.class);
    target.personorderdetailsMoney = Utils.findRequiredViewAsType(source, R.id.personorderdetails_money, "field 'personorderdetailsMoney'", TextView.class);
    target.personorderdetailsCarnum = Utils.findRequiredViewAsType(source, R.id.personorderdetails_carnum, "field 'personorderdetailsCarnum'", TextView.class);
    target.personorderdetailsTimecontainer = Utils.findRequiredViewAsType(source, R.id.personorderdetails_timecontainer, "field 'personorderdetailsTimecontainer'", LinearLayout.class);
    target.personorderdetailsMoneycontainer = Utils.findRequiredViewAsType(source, R.id.personorderdetails_moneycontainer, "field 'personorderdetailsMoneycontainer'", LinearLayout.class);
    target.personorderdetailsEvalutehint = Utils.findRequiredViewAsType(source, R.id.personorderdetails_evalutehint, "field 'personorderdetailsEvalutehint'", TextView.class);
    target.personorderdetailsEvaluterb = Utils.findRequiredViewAsType(source, R.id.personorderdetails_evaluterb, "field 'personorderdetailsEvaluterb'", CustomRatingBar.class);
    target.personorderdetailsEvalutell = Utils.findRequiredViewAsType(source, R.id.personorderdetails_evalutell, "field 'personorderdetailsEvalutell'", TextView.class);
    target.personorderdetailsEvalutefl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_evalutefl, "field 'personorderdetailsEvalutefl'", TagFlowLayout.class);
    target.personorderdetailsEvalutehint2 = Utils.findRequiredViewAsType(source, R.id.personorderdetails_evalutehint2, "field 'personorderdetailsEvalutehint2'", TextView.class);
    target.personorderdetailsEvalutecv = Utils.findRequiredViewAsType(source, R.id.personorderdetails_evalutecv, "field 'personorderdetailsEvalutecv'", CardView.class);
    target.personorderdetailsRuleFl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_ruleFl, "field 'personorderdetailsRuleFl'", FrameLayout.class);
    target.personorderdetailsCustomerFl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_customerFl, "field 'personorderdetailsCustomerFl'", FrameLayout.class);
    target.personorderdetailsLine1 = Utils.findRequiredViewAsType(source, R.id.personorderdetails_line1, "field 'personorderdetailsLine1'", TextView.class);
    target.personorderdetailsOccFl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_occFl, "field 'personorderdetailsOccFl'", FrameLayout.class);
    target.footerIv = Utils.findRequiredViewAsType(source, R.id.footer_iv, "field 'footerIv'", PullToMoreAnimation.class);
    target.footerTv = Utils.findRequiredViewAsType(source, R.id.footer_tv, "field 'footerTv'", TextView.class);
    target.footerFl = Utils.findRequiredViewAsType(source, R.id.footer_fl, "field 'footerFl'", FrameLayout.class);
    // refresh is the SmartRefreshLayout that, per its field name, wraps the header and footer
    // views bound above; it is looked up like any other view, and the order of lookups does not
    // matter.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.personorderdetailsTimeEl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_timeEl, "field 'personorderdetailsTimeEl'", PersonLayout.class);
    target.personorderdetailsTimeLl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_timeLl, "field 'personorderdetailsTimeLl'", LinearLayout.class);
    target.personorderdetailsTimeIv = Utils.findRequiredViewAsType(source, R.id.personorderdetails_timeIv, "field 'personorderdetailsTimeIv'", ImageView.class);
    target.personorderdetailsMoneyPl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_moneyPl, "field 'personorderdetailsMoneyPl'", PersonLayout.class);
    target.personorderdetailsMoneyLl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_moneyLl, "field 'personorderdetailsMoneyLl'", LinearLayout.class);
    target.personorderdetailsMoneyIv = Utils.findRequiredViewAsType(source, R.id.personorderdetails_moneyIv, "field 'personorderdetailsMoneyIv'", ImageView.class);
    target.personorderdetailsLine2 = Utils.findRequiredViewAsType(source, R.id.personorderdetails_line2, "field 'personorderdetailsLine2'", TextView.class);
    target.personorderdetailsPhone = Utils.findRequiredViewAsType(source, R.id.personorderdetails_phone, "field 'personorderdetailsPhone'", FrameLayout.class);
    target.personorderdetailsHint = Utils.findRequiredViewAsType(source, R.id.personorderdetails_hint, "field 'personorderdetailsHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(): after the first call target is null, so a repeat call
    // fails at once instead of going on quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null stops the activity from keeping its views alive once they are
    // unbound; any activity code that runs after this point sees nulls and must not use these
    // fields.
    target.commonBack = null;
    target.commonLeftTv = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.headIv = null;
    target.headTv = null;
    target.refreshFl = null;
    target.personorderdetailsType = null;
    target.personorderdetailsName = null;
    target.personorderdetailsCancle = null;
    target.personorderdetailsState = null;
    target.personorderdetailsLine = null;
    target.personorderdetailsTimer = null;
    target.personorderdetailsMoney = null;
    target.personorderdetailsCarnum = null;
    target.personorderdetailsTimecontainer = null;
    target.personorderdetailsMoneycontainer = null;
    target.personorderdetailsEvalutehint = null;
    target.personorderdetailsEvaluterb = null;
    target.personorderdetailsEvalutell = null;
    target.personorderdetailsEvalutefl = null;
    target.personorderdetailsEvalutehint2 = null;
    target.personorderdetailsEvalutecv = null;
    target.personorderdetailsRuleFl = null;
    target.personorderdetailsCustomerFl = null;
    target.personorderdetailsLine1 = null;
    target.personorderdetailsOccFl = null;
    target.footerIv = null;
    target.footerTv = null;
    target.footerFl = null;
    target.refresh = null;
    target.personorderdetailsTimeEl = null;
    target.personorderdetailsTimeLl = null;
    target.personorderdetailsTimeIv = null;
    target.personorderdetailsMoneyPl = null;
    target.personorderdetailsMoneyLl = null;
    target.personorderdetailsMoneyIv = null;
    target.personorderdetailsLine2 = null;
    target.personorderdetailsPhone = null;
    target.personorderdetailsHint = null;

    // Clearing the stored reference is the last step, so the guard above fires on any later call
    // and the binding itself no longer holds on to the activity.
    this.target = null;
  }
}
