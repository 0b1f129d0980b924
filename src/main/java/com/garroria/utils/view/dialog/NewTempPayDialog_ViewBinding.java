/*
 * Wires the NewTempPayDialog's view fields to the views of an inflated layout and later releases
 * them. The constructor looks up twelve views by resource id in source, checks each one's class
 * and stores it on the target. unbind nulls the same twelve fields and drops the target reference.
 * The two must run in that order, and unbind only once.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

/**
 * The type parameter lets a subclass of NewTempPayDialog be bound, since only the fields it
 * inherits are touched.
 */
public class NewTempPayDialog_ViewBinding<T extends NewTempPayDialog> implements Unbinder {
    protected T target;

    @UiThread
    public NewTempPayDialog_ViewBinding(T target, View source) {
        // Kept so unbind can reach the same object later; it also acts as the flag that says
        // whether binding is still live.
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent from source or the view
        // found is not of the given class. The layout must therefore contain all twelve ids.
        target.payClose = Utils.findRequiredViewAsType(source, R.id.pay_close, "field 'payClose'", ImageView.class);
        target.payHint = Utils.findRequiredViewAsType(source, R.id.pay_hint, "field 'payHint'", TextView.class);
        target.purchaseLine = Utils.findRequiredViewAsType(source, R.id.purchase_line, "field 'purchaseLine'", TextView.class);
        target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
        target.payUnit = Utils.findRequiredViewAsType(source, R.id.pay_unit, "field 'payUnit'", TextView.class);
        target.payHint2 = Utils.findRequiredViewAsType(source, R.id.pay_hint2, "field 'payHint2'", TextView.class);
        target.payRight = Utils.findRequiredViewAsType(source, R.id.pay_right, "field 'payRight'", ImageView.class);
        target.payCoupon = Utils.findRequiredViewAsType(source, R.id.pay_coupon, "field 'payCoupon'", TextView.class);
        target.payLine = Utils.findRequiredViewAsType(source, R.id.pay_line, "field 'payLine'", TextView.class);
        target.pay_typeLL = Utils.findRequiredViewAsType(source, R.id.pay_typeLL, "field 'pay_typeLL'", LinearLayout.class);
        target.paySubmitTv = Utils.findRequiredViewAsType(source, R.id.pay_submitTv, "field 'paySubmitTv'", TextView.class);
        target.pay_carState = Utils.findRequiredViewAsType(source, R.id.pay_carState, "field 'pay_carState'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws rather than silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.payClose = null;
        target.payHint = null;
        target.purchaseLine = null;
        target.payMoney = null;
        target.payUnit = null;
        target.payHint2 = null;
        target.payRight = null;
        target.payCoupon = null;
        target.payLine = null;
        target.pay_typeLL = null;
        target.paySubmitTv = null;
        target.pay_carState = null;

        // Clearing the target after the fields is what makes the check above fire on any later
        // call.
        this.target = null;
    }
}
