package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

/**
 * The owner is a ShareCarSubmitSubscriber instance, not the activity itself; the text passed to
 * _lambda$onNext$0 (the step to send again) is fixed at creation.
 */
final class ShareCarOnNextDialogOk implements DialogOkListener {
    private final ShareCarSubmitSubscriber owner;
    private final CSDDialogwithBtn dialog;
    private final String text;

    private ShareCarOnNextDialogOk(ShareCarSubmitSubscriber o, CSDDialogwithBtn btn, String text) {
        owner = o;
        dialog = btn;
        this.text = text;
    }

    public static DialogOkListener create(ShareCarSubmitSubscriber o, CSDDialogwithBtn btn, String text) {
        return new ShareCarOnNextDialogOk(o, btn, text);
    }

    @Override
    public void setOnOkListener() {
        ShareCarSubmitSubscriber._lambda$onNext$0(owner, dialog, text);
    }
}
