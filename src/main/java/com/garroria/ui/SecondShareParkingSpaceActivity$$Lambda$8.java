/*
 * Wraps a SecondShareParkingSpaceActivity as a RadioGroup checked-change listener and passes every
 * selection change to the activity's static handler _lambda$initListener$6.
 */
package com.garroria.ui;

import android.widget.RadioGroup;

final class SecondShareParkingSpaceActivity$$Lambda$8 implements RadioGroup.OnCheckedChangeListener {
    private final SecondShareParkingSpaceActivity activity;

    private SecondShareParkingSpaceActivity$$Lambda$8(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.activity = secondShareParkingSpaceActivity;
    }

    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        return new SecondShareParkingSpaceActivity$$Lambda$8(secondShareParkingSpaceActivity);
    }

    /**
     * The activity goes first, then the group and the checked id unchanged; the handler receives
     * -1 as checkedId when the group's selection is cleared.
     */
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SecondShareParkingSpaceActivity._lambda$initListener$6(this.activity, radioGroup, checkedId);
    }
}
