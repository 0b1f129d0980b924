/*
 * Adapts a SecondShareParkingSpaceActivity to onTextChangeListener, routing every text change to
 * the static handler _lambda$initListener$14 with the activity as its first argument.
 */
package com.garroria.ui;

import com.garroria.listener.onTextChangeListener;

final class SecondShareParkingSpaceActivity$$Lambda$16 implements onTextChangeListener {
    private final SecondShareParkingSpaceActivity activity;

    private SecondShareParkingSpaceActivity$$Lambda$16(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.activity = secondShareParkingSpaceActivity;
    }

    public static onTextChangeListener lambdaFactory$(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        return new SecondShareParkingSpaceActivity$$Lambda$16(secondShareParkingSpaceActivity);
    }

    /**
     * Text, start, before and count are forwarded as given; the wrapper holds nothing but the
     * activity reference set in the constructor.
     */
    public void onTextchange(String text, int start, int before, int count) {
        SecondShareParkingSpaceActivity._lambda$initListener$14(this.activity, text, start, before, count);
    }
}
