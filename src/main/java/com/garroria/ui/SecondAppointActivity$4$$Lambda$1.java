/*
 * Adapts a SecondAppointActivity$4 to DialogNoListener: lambdaFactory$ wraps the given instance,
 * and setOnNoListener forwards to its static _lambda$onNext$0 with that instance as the argument.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SecondAppointActivity$4$$Lambda$1 implements DialogNoListener {
    private final SecondAppointActivity$4 subscriber;

    private SecondAppointActivity$4$$Lambda$1(SecondAppointActivity$4 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(SecondAppointActivity$4 subscriber) {
        return new SecondAppointActivity$4$$Lambda$1(subscriber);
    }

    @Override
    public void setOnNoListener() {
        SecondAppointActivity$4._lambda$onNext$0(this.subscriber);
    }
}
