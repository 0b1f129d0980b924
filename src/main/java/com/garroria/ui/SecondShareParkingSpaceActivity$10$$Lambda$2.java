/*
 * Dialog OK callback bound to one SecondShareParkingSpaceActivity$10 subscriber; pressing the
 * button runs _lambda$onNext$1, which also tags the Intent with a "login" extra and cancels push
 * registration.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class SecondShareParkingSpaceActivity$10$$Lambda$2 implements DialogOkListener {
    private final SecondShareParkingSpaceActivity$10 subscriber;

    private SecondShareParkingSpaceActivity$10$$Lambda$2(SecondShareParkingSpaceActivity$10 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(SecondShareParkingSpaceActivity$10 subscriber) {
        return new SecondShareParkingSpaceActivity$10$$Lambda$2(subscriber);
    }

    /**
     * The held subscriber is the only argument passed on.
     */
    public void setOnOkListener() {
        SecondShareParkingSpaceActivity$10._lambda$onNext$1(this.subscriber);
    }
}
