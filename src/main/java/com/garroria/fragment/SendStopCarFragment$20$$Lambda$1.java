/*
 * A DialogNoListener holding a SendStopCarFragment$20. When the no button fires, it calls the
 * static _lambda$onNext$0 with that object, and lambdaFactory$ creates a new listener on each
 * call.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

final class SendStopCarFragment$20$$Lambda$1 implements DialogNoListener {
    private final SendStopCarFragment$20 outer;

    private SendStopCarFragment$20$$Lambda$1(SendStopCarFragment$20 outer) {
        this.outer = outer;
    }

    public static DialogNoListener lambdaFactory$(SendStopCarFragment$20 outer) {
        return new SendStopCarFragment$20$$Lambda$1(outer);
    }

    public void setOnNoListener() {
        SendStopCarFragment$20._lambda$onNext$0(this.outer);
    }
}
