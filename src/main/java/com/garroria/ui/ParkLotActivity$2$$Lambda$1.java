/*
 * Adapts the No button of the dialog built in ParkLotActivity$2.onNext to
 * ParkLotActivity$2._lambda$onNext$0, which restarts HomeActivity and clears login data.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class ParkLotActivity$2$$Lambda$1 implements DialogNoListener {
    private final ParkLotActivity$2 subscriber;

    private ParkLotActivity$2$$Lambda$1(ParkLotActivity$2 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(ParkLotActivity$2 subscriber) {
        return new ParkLotActivity$2$$Lambda$1(subscriber);
    }

    public void setOnNoListener() {
        ParkLotActivity$2._lambda$onNext$0(this.subscriber);
    }
}
