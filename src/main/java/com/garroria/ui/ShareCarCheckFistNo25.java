/*
 * Handles the "no" button of a CSDDialogwithBtn. It binds the activity and the dialog when
 * created, then calls ShareCarActivity._lambda$checkFist$25 with both when the button is pressed.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class ShareCarCheckFistNo25 implements DialogNoListener {
    private final ShareCarActivity activity;
    private final CSDDialogwithBtn dialog;

    private ShareCarCheckFistNo25(ShareCarActivity activity, CSDDialogwithBtn btn) {
        this.activity = activity;
        this.dialog = btn;
    }

    public static DialogNoListener create(ShareCarActivity activity, CSDDialogwithBtn btn) {
        return new ShareCarCheckFistNo25(activity, btn);
    }

    /**
     * The dialog passed in is the one given to create, not necessarily the dialog that fired this
     * callback.
     */
    @Override
    public void setOnNoListener() {
        ShareCarActivity._lambda$checkFist$25(activity, dialog);
    }
}
