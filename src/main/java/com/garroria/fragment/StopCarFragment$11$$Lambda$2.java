package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

final class StopCarFragment$11$$Lambda$2 implements DialogOkListener {
    private final StopCarFragment$11 arg$1;

    private StopCarFragment$11$$Lambda$2(StopCarFragment$11 stopCarFragment$11) {
        this.arg$1 = stopCarFragment$11;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment$11 stopCarFragment$11) {
        return new StopCarFragment$11$$Lambda$2(stopCarFragment$11);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment$11._lambda$onNext$1(this.arg$1);
    }
}
