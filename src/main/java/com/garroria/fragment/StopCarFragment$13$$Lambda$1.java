/*
 * DialogNoListener bound to one StopCarFragment$13 instance. When the No action fires, it calls
 * StopCarFragment$13._lambda$onNext$0 with that instance.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

final class StopCarFragment$13$$Lambda$1 implements DialogNoListener {
    private final StopCarFragment$13 outer;

    private StopCarFragment$13$$Lambda$1(StopCarFragment$13 outer) {
        this.outer = outer;
    }

    public static DialogNoListener lambdaFactory$(StopCarFragment$13 outer) {
        return new StopCarFragment$13$$Lambda$1(outer);
    }

    @Override
    public void setOnNoListener() {
        StopCarFragment$13._lambda$onNext$0(this.outer);
    }
}
