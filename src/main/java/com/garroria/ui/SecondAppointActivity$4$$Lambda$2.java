/*
 * Adapts a SecondAppointActivity$4 to DialogOkListener: lambdaFactory$ wraps the given instance,
 * and setOnOkListener forwards to its static _lambda$onNext$1 with that instance as the argument.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class SecondAppointActivity$4$$Lambda$2 implements DialogOkListener {
    private final SecondAppointActivity$4 subscriber;

    private SecondAppointActivity$4$$Lambda$2(SecondAppointActivity$4 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(SecondAppointActivity$4 subscriber) {
        return new SecondAppointActivity$4$$Lambda$2(subscriber);
    }

    @Override
    public void setOnOkListener() {
        SecondAppointActivity$4._lambda$onNext$1(this.subscriber);
    }
}
