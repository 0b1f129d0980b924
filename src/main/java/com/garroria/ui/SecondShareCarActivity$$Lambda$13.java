/*
 * Text-change listener whose only job is to pass onTextchange, with its four arguments as
 * received, plus the stored activity, to the static _lambda$initListener$11.
 */
package com.garroria.ui;

import com.garroria.listener.onTextChangeListener;

final class SecondShareCarActivity$$Lambda$13 implements onTextChangeListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$13(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * Returns a new listener per call. The activity passed here is what the listener later
     * forwards; it does no check of its own on that reference.
     */
    public static onTextChangeListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$13(secondShareCarActivity);
    }

    @Override
    public void onTextchange(String str, int start, int before, int count) {
        SecondShareCarActivity._lambda$initListener$11(this.activity, str, start, before, count);
    }
}
