/*
 * Adapts a SecondTrsustCarActivity$2 to DialogNoListener so the dialog's no-side callback runs
 * _lambda$onNext$0, which returns to HomeActivity and clears the stored login.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SecondTrsustCarActivity$2$$Lambda$1 implements DialogNoListener {
    private final SecondTrsustCarActivity$2 subscriber;

    private SecondTrsustCarActivity$2$$Lambda$1(SecondTrsustCarActivity$2 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(SecondTrsustCarActivity$2 subscriber) {
        return new SecondTrsustCarActivity$2$$Lambda$1(subscriber);
    }

    @Override
    public void setOnNoListener() {
        // The static handler reaches the activity through the subscriber's activity field.
        SecondTrsustCarActivity$2._lambda$onNext$0(this.subscriber);
    }
}
