/*
 * Handles the "no" button of a CSDDialogwithBtn. It binds the activity and the dialog when
 * created, then calls ShareCarActivity._lambda$call$21 with both when the button is pressed.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class ShareCarCallNo21 implements DialogNoListener {
    private final ShareCarActivity activity;
    private final CSDDialogwithBtn dialog;

    private ShareCarCallNo21(ShareCarActivity activity, CSDDialogwithBtn btn) {
        this.activity = activity;
        this.dialog = btn;
    }

    public static DialogNoListener create(ShareCarActivity activity, CSDDialogwithBtn btn) {
        return new ShareCarCallNo21(activity, btn);
    }

    /**
     * The dialog passed in is the one given to create, not necessarily the dialog that fired this
     * callback.
     */
    @Override
    public void setOnNoListener() {
        ShareCarActivity._lambda$call$21(activity, dialog);
    }
}
