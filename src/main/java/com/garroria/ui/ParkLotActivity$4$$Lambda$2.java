package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * Ok-button listener; it hands the subscriber to ParkLotActivity$4._lambda$onNext$1.
 */
final class ParkLotActivity$4$$Lambda$2 implements DialogOkListener {
    private final ParkLotActivity$4 arg$1;

    private ParkLotActivity$4$$Lambda$2(ParkLotActivity$4 parkLotActivity$4) {
        this.arg$1 = parkLotActivity$4;
    }

    public static DialogOkListener lambdaFactory$(ParkLotActivity$4 parkLotActivity$4) {
        return new ParkLotActivity$4$$Lambda$2(parkLotActivity$4);
    }

    public void setOnOkListener() {
        ParkLotActivity$4._lambda$onNext$1(this.arg$1);
    }
}
