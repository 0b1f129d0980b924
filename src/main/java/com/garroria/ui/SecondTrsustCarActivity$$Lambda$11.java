/*
 * Turns a SecondTrsustCarActivity into an onTextChangeListener whose every callback runs the
 * activity's static _lambda$initListener$9, with that activity passed first.
 */
package com.garroria.ui;

import com.garroria.listener.onTextChangeListener;

final class SecondTrsustCarActivity$$Lambda$11 implements onTextChangeListener {
    private final SecondTrsustCarActivity activity;

    private SecondTrsustCarActivity$$Lambda$11(SecondTrsustCarActivity secondTrsustCarActivity) {
        this.activity = secondTrsustCarActivity;
    }

    /**
     * Each call builds a new wrapper bound to the given activity; the private constructor leaves
     * this factory as the only way to create one.
     */
    public static onTextChangeListener lambdaFactory$(SecondTrsustCarActivity secondTrsustCarActivity) {
        return new SecondTrsustCarActivity$$Lambda$11(secondTrsustCarActivity);
    }

    @Override
    public void onTextchange(String str, int start, int before, int count) {
        SecondTrsustCarActivity._lambda$initListener$9(this.activity, str, start, before, count);
    }
}
