/*
 * Wires the views of an order-details screen into fields of a TempOrderDetailsActivity, or a
 * subclass of it, using Butter Knife's Unbinder contract. The constructor looks up each view by
 * resource id under a given root view and stores it in the matching target field. unbind() later
 * clears those same fields and drops the target reference. The two must run in that order, and
 * unbind() only once per binding, since a second call finds the target already null and throws.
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
 * The type parameter lets a subclass of the activity reuse this binding while keeping its own
 * static type in the target field.
 */
public class TempOrderDetailsActivity_ViewBinding<T extends TempOrderDetailsActivity> implements Unbinder {
  /**
   * Holds the bound object between construction and unbind(). Null means the bindings were already
   * cleared, and unbind() uses that to reject a repeat call.
   */
  protected T target;

  /**
   * Must be called on the UI thread, after the activity's layout has been inflated so that source
   * contains every id below. Any missing id or wrong view type stops binding partway with an
   * exception, leaving earlier fields set and later ones unset.
   */
  @UiThread
  public TempOrderDetailsActivity_ViewBinding(T target, View source) {
    // The target is stored before any lookup so that unbind() has it. If a lookup below throws,
    // though, the constructor never returns and no binding object exists to call unbind() on.
    this.target = target;

    // findRequiredViewAsType searches source for the id and casts the result to the given class.
    // The quoted field name only appears in the error message when the view is absent or of
    // another type.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonLeftTv = Utils.findRequiredViewAsType(source, R.id.common_leftTv, "field 'commonLeftTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    // The header pieces (headIv, headTv, refreshFl) and the footer pieces further down are bound
    // like any other view. They only need to exist somewhere under source, not in a particular
    // container.
    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", PullToMoreAnimation.class);
    target.headTv = Utils.findRequiredViewAsType(source, R.id.head_tv, "field 'headTv'", TextView.class);
    target.refreshFl = Utils.findRequiredViewAsType(source, R.id.refresh_fl, "field 'refreshFl'", FrameLayout.class);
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
    // The rating view is bound as the project's CustomRatingBar, so the layout must declare that
    // exact class, or a subclass, at this id, or the cast check fails.
    target.personorderdetailsEvaluterb = Utils.findRequiredViewAsType(source, R.id.personorderdetails_evaluterb, "field 'personorderdetailsEvaluterb'", CustomRatingBar.class);
    target.personorderdetailsEvalutell = Utils.findRequiredViewAsType(source, R.id.personorderdetails_evalutell, "field 'personorderdetailsEvalutell'", TextView.class);
    // A TagFlowLayout from a third-party flow-layout library. Like the other custom types, it is
    // matched by class at lookup time, not by anything in the id.
    target.personorderdetailsEvalutefl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_evalutefl, "field 'personorderdetailsEvalutefl'", TagFlowLayout.class);
    target.personorderdetailsEvalutehint2 = Utils.findRequiredViewAsType(source, R.id.personorderdetails_evalutehint2, "field 'personorderdetailsEvalutehint2'", TextView.class);
    // CardView comes from the v7 support library, in line with the support annotations imported at
    // the top. A plain FrameLayout at this id would fail the type check.
    target.personorderdetailsEvalutecv = Utils.findRequiredViewAsType(source, R.id.personorderdetails_evalutecv, "field 'personorderdetailsEvalutecv'", CardView.class);
    target.personorderdetailsRuleFl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_ruleFl, "field 'personorderdetailsRuleFl'", FrameLayout.class);
    target.personorderdetailsCustomerFl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_customerFl, "field 'personorderdetailsCustomerFl'", FrameLayout.class);
    target.personorderdetailsLine1 = Utils.findRequiredViewAsType(source, R.id.personorderdetails_line1, "field 'personorderdetailsLine1'", TextView.class);
    target.personorderdetailsOccFl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_occFl, "field 'personorderdetailsOccFl'", FrameLayout.class);
    // footerIv uses the same PullToMoreAnimation type as headIv, so the layout needs two distinct
    // ids, footer_iv and head_iv, both of that class.
    target.footerIv = Utils.findRequiredViewAsType(source, R.id.footer_iv, "field 'footerIv'", PullToMoreAnimation.class);
    target.footerTv = Utils.findRequiredViewAsType(source, R.id.footer_tv, "field 'footerTv'", TextView.class);
    target.footerFl = Utils.findRequiredViewAsType(source, R.id.footer_fl, "field 'footerFl'", FrameLayout.class);
    // The SmartRefreshLayout is looked up after its header and footer children. Order does not
    // matter here because each lookup searches the whole source tree independently.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The PersonLayout views (timeEl, moneyPl, payPl) each sit beside a LinearLayout and an
    // ImageView of the same group. All three of each group are required.
    target.personorderdetailsTimeEl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_timeEl, "field 'personorderdetailsTimeEl'", PersonLayout.class);
    target.personorderdetailsTimeLl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_timeLl, "field 'personorderdetailsTimeLl'", LinearLayout.class);
    target.personorderdetailsTimeIv = Utils.findRequiredViewAsType(source, R.id.personorderdetails_timeIv, "field 'personorderdetailsTimeIv'", ImageView.class);
    target.personorderdetailsMoneyPl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_moneyPl, "field 'personorderdetailsMoneyPl'", PersonLayout.class);
    target.personorderdetailsMoneyLl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_moneyLl, "field 'personorderdetailsMoneyLl'", LinearLayout.class);
    target.personorderdetailsMoneyIv = Utils.findRequiredViewAsType(source, R.id.personorderdetails_moneyIv, "field 'personorderdetailsMoneyIv'", ImageView.class);
    // These five fields use underscores in their Java names, unlike the rest. The string passed
    // for error messages repeats the field name exactly as declared.
    target.personorderdetails_payPl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_payPl, "field 'personorderdetails_payPl'", PersonLayout.class);
    target.personorderdetails_payLl = Utils.findRequiredViewAsType(source, R.id.personorderdetails_payLl, "field 'personorderdetails_payLl'", LinearLayout.class);
    target.personorderdetails_paycontainer = Utils.findRequiredViewAsType(source, R.id.personorderdetails_paycontainer, "field 'personorderdetails_paycontainer'", LinearLayout.class);
    target.personorderdetails_payIv = Utils.findRequiredViewAsType(source, R.id.personorderdetails_payIv, "field 'personorderdetails_payIv'", ImageView.class);
    target.personorderdetails_payHint = Utils.findRequiredViewAsType(source, R.id.personorderdetails_payHint, "field 'personorderdetails_payHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local gives a single read of this.target, so the null check and all the clears
    // act on the same object.
    T target = this.target;
    // A second unbind(), or one made after the target was cleared, fails fast here instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field set in the constructor is reset to null here in the same order. This stops the
    // activity from holding view references after unbinding.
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
    target.personorderdetails_payPl = null;
    target.personorderdetails_payLl = null;
    target.personorderdetails_paycontainer = null;
    target.personorderdetails_payIv = null;
    target.personorderdetails_payHint = null;

    // Clearing the reference last means a later unbind() call reaches the exception above, and
    // this binding no longer keeps the activity reachable.
    this.target = null;
  }
}
