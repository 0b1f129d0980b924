/*
 * Closes a CSDDialogwithBtn when its "ok" button is pressed. It holds only the dialog and has no
 * link to any activity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class ShareCarDialogDismiss implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private ShareCarDialogDismiss(CSDDialogwithBtn btn) {
        dialog = btn;
    }

    public static DialogOkListener create(CSDDialogwithBtn btn) {
        return new ShareCarDialogDismiss(btn);
    }

    /**
     * The dialog given to create must not be null, or this call throws when the button is pressed.
     */
    @Override
    public void setOnOkListener() {
        dialog.dismiss();
    }
}
