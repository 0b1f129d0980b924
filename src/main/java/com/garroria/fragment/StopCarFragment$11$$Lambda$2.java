package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

final class StopCarFragment$11$$Lambda$2 implements DialogOkListener {
    private final StopCarFragment$11 outer;

    private StopCarFragment$11$$Lambda$2(StopCarFragment$11 outer) {
        this.outer = outer;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment$11 outer) {
        return new StopCarFragment$11$$Lambda$2(outer);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment$11._lambda$onNext$1(this.outer);
    }
}
