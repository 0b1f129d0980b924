package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

/**
 * OK-button listener bound to StopCarFragment$13. Each press calls that class's static
 * _lambda$onNext$1 with the captured instance.
 */
final class StopCarFragment$13$$Lambda$2 implements DialogOkListener {
    private final StopCarFragment$13 arg$1;

    private StopCarFragment$13$$Lambda$2(StopCarFragment$13 stopCarFragment$13) {
        this.arg$1 = stopCarFragment$13;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment$13 stopCarFragment$13) {
        return new StopCarFragment$13$$Lambda$2(stopCarFragment$13);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment$13._lambda$onNext$1(this.arg$1);
    }
}
