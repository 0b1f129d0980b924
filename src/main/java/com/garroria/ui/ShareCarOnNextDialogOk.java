package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

/**
 * The owner is a ShareCarActivity$10 instance, not the activity itself; the text passed to
 * _lambda$onNext$0 is fixed at creation.
 */
final class ShareCarOnNextDialogOk implements DialogOkListener {
    private final ShareCarActivity$10 owner;
    private final CSDDialogwithBtn dialog;
    private final String text;

    private ShareCarOnNextDialogOk(ShareCarActivity$10 o, CSDDialogwithBtn btn, String text) {
        owner = o;
        dialog = btn;
        this.text = text;
    }

    public static DialogOkListener create(ShareCarActivity$10 o, CSDDialogwithBtn btn, String text) {
        return new ShareCarOnNextDialogOk(o, btn, text);
    }

    @Override
    public void setOnOkListener() {
        ShareCarActivity$10._lambda$onNext$0(owner, dialog, text);
    }
}
