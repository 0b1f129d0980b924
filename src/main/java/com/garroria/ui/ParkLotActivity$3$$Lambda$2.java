/*
 * Adapts the OK button of the dialog from ParkLotActivity$3.onNext to
 * ParkLotActivity$3._lambda$onNext$1, adding the "login" extra and a push cancel.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class ParkLotActivity$3$$Lambda$2 implements DialogOkListener {
    private final ParkLotActivity$3 subscriber;

    private ParkLotActivity$3$$Lambda$2(ParkLotActivity$3 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(ParkLotActivity$3 subscriber) {
        return new ParkLotActivity$3$$Lambda$2(subscriber);
    }

    public void setOnOkListener() {
        ParkLotActivity$3._lambda$onNext$1(this.subscriber);
    }
}
