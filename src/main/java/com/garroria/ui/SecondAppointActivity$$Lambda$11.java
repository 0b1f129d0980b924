/*
 * Turns one CSDDialogwithBtn into a DialogOkListener that closes it when OK is pressed.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$$Lambda$11 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$$Lambda$11(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$$Lambda$11(dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // Only the captured dialog is dismissed, so a listener built for one dialog never closes
        // another.
        this.dialog.dismiss();
    }
}
