package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * Ok-button listener for the re-login prompt; it hands the subscriber to
 * ParkLotActivity$3._lambda$onNext$1.
 */
final class ParkLotActivity$3$$Lambda$2 implements DialogOkListener {
    private final ParkLotActivity$3 arg$1;

    private ParkLotActivity$3$$Lambda$2(ParkLotActivity$3 parkLotActivity$3) {
        this.arg$1 = parkLotActivity$3;
    }

    public static DialogOkListener lambdaFactory$(ParkLotActivity$3 parkLotActivity$3) {
        return new ParkLotActivity$3$$Lambda$2(parkLotActivity$3);
    }

    public void setOnOkListener() {
        ParkLotActivity$3._lambda$onNext$1(this.arg$1);
    }
}
