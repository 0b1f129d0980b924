/*
 * Adapts an OK press to ParkLotActivity$4._lambda$onNext$1, passing the single subscriber it was
 * created with.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class ParkLotActivity$4$$Lambda$2 implements DialogOkListener {
    private final ParkLotActivity$4 subscriber;

    private ParkLotActivity$4$$Lambda$2(ParkLotActivity$4 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(ParkLotActivity$4 subscriber) {
        return new ParkLotActivity$4$$Lambda$2(subscriber);
    }

    public void setOnOkListener() {
        ParkLotActivity$4._lambda$onNext$1(this.subscriber);
    }
}
