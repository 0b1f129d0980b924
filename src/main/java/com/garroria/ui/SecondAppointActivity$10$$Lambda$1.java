/*
 * Connects the cancel button of the re-login dialog to SecondAppointActivity$10._lambda$onNext$0,
 * which returns to HomeActivity and clears the stored login state.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SecondAppointActivity$10$$Lambda$1 implements DialogNoListener {
    private final SecondAppointActivity$10 subscriber;

    private SecondAppointActivity$10$$Lambda$1(SecondAppointActivity$10 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(SecondAppointActivity$10 subscriber) {
        return new SecondAppointActivity$10$$Lambda$1(subscriber);
    }

    @Override // com.garroria.listener.DialogNoListener
    public void setOnNoListener() {
        // The bound subscriber supplies the activity whose context and preferences the static
        // method uses.
        SecondAppointActivity$10._lambda$onNext$0(this.subscriber);
    }
}
