/*
 * Handles the "ok" button of a CSDDialogwithBtn. It binds the activity and the dialog when
 * created, then calls ShareCarActivity._lambda$checkFist$24 with both when the button is pressed.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class ShareCarCheckFistOk24 implements DialogOkListener {
    private final ShareCarActivity activity;
    private final CSDDialogwithBtn dialog;

    private ShareCarCheckFistOk24(ShareCarActivity activity, CSDDialogwithBtn btn) {
        this.activity = activity;
        this.dialog = btn;
    }

    public static DialogOkListener create(ShareCarActivity activity, CSDDialogwithBtn btn) {
        return new ShareCarCheckFistOk24(activity, btn);
    }

    /**
     * The dialog passed in is the one given to create, not necessarily the dialog that fired this
     * callback.
     */
    @Override
    public void setOnOkListener() {
        ShareCarActivity._lambda$checkFist$24(activity, dialog);
    }
}
