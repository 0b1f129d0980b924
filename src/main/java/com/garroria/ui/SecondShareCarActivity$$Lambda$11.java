/*
 * Text-change listener that hands every onTextchange event, with its string and three counts
 * untouched, to the static _lambda$initListener$9 along with the activity captured at
 * construction.
 */
package com.garroria.ui;

import com.garroria.listener.onTextChangeListener;

final class SecondShareCarActivity$$Lambda$11 implements onTextChangeListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$11(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * Builds a fresh listener on each call. Two calls with the same activity give two separate
     * objects that forward to the same static method.
     */
    public static onTextChangeListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$11(secondShareCarActivity);
    }

    @Override
    public void onTextchange(String str, int start, int before, int count) {
        SecondShareCarActivity._lambda$initListener$9(this.activity, str, start, before, count);
    }
}
