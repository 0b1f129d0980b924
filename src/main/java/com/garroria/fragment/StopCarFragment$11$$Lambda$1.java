package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

final class StopCarFragment$11$$Lambda$1 implements DialogNoListener {
    private final StopCarFragment$11 arg$1;

    private StopCarFragment$11$$Lambda$1(StopCarFragment$11 stopCarFragment$11) {
        this.arg$1 = stopCarFragment$11;
    }

    public static DialogNoListener lambdaFactory$(StopCarFragment$11 stopCarFragment$11) {
        return new StopCarFragment$11$$Lambda$1(stopCarFragment$11);
    }

    @Override
    public void setOnNoListener() {
        StopCarFragment$11._lambda$onNext$0(this.arg$1);
    }
}
