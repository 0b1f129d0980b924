/*
 * A dialog OK listener that binds an OrderFragment to a CSDDialogwithBtn. When setOnOkListener is
 * invoked, it forwards both to OrderFragment._lambda$stopOrder$2.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class OrderFragment$$Lambda$3 implements DialogOkListener {
    private final OrderFragment fragment;
    private final CSDDialogwithBtn dialog;

    private OrderFragment$$Lambda$3(OrderFragment orderFragment, CSDDialogwithBtn cSDDialogwithBtn) {
        this.fragment = orderFragment;
        this.dialog = cSDDialogwithBtn;
    }

    /**
     * The constructor is private, so every instance comes from this factory.
     */
    public static DialogOkListener lambdaFactory$(OrderFragment orderFragment, CSDDialogwithBtn cSDDialogwithBtn) {
        return new OrderFragment$$Lambda$3(orderFragment, cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        OrderFragment._lambda$stopOrder$2(this.fragment, this.dialog);
    }
}
