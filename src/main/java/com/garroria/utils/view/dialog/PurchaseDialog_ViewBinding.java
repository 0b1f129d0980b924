/*
 * Attaches PurchaseDialog's close icon, title and line view from the inflated layout, and detaches
 * them on unbind.
 */
package com.garroria.utils.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garroria.R;

public class PurchaseDialog_ViewBinding<T extends PurchaseDialog> implements Unbinder {
    protected T target;

    @UiThread
    public PurchaseDialog_ViewBinding(T target, View source) {
        this.target = target;
        // Each required lookup throws if the id is absent or the view is not of the given class,
        // naming the field in its message.
        target.payClose = Utils.findRequiredViewAsType(source, R.id.pay_close, "field 'payClose'", ImageView.class);
        target.payHint = Utils.findRequiredViewAsType(source, R.id.pay_hint, "field 'payHint'", TextView.class);
        target.purchaseLine = Utils.findRequiredViewAsType(source, R.id.purchase_line, "field 'purchaseLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.payClose = null;
        target.payHint = null;
        target.purchaseLine = null;
        this.target = null;
    }
}
