/*
 * Dialog OK callback that holds a SecondShareParkingSpaceActivity$2 instance and calls its static
 * _lambda$onNext$1 when pressed.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class SecondShareParkingSpaceActivity$2$$Lambda$2 implements DialogOkListener {
    private final SecondShareParkingSpaceActivity$2 subscriber;

    private SecondShareParkingSpaceActivity$2$$Lambda$2(SecondShareParkingSpaceActivity$2 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(SecondShareParkingSpaceActivity$2 subscriber) {
        return new SecondShareParkingSpaceActivity$2$$Lambda$2(subscriber);
    }

    /**
     * The held subscriber is passed as the only argument.
     */
    public void setOnOkListener() {
        SecondShareParkingSpaceActivity$2._lambda$onNext$1(this.subscriber);
    }
}
