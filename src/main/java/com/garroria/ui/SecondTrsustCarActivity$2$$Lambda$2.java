package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * Confirm handler for that dialog; unlike cancel, it also asks home for the login screen and calls
 * RegiesterPush.cancle.
 */
final class SecondTrsustCarActivity$2$$Lambda$2 implements DialogOkListener {
    private final SecondTrsustCarActivity$2 arg$1;

    private SecondTrsustCarActivity$2$$Lambda$2(SecondTrsustCarActivity$2 secondTrsustCarActivity$2) {
        this.arg$1 = secondTrsustCarActivity$2;
    }

    public static DialogOkListener lambdaFactory$(SecondTrsustCarActivity$2 secondTrsustCarActivity$2) {
        return new SecondTrsustCarActivity$2$$Lambda$2(secondTrsustCarActivity$2);
    }

    @Override
    public void setOnOkListener() {
        SecondTrsustCarActivity$2._lambda$onNext$1(this.arg$1);
    }
}
