/*
 * Wraps one CSDDialogwithBtn as a DialogOkListener that dismisses it when OK is pressed.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$11$$Lambda$1 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$11$$Lambda$1(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$11$$Lambda$1(dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // Closes only the captured dialog; no activity state is changed.
        this.dialog.dismiss();
    }
}
