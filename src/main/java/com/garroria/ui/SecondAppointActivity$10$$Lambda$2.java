/*
 * Connects the OK button of the re-login dialog to SecondAppointActivity$10._lambda$onNext$1,
 * which reopens HomeActivity with a "login" extra after clearing stored login state.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class SecondAppointActivity$10$$Lambda$2 implements DialogOkListener {
    private final SecondAppointActivity$10 subscriber;

    private SecondAppointActivity$10$$Lambda$2(SecondAppointActivity$10 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(SecondAppointActivity$10 subscriber) {
        return new SecondAppointActivity$10$$Lambda$2(subscriber);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        // Uses the bound subscriber's activity for the intent, preferences and push cancellation.
        SecondAppointActivity$10._lambda$onNext$1(this.subscriber);
    }
}
