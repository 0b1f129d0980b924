/*
 * Adapts a StopCarFragment$7 instance to DialogNoListener: the factory wraps the instance, and
 * setOnNoListener forwards the dialog's no-button event to StopCarFragment$7._lambda$onNext$0.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

final class StopCarFragment$7$$Lambda$1 implements DialogNoListener {
    private final StopCarFragment$7 outer;

    private StopCarFragment$7$$Lambda$1(StopCarFragment$7 outer) {
        this.outer = outer;
    }

    public static DialogNoListener lambdaFactory$(StopCarFragment$7 outer) {
        return new StopCarFragment$7$$Lambda$1(outer);
    }

    @Override
    public void setOnNoListener() {
        StopCarFragment$7._lambda$onNext$0(this.outer);
    }
}
