/*
 * Connects ForWardActivity's view fields to the views of its inflated layout, and later releases
 * them. The constructor looks up each of the twenty-two required views by resource id under the
 * given source view. It casts each one to the declared widget type and stores it in the matching
 * field of the target. unbind sets the same fields back to null and drops the target reference, so
 * a binding can be unbound only once.
 */
package com.garroria.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;
import com.garroria.utils.view.NoCopyEditText;

/**
 * The type parameter accepts any subclass of ForWardActivity, so the same binder can fill fields
 * that such a subclass inherits.
 */
public class ForWardActivity_ViewBinding<T extends ForWardActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  protected T target;

  @UiThread
  public ForWardActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
    // source or the view is not of the requested class. A layout edit that removes or retypes one
    // of these views therefore fails here instead of leaving a null field.
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.common_back, "field 'commonBack'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_rightIv, "field 'commonRightIv'", ImageView.class);
    target.commonRightTv = Utils.findRequiredViewAsType(source, R.id.common_rightTv, "field 'commonRightTv'", TextView.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", TextView.class);
    target.commonFl = Utils.findRequiredViewAsType(source, R.id.common_fl, "field 'commonFl'", FrameLayout.class);
    target.forwardType = Utils.findRequiredViewAsType(source, R.id.forward_type, "field 'forwardType'", TextView.class);
    target.forwardAddLl = Utils.findRequiredViewAsType(source, R.id.forward_addLl, "field 'forwardAddLl'", LinearLayout.class);
    target.forwardImg = Utils.findRequiredViewAsType(source, R.id.forward_img, "field 'forwardImg'", ImageView.class);
    target.forwardName = Utils.findRequiredViewAsType(source, R.id.forward_name, "field 'forwardName'", TextView.class);
    target.forwardPhone = Utils.findRequiredViewAsType(source, R.id.forward_phone, "field 'forwardPhone'", TextView.class);
    target.forwardCb = Utils.findRequiredViewAsType(source, R.id.forward_cb, "field 'forwardCb'", ImageView.class);
    target.forwardCl = Utils.findRequiredViewAsType(source, R.id.forward_cl, "field 'forwardCl'", ConstraintLayout.class);
    target.forwardMoney = Utils.findRequiredViewAsType(source, R.id.forward_money, "field 'forwardMoney'", TextView.class);
    // The input field is cast to the project's NoCopyEditText, so the layout must declare that
    // class, not a plain EditText, under forward_et.
    target.forwardEt = Utils.findRequiredViewAsType(source, R.id.forward_et, "field 'forwardEt'", NoCopyEditText.class);
    target.forwardTotalMoney = Utils.findRequiredViewAsType(source, R.id.forward_totalMoney, "field 'forwardTotalMoney'", TextView.class);
    target.forwardAllMoney = Utils.findRequiredViewAsType(source, R.id.forward_allMoney, "field 'forwardAllMoney'", TextView.class);
    target.forwardLl = Utils.findRequiredViewAsType(source, R.id.forward_ll, "field 'forwardLl'", LinearLayout.class);
    target.forwardIntoduce = Utils.findRequiredViewAsType(source, R.id.forward_intoduce, "field 'forwardIntoduce'", TextView.class);
    target.forwardProduce = Utils.findRequiredViewAsType(source, R.id.forward_produce, "field 'forwardProduce'", TextView.class);
    target.forwardMoneyTv = Utils.findRequiredViewAsType(source, R.id.forward_money_tv, "field 'forwardMoneyTv'", TextView.class);
    target.forwardSubmit = Utils.findRequiredViewAsType(source, R.id.forward_submit, "field 'forwardSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or any call after the target was cleared, fails at once instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.commonBack = null;
    target.commonTitle = null;
    target.commonRightIv = null;
    target.commonRightTv = null;
    target.commonLine = null;
    target.commonFl = null;
    target.forwardType = null;
    target.forwardAddLl = null;
    target.forwardImg = null;
    target.forwardName = null;
    target.forwardPhone = null;
    target.forwardCb = null;
    target.forwardCl = null;
    target.forwardMoney = null;
    target.forwardEt = null;
    target.forwardTotalMoney = null;
    target.forwardAllMoney = null;
    target.forwardLl = null;
    target.forwardIntoduce = null;
    target.forwardProduce = null;
    target.forwardMoneyTv = null;
    target.forwardSubmit = null;

    // The reference is cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
