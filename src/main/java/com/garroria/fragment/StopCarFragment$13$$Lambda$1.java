package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

/**
 * No-button listener bound to StopCarFragment$13. Each press calls that class's static
 * _lambda$onNext$0 with the captured instance.
 */
final class StopCarFragment$13$$Lambda$1 implements DialogNoListener {
    private final StopCarFragment$13 arg$1;

    private StopCarFragment$13$$Lambda$1(StopCarFragment$13 stopCarFragment$13) {
        this.arg$1 = stopCarFragment$13;
    }

    public static DialogNoListener lambdaFactory$(StopCarFragment$13 stopCarFragment$13) {
        return new StopCarFragment$13$$Lambda$1(stopCarFragment$13);
    }

    @Override
    public void setOnNoListener() {
        StopCarFragment$13._lambda$onNext$0(this.arg$1);
    }
}
