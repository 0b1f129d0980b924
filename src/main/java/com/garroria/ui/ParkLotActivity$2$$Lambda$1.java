package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * No-button listener for the re-login prompt; it hands the subscriber to
 * ParkLotActivity$2._lambda$onNext$0.
 */
final class ParkLotActivity$2$$Lambda$1 implements DialogNoListener {
    private final ParkLotActivity$2 arg$1;

    private ParkLotActivity$2$$Lambda$1(ParkLotActivity$2 parkLotActivity$2) {
        this.arg$1 = parkLotActivity$2;
    }

    public static DialogNoListener lambdaFactory$(ParkLotActivity$2 parkLotActivity$2) {
        return new ParkLotActivity$2$$Lambda$1(parkLotActivity$2);
    }

    public void setOnNoListener() {
        ParkLotActivity$2._lambda$onNext$0(this.arg$1);
    }
}
