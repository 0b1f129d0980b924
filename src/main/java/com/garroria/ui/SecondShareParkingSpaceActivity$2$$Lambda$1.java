/*
 * Dialog no-button callback that holds a SecondShareParkingSpaceActivity$2 instance and calls its
 * static _lambda$onNext$0 when pressed.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SecondShareParkingSpaceActivity$2$$Lambda$1 implements DialogNoListener {
    private final SecondShareParkingSpaceActivity$2 subscriber;

    private SecondShareParkingSpaceActivity$2$$Lambda$1(SecondShareParkingSpaceActivity$2 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(SecondShareParkingSpaceActivity$2 subscriber) {
        return new SecondShareParkingSpaceActivity$2$$Lambda$1(subscriber);
    }

    /**
     * The held subscriber is passed as the only argument.
     */
    public void setOnNoListener() {
        SecondShareParkingSpaceActivity$2._lambda$onNext$0(this.subscriber);
    }
}
