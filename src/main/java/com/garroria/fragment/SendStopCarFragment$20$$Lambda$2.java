/*
 * A DialogOkListener holding a SendStopCarFragment$20. When the ok button fires, it calls the
 * static _lambda$onNext$1 with that object, and lambdaFactory$ creates a new listener on each
 * call.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

final class SendStopCarFragment$20$$Lambda$2 implements DialogOkListener {
    private final SendStopCarFragment$20 outer;

    private SendStopCarFragment$20$$Lambda$2(SendStopCarFragment$20 outer) {
        this.outer = outer;
    }

    public static DialogOkListener lambdaFactory$(SendStopCarFragment$20 outer) {
        return new SendStopCarFragment$20$$Lambda$2(outer);
    }

    public void setOnOkListener() {
        SendStopCarFragment$20._lambda$onNext$1(this.outer);
    }
}
