package com.garroria.ui;

import com.garroria.listener.onTextChangeListener;

/**
 * Text-change callback bound to one activity; passes the text and its three int arguments
 * unchanged to _lambda$initListener$10.
 */
final class SecondTrsustCarActivity$$Lambda$12 implements onTextChangeListener {
    private final SecondTrsustCarActivity arg$1;

    private SecondTrsustCarActivity$$Lambda$12(SecondTrsustCarActivity secondTrsustCarActivity) {
        this.arg$1 = secondTrsustCarActivity;
    }

    public static onTextChangeListener lambdaFactory$(SecondTrsustCarActivity secondTrsustCarActivity) {
        return new SecondTrsustCarActivity$$Lambda$12(secondTrsustCarActivity);
    }

    @Override
    public void onTextchange(String str, int i, int i2, int i3) {
        SecondTrsustCarActivity._lambda$initListener$10(this.arg$1, str, i, i2, i3);
    }
}
