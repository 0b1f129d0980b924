/*
 * A confirm listener whose only effect is to close the dialog it was built with. It keeps no
 * activity and no position.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class ParkLotActivity$$Lambda$5 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private ParkLotActivity$$Lambda$5(CSDDialogwithBtn dialog) {
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn dialog) {
        return new ParkLotActivity$$Lambda$5(dialog);
    }

    /**
     * Pressing OK just dismisses the dialog, with no further work.
     */
    public void setOnOkListener() {
        this.dialog.dismiss();
    }
}
