package com.garroria.ui;

import com.garroria.listener.onTextChangeListener;

/**
 * Text-change callback bound to one activity; passes the text and its three int arguments
 * unchanged to _lambda$initListener$7.
 */
final class SecondTrsustCarActivity$$Lambda$9 implements onTextChangeListener {
    private final SecondTrsustCarActivity arg$1;

    private SecondTrsustCarActivity$$Lambda$9(SecondTrsustCarActivity secondTrsustCarActivity) {
        this.arg$1 = secondTrsustCarActivity;
    }

    public static onTextChangeListener lambdaFactory$(SecondTrsustCarActivity secondTrsustCarActivity) {
        return new SecondTrsustCarActivity$$Lambda$9(secondTrsustCarActivity);
    }

    @Override
    public void onTextchange(String str, int i, int i2, int i3) {
        SecondTrsustCarActivity._lambda$initListener$7(this.arg$1, str, i, i2, i3);
    }
}
