package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

/**
 * No-button action of the re-login dialog. It returns to HomeActivity and clears the stored login
 * state, without adding the login extra.
 */
final class StopCarFragment$10$$Lambda$1 implements DialogNoListener {
    private final StopCarFragment$10 arg$1;

    private StopCarFragment$10$$Lambda$1(StopCarFragment$10 stopCarFragment$10) {
        this.arg$1 = stopCarFragment$10;
    }

    public static DialogNoListener lambdaFactory$(StopCarFragment$10 stopCarFragment$10) {
        return new StopCarFragment$10$$Lambda$1(stopCarFragment$10);
    }

    @Override
    public void setOnNoListener() {
        StopCarFragment$10._lambda$onNext$0(this.arg$1);
    }
}
