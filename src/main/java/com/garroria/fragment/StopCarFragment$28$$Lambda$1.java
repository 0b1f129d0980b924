/*
 * Adapts a StopCarFragment$28 instance to DialogNoListener, so the re-login dialog's no button
 * runs _lambda$onNext$0, which clears the stored session and reopens HomeActivity.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

final class StopCarFragment$28$$Lambda$1 implements DialogNoListener {
    private final StopCarFragment$28 outer;

    private StopCarFragment$28$$Lambda$1(StopCarFragment$28 outer) {
        this.outer = outer;
    }

    public static DialogNoListener lambdaFactory$(StopCarFragment$28 outer) {
        return new StopCarFragment$28$$Lambda$1(outer);
    }

    @Override
    public void setOnNoListener() {
        StopCarFragment$28._lambda$onNext$0(this.outer);
    }
}
