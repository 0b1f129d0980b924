/*
 * Routes a dialog's OK button to the static SecondAppointActivity$17._lambda$onNext$1, passing the
 * subscriber captured by lambdaFactory$.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class SecondAppointActivity$17$$Lambda$2 implements DialogOkListener {
    private final SecondAppointActivity$17 subscriber;

    private SecondAppointActivity$17$$Lambda$2(SecondAppointActivity$17 subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Each call wraps the given subscriber in a new listener instance.
     */
    public static DialogOkListener lambdaFactory$(SecondAppointActivity$17 subscriber) {
        return new SecondAppointActivity$17$$Lambda$2(subscriber);
    }

    @Override // com.garroria.listener.DialogOkListener
    public void setOnOkListener() {
        SecondAppointActivity$17._lambda$onNext$1(this.subscriber);
    }
}
