/*
 * A DialogOkListener that holds a CSDDialogwithBtn rather than the fragment. When setOnOkListener
 * fires, it hands that dialog to SendStopCarFragment's static _lambda$showDialog$8, and each
 * lambdaFactory$ call binds a new listener to the given dialog.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SendStopCarFragment$$Lambda$8 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SendStopCarFragment$$Lambda$8(CSDDialogwithBtn cSDDialogwithBtn) {
        this.dialog = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn cSDDialogwithBtn) {
        return new SendStopCarFragment$$Lambda$8(cSDDialogwithBtn);
    }

    public void setOnOkListener() {
        SendStopCarFragment._lambda$showDialog$8(this.dialog);
    }
}
