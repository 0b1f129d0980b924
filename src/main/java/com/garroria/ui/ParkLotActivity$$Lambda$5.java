package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

/**
 * DialogOkListener whose only effect is closing the captured dialog; the activity is not touched.
 */
final class ParkLotActivity$$Lambda$5 implements DialogOkListener {
    private final CSDDialogwithBtn arg$1;

    private ParkLotActivity$$Lambda$5(CSDDialogwithBtn cSDDialogwithBtn) {
        this.arg$1 = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn cSDDialogwithBtn) {
        return new ParkLotActivity$$Lambda$5(cSDDialogwithBtn);
    }

    public void setOnOkListener() {
        this.arg$1.dismiss();
    }
}
