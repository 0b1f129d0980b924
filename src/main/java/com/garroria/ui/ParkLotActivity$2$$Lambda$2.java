/*
 * Adapts the OK button of the dialog from ParkLotActivity$2.onNext to
 * ParkLotActivity$2._lambda$onNext$1, which also sets the "login" extra and cancels push.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class ParkLotActivity$2$$Lambda$2 implements DialogOkListener {
    private final ParkLotActivity$2 subscriber;

    private ParkLotActivity$2$$Lambda$2(ParkLotActivity$2 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(ParkLotActivity$2 subscriber) {
        return new ParkLotActivity$2$$Lambda$2(subscriber);
    }

    public void setOnOkListener() {
        ParkLotActivity$2._lambda$onNext$1(this.subscriber);
    }
}
