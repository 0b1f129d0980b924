package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

final class StopCarFragment$11$$Lambda$1 implements DialogNoListener {
    private final StopCarFragment$11 outer;

    private StopCarFragment$11$$Lambda$1(StopCarFragment$11 outer) {
        this.outer = outer;
    }

    public static DialogNoListener lambdaFactory$(StopCarFragment$11 outer) {
        return new StopCarFragment$11$$Lambda$1(outer);
    }

    @Override
    public void setOnNoListener() {
        StopCarFragment$11._lambda$onNext$0(this.outer);
    }
}
