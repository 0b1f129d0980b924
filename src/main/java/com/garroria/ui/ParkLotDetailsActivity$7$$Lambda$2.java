/*
 * Adapts a ParkLotDetailsActivity$7 to DialogOkListener: setOnOkListener forwards to its static
 * _lambda$onNext$1 with the held subscriber.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class ParkLotDetailsActivity$7$$Lambda$2 implements DialogOkListener {
    private final ParkLotDetailsActivity$7 subscriber;

    private ParkLotDetailsActivity$7$$Lambda$2(ParkLotDetailsActivity$7 subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and each call
     * returns a new instance.
     */
    public static DialogOkListener lambdaFactory$(ParkLotDetailsActivity$7 subscriber) {
        return new ParkLotDetailsActivity$7$$Lambda$2(subscriber);
    }

    public void setOnOkListener() {
        ParkLotDetailsActivity$7._lambda$onNext$1(this.subscriber);
    }
}
