package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * Ok-button handler for a dialog built in SecondTrsustCarActivity$5; forwards to that subscriber's
 * _lambda$onNext$1.
 */
final class SecondTrsustCarActivity$5$$Lambda$2 implements DialogOkListener {
    private final SecondTrsustCarActivity$5 arg$1;

    private SecondTrsustCarActivity$5$$Lambda$2(SecondTrsustCarActivity$5 secondTrsustCarActivity$5) {
        this.arg$1 = secondTrsustCarActivity$5;
    }

    public static DialogOkListener lambdaFactory$(SecondTrsustCarActivity$5 secondTrsustCarActivity$5) {
        return new SecondTrsustCarActivity$5$$Lambda$2(secondTrsustCarActivity$5);
    }

    @Override
    public void setOnOkListener() {
        SecondTrsustCarActivity$5._lambda$onNext$1(this.arg$1);
    }
}
