/*
 * DialogOkListener that stores an activity and a CSDDialogwithBtn. On OK it forwards both to the
 * static _lambda$checkFist$22, so the target method acts on the dialog captured here.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondShareCarActivity$$Lambda$25 implements DialogOkListener {
    private final SecondShareCarActivity activity;
    private final CSDDialogwithBtn dialog;

    private SecondShareCarActivity$$Lambda$25(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        this.activity = secondShareCarActivity;
        this.dialog = cSDDialogwithBtn;
    }

    /**
     * Returns a fresh listener each time. Both values sit in final fields, so a different dialog
     * needs a new call to this factory.
     */
    public static DialogOkListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        return new SecondShareCarActivity$$Lambda$25(secondShareCarActivity, cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        SecondShareCarActivity._lambda$checkFist$22(this.activity, this.dialog);
    }
}
