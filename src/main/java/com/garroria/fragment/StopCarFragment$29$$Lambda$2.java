/*
 * Adapts a StopCarFragment$29 instance to DialogOkListener, so the re-login dialog's ok button
 * runs _lambda$onNext$1, which clears the session and reopens HomeActivity with a login extra.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

final class StopCarFragment$29$$Lambda$2 implements DialogOkListener {
    private final StopCarFragment$29 outer;

    private StopCarFragment$29$$Lambda$2(StopCarFragment$29 outer) {
        this.outer = outer;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment$29 outer) {
        return new StopCarFragment$29$$Lambda$2(outer);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment$29._lambda$onNext$1(this.outer);
    }
}
