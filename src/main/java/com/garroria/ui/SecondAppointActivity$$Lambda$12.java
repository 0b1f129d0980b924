/*
 * Binds a CSDDialogwithBtn to a DialogOkListener; pressing OK dismisses that dialog and does
 * nothing else.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$$Lambda$12 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$$Lambda$12(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$$Lambda$12(dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // The dialog captured by lambdaFactory$ is the one dismissed, regardless of where the
        // listener is registered.
        this.dialog.dismiss();
    }
}
