/*
 * Adapts a StopCarFragment$7 instance to DialogOkListener: the factory wraps the instance, and
 * setOnOkListener forwards the dialog's ok-button event to StopCarFragment$7._lambda$onNext$1.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

final class StopCarFragment$7$$Lambda$2 implements DialogOkListener {
    private final StopCarFragment$7 outer;

    private StopCarFragment$7$$Lambda$2(StopCarFragment$7 outer) {
        this.outer = outer;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment$7 outer) {
        return new StopCarFragment$7$$Lambda$2(outer);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment$7._lambda$onNext$1(this.outer);
    }
}
