/*
 * Text-change listener bound to one activity. It forwards each onTextchange call, with the string,
 * start, before and count as received, to the static _lambda$initListener$10.
 */
package com.garroria.ui;

import com.garroria.listener.onTextChangeListener;

final class SecondShareCarActivity$$Lambda$12 implements onTextChangeListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$12(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * This is the only entry point, because the constructor is private. The listener keeps the
     * given activity in a final field and never replaces it.
     */
    public static onTextChangeListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$12(secondShareCarActivity);
    }

    @Override
    public void onTextchange(String str, int start, int before, int count) {
        SecondShareCarActivity._lambda$initListener$10(this.activity, str, start, before, count);
    }
}
