package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

/**
 * OK-button action of the re-login dialog. It does the same as the No action, but also adds the
 * "login" extra and cancels push registration again.
 */
final class StopCarFragment$10$$Lambda$2 implements DialogOkListener {
    private final StopCarFragment$10 arg$1;

    private StopCarFragment$10$$Lambda$2(StopCarFragment$10 stopCarFragment$10) {
        this.arg$1 = stopCarFragment$10;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment$10 stopCarFragment$10) {
        return new StopCarFragment$10$$Lambda$2(stopCarFragment$10);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment$10._lambda$onNext$1(this.arg$1);
    }
}
