/*
 * Binds a SecondAppointActivity and one CSDDialogwithBtn into a DialogOkListener; pressing OK
 * passes both to the static SecondAppointActivity._lambda$showDialog$4.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondAppointActivity$$Lambda$7 implements DialogOkListener {
    private final SecondAppointActivity activity;
    private final CSDDialogwithBtn dialog;

    private SecondAppointActivity$$Lambda$7(SecondAppointActivity secondAppointActivity, CSDDialogwithBtn dialog) {
        this.activity = secondAppointActivity;
        this.dialog = dialog;
    }

    /**
     * Both arguments are stored as given, so the static method receives exactly the activity and
     * dialog paired here, even if the activity later holds a different dialog.
     */
    public static DialogOkListener lambdaFactory$(SecondAppointActivity secondAppointActivity, CSDDialogwithBtn dialog) {
        return new SecondAppointActivity$$Lambda$7(secondAppointActivity, dialog);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        SecondAppointActivity._lambda$showDialog$4(this.activity, this.dialog);
    }
}
