package com.garroria.ui;

import android.view.View;

/**
 * Click listener for the bottom dialog that passes the clicked view to _lambda$getBottomDialog$3
 * on the captured activity.
 */
final /* synthetic */ class SecondShareParkingSpaceActivity$$Lambda$5 implements View.OnClickListener {
    private final SecondShareParkingSpaceActivity arg$1;

    private SecondShareParkingSpaceActivity$$Lambda$5(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.arg$1 = secondShareParkingSpaceActivity;
    }

    public static View.OnClickListener lambdaFactory$(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        return new SecondShareParkingSpaceActivity$$Lambda$5(secondShareParkingSpaceActivity);
    }

    public void onClick(View view) {
        SecondShareParkingSpaceActivity._lambda$getBottomDialog$3(this.arg$1, view);
    }
}
