/*
 * Adapts an OK press on the re-login dialog to ParkLotActivity$1._lambda$onNext$1. That path
 * resets like the No path but also adds the "login" extra to the intent.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class ParkLotActivity$1$$Lambda$2 implements DialogOkListener {
    private final ParkLotActivity$1 subscriber;

    private ParkLotActivity$1$$Lambda$2(ParkLotActivity$1 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(ParkLotActivity$1 subscriber) {
        return new ParkLotActivity$1$$Lambda$2(subscriber);
    }

    public void setOnOkListener() {
        ParkLotActivity$1._lambda$onNext$1(this.subscriber);
    }
}
