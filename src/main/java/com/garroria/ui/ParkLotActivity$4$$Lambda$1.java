package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * No-button listener; it hands the subscriber to ParkLotActivity$4._lambda$onNext$0.
 */
final class ParkLotActivity$4$$Lambda$1 implements DialogNoListener {
    private final ParkLotActivity$4 arg$1;

    private ParkLotActivity$4$$Lambda$1(ParkLotActivity$4 parkLotActivity$4) {
        this.arg$1 = parkLotActivity$4;
    }

    public static DialogNoListener lambdaFactory$(ParkLotActivity$4 parkLotActivity$4) {
        return new ParkLotActivity$4$$Lambda$1(parkLotActivity$4);
    }

    public void setOnNoListener() {
        ParkLotActivity$4._lambda$onNext$0(this.arg$1);
    }
}
