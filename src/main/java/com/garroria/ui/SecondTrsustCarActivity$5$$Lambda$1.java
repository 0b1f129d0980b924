package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * Cancel-button handler for a dialog built in SecondTrsustCarActivity$5; forwards to that
 * subscriber's _lambda$onNext$0.
 */
final class SecondTrsustCarActivity$5$$Lambda$1 implements DialogNoListener {
    private final SecondTrsustCarActivity$5 arg$1;

    private SecondTrsustCarActivity$5$$Lambda$1(SecondTrsustCarActivity$5 secondTrsustCarActivity$5) {
        this.arg$1 = secondTrsustCarActivity$5;
    }

    public static DialogNoListener lambdaFactory$(SecondTrsustCarActivity$5 secondTrsustCarActivity$5) {
        return new SecondTrsustCarActivity$5$$Lambda$1(secondTrsustCarActivity$5);
    }

    @Override
    public void setOnNoListener() {
        SecondTrsustCarActivity$5._lambda$onNext$0(this.arg$1);
    }
}
