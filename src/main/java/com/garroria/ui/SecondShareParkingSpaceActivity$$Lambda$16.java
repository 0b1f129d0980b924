package com.garroria.ui;

import com.garroria.listener.onTextChangeListener;

/**
 * Text change listener that passes the text and its three int arguments unchanged, in the same
 * order, to _lambda$initListener$14 on the captured activity.
 */
final /* synthetic */ class SecondShareParkingSpaceActivity$$Lambda$16 implements onTextChangeListener {
    private final SecondShareParkingSpaceActivity arg$1;

    private SecondShareParkingSpaceActivity$$Lambda$16(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.arg$1 = secondShareParkingSpaceActivity;
    }

    public static onTextChangeListener lambdaFactory$(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        return new SecondShareParkingSpaceActivity$$Lambda$16(secondShareParkingSpaceActivity);
    }

    public void onTextchange(String str, int i, int i2, int i3) {
        SecondShareParkingSpaceActivity._lambda$initListener$14(this.arg$1, str, i, i2, i3);
    }
}
