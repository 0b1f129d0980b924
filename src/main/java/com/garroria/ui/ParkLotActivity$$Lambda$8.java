/*
 * Forwards an OK press on a dialog to ParkLotActivity._lambda$addDefineCarNo$5, passing along the
 * activity, dialog and list position stored when it was created.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class ParkLotActivity$$Lambda$8 implements DialogOkListener {
    private final ParkLotActivity activity;
    private final CSDDialogwithBtn dialog;
    private final int position;

    private ParkLotActivity$$Lambda$8(ParkLotActivity parkLotActivity, CSDDialogwithBtn dialog, int position) {
        this.activity = parkLotActivity;
        this.dialog = dialog;
        this.position = position;
    }

    /**
     * Returns a new instance per call. The position stays at the value given here for the
     * listener's whole life.
     */
    public static DialogOkListener lambdaFactory$(ParkLotActivity parkLotActivity, CSDDialogwithBtn dialog, int position) {
        return new ParkLotActivity$$Lambda$8(parkLotActivity, dialog, position);
    }

    public void setOnOkListener() {
        ParkLotActivity._lambda$addDefineCarNo$5(this.activity, this.dialog, this.position);
    }
}
