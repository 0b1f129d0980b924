/*
 * Turns a CSDDialogwithBtn into a DialogOkListener that, on OK, hands that same dialog to the
 * static SecondAppointActivity._lambda$showErrorDialog$3.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$$Lambda$6 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$$Lambda$6(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$$Lambda$6(dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // Only the dialog is passed along; no activity reference is captured by this listener.
        SecondAppointActivity._lambda$showErrorDialog$3(this.dialog);
    }
}
