/*
 * Adapts a No press on the re-login dialog to ParkLotActivity$1._lambda$onNext$0. That method
 * returns to HomeActivity and wipes stored login data without adding the "login" extra.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class ParkLotActivity$1$$Lambda$1 implements DialogNoListener {
    private final ParkLotActivity$1 subscriber;

    private ParkLotActivity$1$$Lambda$1(ParkLotActivity$1 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(ParkLotActivity$1 subscriber) {
        return new ParkLotActivity$1$$Lambda$1(subscriber);
    }

    public void setOnNoListener() {
        ParkLotActivity$1._lambda$onNext$0(this.subscriber);
    }
}
