/*
 * Dialog no-button callback bound to one SecondShareParkingSpaceActivity$10 subscriber; pressing
 * the button runs that subscriber's _lambda$onNext$0, which opens HomeActivity and clears stored
 * login data.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class SecondShareParkingSpaceActivity$10$$Lambda$1 implements DialogNoListener {
    private final SecondShareParkingSpaceActivity$10 subscriber;

    private SecondShareParkingSpaceActivity$10$$Lambda$1(SecondShareParkingSpaceActivity$10 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(SecondShareParkingSpaceActivity$10 subscriber) {
        return new SecondShareParkingSpaceActivity$10$$Lambda$1(subscriber);
    }

    /**
     * Nothing is read here; the subscriber supplies the activity and its context.
     */
    public void setOnNoListener() {
        SecondShareParkingSpaceActivity$10._lambda$onNext$0(this.subscriber);
    }
}
