/*
 * Connects a RentPayDialog to its layout: the constructor looks up each view by id inside source
 * and stores it in the matching field of the dialog, and unbind clears those fields again. The
 * views form a header with close, hint, amount and unit, then three payment rows named Ye, Al and
 * Wx, each with an icon, label, checkbox and row container, and finally a state text and submit
 * button.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class RentPayDialog_ViewBinding<T extends RentPayDialog> implements Unbinder {
  protected T target;

  @UiThread
  public RentPayDialog_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view is not of the given class, with the quoted field name in the message, so one bad id
    // stops the whole binding.
    target.payClose = Utils.findRequiredViewAsType(source, R.id.pay_close, "field 'payClose'", ImageView.class);
    target.payHint = Utils.findRequiredViewAsType(source, R.id.pay_hint, "field 'payHint'", TextView.class);
    target.purchaseLine = Utils.findRequiredViewAsType(source, R.id.purchase_line, "field 'purchaseLine'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payUnit = Utils.findRequiredViewAsType(source, R.id.pay_unit, "field 'payUnit'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
    // Here ll is cast as a FrameLayout, so the layout must declare this id with a FrameLayout or a
    // subclass.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", FrameLayout.class);
    target.payLine = Utils.findRequiredViewAsType(source, R.id.pay_line, "field 'payLine'", TextView.class);
    target.payYeIv = Utils.findRequiredViewAsType(source, R.id.pay_yeIv, "field 'payYeIv'", ImageView.class);
    target.payYeTv = Utils.findRequiredViewAsType(source, R.id.pay_yeTv, "field 'payYeTv'", TextView.class);
    target.payYeCb = Utils.findRequiredViewAsType(source, R.id.pay_yeCb, "field 'payYeCb'", CheckBox.class);
    target.payYeLl = Utils.findRequiredViewAsType(source, R.id.pay_yeLl, "field 'payYeLl'", LinearLayout.class);
    target.payAlIv = Utils.findRequiredViewAsType(source, R.id.pay_alIv, "field 'payAlIv'", ImageView.class);
    target.payAlTv = Utils.findRequiredViewAsType(source, R.id.pay_alTv, "field 'payAlTv'", TextView.class);
    target.payAlCb = Utils.findRequiredViewAsType(source, R.id.pay_alCb, "field 'payAlCb'", CheckBox.class);
    target.payAlLl = Utils.findRequiredViewAsType(source, R.id.pay_alLl, "field 'payAlLl'", LinearLayout.class);
    target.payWxIv = Utils.findRequiredViewAsType(source, R.id.pay_wxIv, "field 'payWxIv'", ImageView.class);
    target.payWxTv = Utils.findRequiredViewAsType(source, R.id.pay_wxTv, "field 'payWxTv'", TextView.class);
    target.payWxCb = Utils.findRequiredViewAsType(source, R.id.pay_wxCb, "field 'payWxCb'", CheckBox.class);
    target.payWxLl = Utils.findRequiredViewAsType(source, R.id.pay_wxLl, "field 'payWxLl'", LinearLayout.class);
    target.payCarState = Utils.findRequiredViewAsType(source, R.id.pay_carState, "field 'payCarState'", TextView.class);
    target.paySubmitTv = Utils.findRequiredViewAsType(source, R.id.pay_submitTv, "field 'paySubmitTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading into a local first lets the null check and the clearing below work on the same
    // reference.
    T target = this.target;
    // A second unbind fails with this exception.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the dialog's references to its views; any later access to them in
    // the dialog meets null.
    target.payClose = null;
    target.payHint = null;
    target.purchaseLine = null;
    target.payMoney = null;
    target.payUnit = null;
    target.hintTv = null;
    target.ll = null;
    target.payLine = null;
    target.payYeIv = null;
    target.payYeTv = null;
    target.payYeCb = null;
    target.payYeLl = null;
    target.payAlIv = null;
    target.payAlTv = null;
    target.payAlCb = null;
    target.payAlLl = null;
    target.payWxIv = null;
    target.payWxTv = null;
    target.payWxCb = null;
    target.payWxLl = null;
    target.payCarState = null;
    target.paySubmitTv = null;

    // Clearing target last is what makes the next unbind call hit the already-cleared check.
    this.target = null;
  }
}
