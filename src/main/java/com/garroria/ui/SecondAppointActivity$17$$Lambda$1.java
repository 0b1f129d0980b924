/*
 * Routes the cancel button of a dialog to the static SecondAppointActivity$17._lambda$onNext$0,
 * passing along the subscriber captured by lambdaFactory$.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SecondAppointActivity$17$$Lambda$1 implements DialogNoListener {
    private final SecondAppointActivity$17 subscriber;

    private SecondAppointActivity$17$$Lambda$1(SecondAppointActivity$17 subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * A new listener is built for every subscriber passed in; none are reused.
     */
    public static DialogNoListener lambdaFactory$(SecondAppointActivity$17 subscriber) {
        return new SecondAppointActivity$17$$Lambda$1(subscriber);
    }

    @Override // com.garroria.listener.DialogNoListener
    public void setOnNoListener() {
        SecondAppointActivity$17._lambda$onNext$0(this.subscriber);
    }
}
