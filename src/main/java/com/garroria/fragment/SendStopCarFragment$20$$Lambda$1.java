package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

/**
 * Binds one SendStopCarFragment$20 instance so the dialog's cancel button reaches that instance's
 * onNext handler.
 */
final class SendStopCarFragment$20$$Lambda$1 implements DialogNoListener {
    private final SendStopCarFragment$20 arg$1;

    private SendStopCarFragment$20$$Lambda$1(SendStopCarFragment$20 sendStopCarFragment$20) {
        this.arg$1 = sendStopCarFragment$20;
    }

    public static DialogNoListener lambdaFactory$(SendStopCarFragment$20 sendStopCarFragment$20) {
        return new SendStopCarFragment$20$$Lambda$1(sendStopCarFragment$20);
    }

    public void setOnNoListener() {
        SendStopCarFragment$20._lambda$onNext$0(this.arg$1);
    }
}
