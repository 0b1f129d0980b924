/*
 * Provides a DialogOkListener bound to one CSDDialogwithBtn; pressing OK dismisses that dialog.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$11$$Lambda$4 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$11$$Lambda$4(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$11$$Lambda$4(dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // The captured dialog is dismissed, not any dialog the activity holds later.
        this.dialog.dismiss();
    }
}
