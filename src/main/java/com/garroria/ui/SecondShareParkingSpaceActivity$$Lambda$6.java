/*
 * Turns a click on a view into a call to the activity's static handler _lambda$getBottomDialog$4,
 * passing along the activity held since construction.
 */
package com.garroria.ui;

import android.view.View;

final class SecondShareParkingSpaceActivity$$Lambda$6 implements View.OnClickListener {
    private final SecondShareParkingSpaceActivity activity;

    private SecondShareParkingSpaceActivity$$Lambda$6(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.activity = secondShareParkingSpaceActivity;
    }

    public static View.OnClickListener lambdaFactory$(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        return new SecondShareParkingSpaceActivity$$Lambda$6(secondShareParkingSpaceActivity);
    }

    /**
     * The clicked view is forwarded as given, so the handler can tell which view was tapped.
     */
    public void onClick(View view) {
        SecondShareParkingSpaceActivity._lambda$getBottomDialog$4(this.activity, view);
    }
}
