/*
 * Adapts a SecondTrsustCarActivity$2 to DialogOkListener so the dialog's ok callback runs
 * _lambda$onNext$1, which returns to HomeActivity with a login request and clears the stored
 * login.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class SecondTrsustCarActivity$2$$Lambda$2 implements DialogOkListener {
    private final SecondTrsustCarActivity$2 subscriber;

    private SecondTrsustCarActivity$2$$Lambda$2(SecondTrsustCarActivity$2 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(SecondTrsustCarActivity$2 subscriber) {
        return new SecondTrsustCarActivity$2$$Lambda$2(subscriber);
    }

    @Override
    public void setOnOkListener() {
        SecondTrsustCarActivity$2._lambda$onNext$1(this.subscriber);
    }
}
