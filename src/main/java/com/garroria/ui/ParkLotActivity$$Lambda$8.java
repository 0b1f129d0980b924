package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

/**
 * DialogOkListener that passes the activity, the dialog and the captured int, unchanged, to
 * ParkLotActivity._lambda$addDefineCarNo$5.
 */
final class ParkLotActivity$$Lambda$8 implements DialogOkListener {
    private final ParkLotActivity arg$1;
    private final CSDDialogwithBtn arg$2;
    private final int arg$3;

    private ParkLotActivity$$Lambda$8(ParkLotActivity parkLotActivity, CSDDialogwithBtn cSDDialogwithBtn, int i) {
        this.arg$1 = parkLotActivity;
        this.arg$2 = cSDDialogwithBtn;
        // The int is final, so each listener keeps the value it was built with.
        this.arg$3 = i;
    }

    public static DialogOkListener lambdaFactory$(ParkLotActivity parkLotActivity, CSDDialogwithBtn cSDDialogwithBtn, int i) {
        return new ParkLotActivity$$Lambda$8(parkLotActivity, cSDDialogwithBtn, i);
    }

    public void setOnOkListener() {
        ParkLotActivity._lambda$addDefineCarNo$5(this.arg$1, this.arg$2, this.arg$3);
    }
}
