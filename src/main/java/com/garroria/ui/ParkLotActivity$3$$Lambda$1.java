/*
 * Adapts the No button of the dialog shown by ParkLotActivity$3.onNext to
 * ParkLotActivity$3._lambda$onNext$0, which returns to HomeActivity with login data cleared.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class ParkLotActivity$3$$Lambda$1 implements DialogNoListener {
    private final ParkLotActivity$3 subscriber;

    private ParkLotActivity$3$$Lambda$1(ParkLotActivity$3 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(ParkLotActivity$3 subscriber) {
        return new ParkLotActivity$3$$Lambda$1(subscriber);
    }

    public void setOnNoListener() {
        ParkLotActivity$3._lambda$onNext$0(this.subscriber);
    }
}
