package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * Ok-button listener for the re-login prompt; it hands the subscriber to
 * ParkLotActivity$2._lambda$onNext$1.
 */
final class ParkLotActivity$2$$Lambda$2 implements DialogOkListener {
    private final ParkLotActivity$2 arg$1;

    private ParkLotActivity$2$$Lambda$2(ParkLotActivity$2 parkLotActivity$2) {
        this.arg$1 = parkLotActivity$2;
    }

    public static DialogOkListener lambdaFactory$(ParkLotActivity$2 parkLotActivity$2) {
        return new ParkLotActivity$2$$Lambda$2(parkLotActivity$2);
    }

    public void setOnOkListener() {
        ParkLotActivity$2._lambda$onNext$1(this.arg$1);
    }
}
