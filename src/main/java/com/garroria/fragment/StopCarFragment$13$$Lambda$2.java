/*
 * DialogOkListener bound to one StopCarFragment$13 instance. When the OK action fires, it calls
 * StopCarFragment$13._lambda$onNext$1 with that instance.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

final class StopCarFragment$13$$Lambda$2 implements DialogOkListener {
    private final StopCarFragment$13 outer;

    private StopCarFragment$13$$Lambda$2(StopCarFragment$13 outer) {
        this.outer = outer;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment$13 outer) {
        return new StopCarFragment$13$$Lambda$2(outer);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment$13._lambda$onNext$1(this.outer);
    }
}
