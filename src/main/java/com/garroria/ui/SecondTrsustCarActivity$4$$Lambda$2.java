package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * Confirm handler for that dialog; unlike cancel, it also asks home for the login screen and calls
 * RegiesterPush.cancle.
 */
final class SecondTrsustCarActivity$4$$Lambda$2 implements DialogOkListener {
    private final SecondTrsustCarActivity$4 arg$1;

    private SecondTrsustCarActivity$4$$Lambda$2(SecondTrsustCarActivity$4 secondTrsustCarActivity$4) {
        this.arg$1 = secondTrsustCarActivity$4;
    }

    public static DialogOkListener lambdaFactory$(SecondTrsustCarActivity$4 secondTrsustCarActivity$4) {
        return new SecondTrsustCarActivity$4$$Lambda$2(secondTrsustCarActivity$4);
    }

    @Override
    public void setOnOkListener() {
        SecondTrsustCarActivity$4._lambda$onNext$1(this.arg$1);
    }
}
