/*
 * Binds the eight view fields of RechargeActivity by finding each layout id through the Finder and
 * casting it to the field's type. It returns an unbinder that later sets those same fields back to
 * null, and that unbinder can be used only once.
 */
package com.welvevia.inpark.ui.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welvevia.inpark.R;

@SuppressWarnings("unchecked")
public class RechargeActivity$$ViewBinder<T extends RechargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder only keeps the target; the fields it will clear are the ones assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent from the source, and castView
    // fails when the view is of the wrong type; the quoted field text is used in those error
    // messages.
    view = finder.findRequiredView(source, R.id.recharge_rv, "field 'recharge_rv'");
    target.recharge_rv = (RecyclerView) finder.castView(view, R.id.recharge_rv, "field 'recharge_rv'");
    view = finder.findRequiredView(source, R.id.recharge_inputmoney, "field 'input_money'");
    target.input_money = (EditText) finder.castView(view, R.id.recharge_inputmoney, "field 'input_money'");
    view = finder.findRequiredView(source, R.id.pay_alipay_rl, "field 'pay_alipay_rl'");
    target.pay_alipay_rl = (ViewGroup) finder.castView(view, R.id.pay_alipay_rl, "field 'pay_alipay_rl'");
    view = finder.findRequiredView(source, R.id.pay_alipay_ck, "field 'pay_alipay_ck'");
    target.pay_alipay_ck = (CheckBox) finder.castView(view, R.id.pay_alipay_ck, "field 'pay_alipay_ck'");
    view = finder.findRequiredView(source, R.id.pay_weixin_rl, "field 'pay_weixin_rl'");
    target.pay_weixin_rl = (ViewGroup) finder.castView(view, R.id.pay_weixin_rl, "field 'pay_weixin_rl'");
    view = finder.findRequiredView(source, R.id.pay_weixin_ck, "field 'pay_weixin_ck'");
    target.pay_weixin_ck = (CheckBox) finder.castView(view, R.id.pay_weixin_ck, "field 'pay_weixin_ck'");
    view = finder.findRequiredView(source, R.id.recharge_explain, "field 'recharge_explain'");
    target.recharge_explain = (TextView) finder.castView(view, R.id.recharge_explain, "field 'recharge_explain'");
    view = finder.findRequiredView(source, R.id.recharge_bt, "field 'recharge_bt'");
    target.recharge_bt = (Button) finder.castView(view, R.id.recharge_bt, "field 'recharge_bt'");
    return unbinder;
  }

  /**
   * Protected so that a binder subclass can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends RechargeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clears target after the first call, so a second unbind throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields assigned in bind, so the two lists must be changed together.
     */
    protected void unbind(T target) {
      target.recharge_rv = null;
      target.input_money = null;
      target.pay_alipay_rl = null;
      target.pay_alipay_ck = null;
      target.pay_weixin_rl = null;
      target.pay_weixin_ck = null;
      target.recharge_explain = null;
      target.recharge_bt = null;
    }
  }
}
