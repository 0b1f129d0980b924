/*
 * Adapts a SecondTrsustCarActivity$5 to DialogNoListener, so the dialog's no-side callback runs
 * the static SecondTrsustCarActivity$5._lambda$onNext$0 with the captured subscriber.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SecondTrsustCarActivity$5$$Lambda$1 implements DialogNoListener {
    private final SecondTrsustCarActivity$5 subscriber;

    private SecondTrsustCarActivity$5$$Lambda$1(SecondTrsustCarActivity$5 subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Each call builds a new listener bound to the given subscriber; the private constructor
     * allows no other way to create one.
     */
    public static DialogNoListener lambdaFactory$(SecondTrsustCarActivity$5 subscriber) {
        return new SecondTrsustCarActivity$5$$Lambda$1(subscriber);
    }

    @Override
    public void setOnNoListener() {
        SecondTrsustCarActivity$5._lambda$onNext$0(this.subscriber);
    }
}
