/*
 * Dialog OK callback that only dismisses the CSDDialogwithBtn it was created with; unlike the
 * other callbacks here, it holds the dialog rather than the activity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondShareParkingSpaceActivity$$Lambda$17 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondShareParkingSpaceActivity$$Lambda$17(CSDDialogwithBtn cSDDialogwithBtn) {
        this.dialog = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn cSDDialogwithBtn) {
        return new SecondShareParkingSpaceActivity$$Lambda$17(cSDDialogwithBtn);
    }

    /**
     * Each instance closes only its own dialog, so every dialog needs its own listener.
     */
    public void setOnOkListener() {
        this.dialog.dismiss();
    }
}
