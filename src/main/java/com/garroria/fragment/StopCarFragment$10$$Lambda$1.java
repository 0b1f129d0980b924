/*
 * DialogNoListener bound to one StopCarFragment$10 subscriber. The No action runs
 * StopCarFragment$10._lambda$onNext$0, which returns to HomeActivity and clears the stored login
 * state.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

final class StopCarFragment$10$$Lambda$1 implements DialogNoListener {
    private final StopCarFragment$10 outer;

    private StopCarFragment$10$$Lambda$1(StopCarFragment$10 outer) {
        this.outer = outer;
    }

    public static DialogNoListener lambdaFactory$(StopCarFragment$10 outer) {
        return new StopCarFragment$10$$Lambda$1(outer);
    }

    @Override
    public void setOnNoListener() {
        StopCarFragment$10._lambda$onNext$0(this.outer);
    }
}
