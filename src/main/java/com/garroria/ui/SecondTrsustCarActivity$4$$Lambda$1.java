/*
 * Adapts a SecondTrsustCarActivity$4 to DialogNoListener so the dialog's no-side callback runs
 * _lambda$onNext$0, which returns to HomeActivity and clears the stored login.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SecondTrsustCarActivity$4$$Lambda$1 implements DialogNoListener {
    private final SecondTrsustCarActivity$4 subscriber;

    private SecondTrsustCarActivity$4$$Lambda$1(SecondTrsustCarActivity$4 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(SecondTrsustCarActivity$4 subscriber) {
        return new SecondTrsustCarActivity$4$$Lambda$1(subscriber);
    }

    @Override
    public void setOnNoListener() {
        // The static handler reaches the activity through the subscriber's activity field.
        SecondTrsustCarActivity$4._lambda$onNext$0(this.subscriber);
    }
}
