/*
 * Handles the "ok" button of a CSDDialogwithBtn. It binds the activity, the dialog and a string
 * when created, then passes all three to ShareCarActivity._lambda$checkSecondToServer$26 when the
 * button is pressed.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class ShareCarCheckSecondOk26 implements DialogOkListener {
    private final ShareCarActivity activity;
    private final CSDDialogwithBtn dialog;
    /**
     * Fixed at creation, so a press sends the string as it was when the listener was built,
     * whatever the screen shows later.
     */
    private final String text;

    private ShareCarCheckSecondOk26(ShareCarActivity activity, CSDDialogwithBtn btn, String text) {
        this.activity = activity;
        this.dialog = btn;
        this.text = text;
    }

    public static DialogOkListener create(ShareCarActivity activity, CSDDialogwithBtn btn, String text) {
        return new ShareCarCheckSecondOk26(activity, btn, text);
    }

    @Override
    public void setOnOkListener() {
        ShareCarActivity._lambda$checkSecondToServer$26(activity, dialog, text);
    }
}
