/*
 * Adapts a SecondTrsustCarActivity$5 to DialogOkListener, so the dialog's ok callback runs the
 * static SecondTrsustCarActivity$5._lambda$onNext$1 with the captured subscriber.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class SecondTrsustCarActivity$5$$Lambda$2 implements DialogOkListener {
    private final SecondTrsustCarActivity$5 subscriber;

    private SecondTrsustCarActivity$5$$Lambda$2(SecondTrsustCarActivity$5 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(SecondTrsustCarActivity$5 subscriber) {
        return new SecondTrsustCarActivity$5$$Lambda$2(subscriber);
    }

    @Override
    public void setOnOkListener() {
        // The subscriber is passed explicitly because the target method is static.
        SecondTrsustCarActivity$5._lambda$onNext$1(this.subscriber);
    }
}
