/*
 * DialogOkListener bound to one StopCarFragment$10 subscriber. The OK action runs
 * StopCarFragment$10._lambda$onNext$1, which reopens HomeActivity with a "login" extra and clears
 * the stored login state.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

final class StopCarFragment$10$$Lambda$2 implements DialogOkListener {
    private final StopCarFragment$10 outer;

    private StopCarFragment$10$$Lambda$2(StopCarFragment$10 outer) {
        this.outer = outer;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment$10 outer) {
        return new StopCarFragment$10$$Lambda$2(outer);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment$10._lambda$onNext$1(this.outer);
    }
}
