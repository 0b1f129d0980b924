/*
 * Supplies an OK listener for a single CSDDialogwithBtn whose only action is to dismiss it.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$$Lambda$13 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$$Lambda$13(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$$Lambda$13(dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // The captured dialog is closed; no activity state is touched here.
        this.dialog.dismiss();
    }
}
