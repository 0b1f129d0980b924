/*
 * Wraps one CSDDialogwithBtn as an OK listener that simply dismisses it when pressed.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$$Lambda$2 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$$Lambda$2(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$$Lambda$2(dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // Closes the dialog captured at construction, not any other dialog the activity may hold.
        this.dialog.dismiss();
    }
}
