/*
 * Adapts a StopCarFragment$3 instance to DialogNoListener, so the re-login dialog's no button runs
 * _lambda$onNext$0, which clears the stored session and reopens HomeActivity.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

final class StopCarFragment$3$$Lambda$1 implements DialogNoListener {
    private final StopCarFragment$3 outer;

    private StopCarFragment$3$$Lambda$1(StopCarFragment$3 outer) {
        this.outer = outer;
    }

    public static DialogNoListener lambdaFactory$(StopCarFragment$3 outer) {
        return new StopCarFragment$3$$Lambda$1(outer);
    }

    @Override
    public void setOnNoListener() {
        StopCarFragment$3._lambda$onNext$0(this.outer);
    }
}
