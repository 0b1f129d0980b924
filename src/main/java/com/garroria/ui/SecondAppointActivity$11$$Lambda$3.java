/*
 * Turns a single CSDDialogwithBtn into a DialogOkListener that closes it on OK.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$11$$Lambda$3 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$11$$Lambda$3(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$11$$Lambda$3(dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // Affects only the captured dialog; nothing else is touched by the press.
        this.dialog.dismiss();
    }
}
