/*
 * Adapts a StopCarFragment$3 instance to DialogOkListener, so the re-login dialog's ok button runs
 * _lambda$onNext$1, which clears the session and reopens HomeActivity with a login extra.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

final class StopCarFragment$3$$Lambda$2 implements DialogOkListener {
    private final StopCarFragment$3 outer;

    private StopCarFragment$3$$Lambda$2(StopCarFragment$3 outer) {
        this.outer = outer;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment$3 outer) {
        return new StopCarFragment$3$$Lambda$2(outer);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment$3._lambda$onNext$1(this.outer);
    }
}
