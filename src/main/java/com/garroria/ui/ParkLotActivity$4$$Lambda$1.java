/*
 * Adapts a No press to ParkLotActivity$4._lambda$onNext$0 by keeping the subscriber and passing it
 * along as the only argument.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class ParkLotActivity$4$$Lambda$1 implements DialogNoListener {
    private final ParkLotActivity$4 subscriber;

    private ParkLotActivity$4$$Lambda$1(ParkLotActivity$4 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(ParkLotActivity$4 subscriber) {
        return new ParkLotActivity$4$$Lambda$1(subscriber);
    }

    public void setOnNoListener() {
        ParkLotActivity$4._lambda$onNext$0(this.subscriber);
    }
}
