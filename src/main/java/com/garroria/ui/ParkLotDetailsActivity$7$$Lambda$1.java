/*
 * Adapts a ParkLotDetailsActivity$7 to DialogNoListener: setOnNoListener forwards to its static
 * _lambda$onNext$0 with the held subscriber.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class ParkLotDetailsActivity$7$$Lambda$1 implements DialogNoListener {
    private final ParkLotDetailsActivity$7 subscriber;

    private ParkLotDetailsActivity$7$$Lambda$1(ParkLotDetailsActivity$7 subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and each call
     * returns a new instance.
     */
    public static DialogNoListener lambdaFactory$(ParkLotDetailsActivity$7 subscriber) {
        return new ParkLotDetailsActivity$7$$Lambda$1(subscriber);
    }

    public void setOnNoListener() {
        ParkLotDetailsActivity$7._lambda$onNext$0(this.subscriber);
    }
}
