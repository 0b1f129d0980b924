package com.garroria.ui;

import android.widget.RadioGroup;

/**
 * Radio group listener that passes the group and checked id unchanged to _lambda$initListener$8,
 * holding the activity while the group keeps this listener set.
 */
final /* synthetic */ class SecondShareParkingSpaceActivity$$Lambda$10 implements RadioGroup.OnCheckedChangeListener {
    private final SecondShareParkingSpaceActivity arg$1;

    private SecondShareParkingSpaceActivity$$Lambda$10(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.arg$1 = secondShareParkingSpaceActivity;
    }

    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        return new SecondShareParkingSpaceActivity$$Lambda$10(secondShareParkingSpaceActivity);
    }

    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        SecondShareParkingSpaceActivity._lambda$initListener$8(this.arg$1, radioGroup, i);
    }
}
