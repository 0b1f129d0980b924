/*
 * Makes a DialogOkListener from one CSDDialogwithBtn that, on OK, passes the dialog to the static
 * SecondAppointActivity._lambda$goOrderDetails$5.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$$Lambda$8 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$$Lambda$8(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$$Lambda$8(dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // Only the dialog is captured, so the static method gets no activity reference from this
        // listener.
        SecondAppointActivity._lambda$goOrderDetails$5(this.dialog);
    }
}
