/*
 * Dismisses one specific CSDDialogwithBtn when its OK callback fires, closing over the dialog
 * itself rather than the activity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class ShareParkingSpaceActivity$$Lambda$16 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private ShareParkingSpaceActivity$$Lambda$16(CSDDialogwithBtn cSDDialogwithBtn) {
        this.dialog = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn cSDDialogwithBtn) {
        return new ShareParkingSpaceActivity$$Lambda$16(cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        // Only the captured dialog is closed; no activity state is touched on this path.
        this.dialog.dismiss();
    }
}
