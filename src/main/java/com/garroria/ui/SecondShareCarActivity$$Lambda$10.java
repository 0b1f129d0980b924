/*
 * Text-change listener that passes each onTextchange call to the activity's static
 * _lambda$initListener$8. The string and the start, before and count values go through unchanged,
 * together with the stored activity.
 */
package com.garroria.ui;

import com.garroria.listener.onTextChangeListener;

final class SecondShareCarActivity$$Lambda$10 implements onTextChangeListener {
    private final SecondShareCarActivity activity;

    /**
     * Private, so instances come only from lambdaFactory$. The activity reference is final and
     * stays the same for the listener's whole life.
     */
    private SecondShareCarActivity$$Lambda$10(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    public static onTextChangeListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$10(secondShareCarActivity);
    }

    @Override
    public void onTextchange(String str, int start, int before, int count) {
        SecondShareCarActivity._lambda$initListener$8(this.activity, str, start, before, count);
    }
}
