/*
 * Implements WeekAdapter.onImageCheckListener for a SecondShareParkingSpaceActivity, sending each
 * checked position to the static handler _lambda$setChooseTimeAdapter$1.
 */
package com.garroria.ui;

import com.garroria.adapter.WeekAdapter;

final class SecondShareParkingSpaceActivity$$Lambda$3 implements WeekAdapter.onImageCheckListener {
    private final SecondShareParkingSpaceActivity activity;

    private SecondShareParkingSpaceActivity$$Lambda$3(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.activity = secondShareParkingSpaceActivity;
    }

    public static WeekAdapter.onImageCheckListener lambdaFactory$(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        return new SecondShareParkingSpaceActivity$$Lambda$3(secondShareParkingSpaceActivity);
    }

    /**
     * Only the position is forwarded; the handler must look up any item state itself through the
     * activity passed first.
     */
    public void onImageCheckListener(int position) {
        SecondShareParkingSpaceActivity._lambda$setChooseTimeAdapter$1(this.activity, position);
    }
}
