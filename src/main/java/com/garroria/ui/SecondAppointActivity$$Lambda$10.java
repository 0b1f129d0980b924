/*
 * Wraps one CSDDialogwithBtn as a DialogOkListener whose OK callback only dismisses that dialog.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$$Lambda$10 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$$Lambda$10(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$$Lambda$10(dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // Acts on the dialog captured by lambdaFactory$, not on whichever dialog the listener is
        // later attached to.
        this.dialog.dismiss();
    }
}
