/*
 * Adapts a SecondShareParkingSpaceActivity to Runnable, so code that accepts a Runnable can
 * trigger the activity's getParkInfo call later.
 */
package com.garroria.ui;

final class SecondShareParkingSpaceActivity$$Lambda$1 implements Runnable {
    private final SecondShareParkingSpaceActivity activity;

    private SecondShareParkingSpaceActivity$$Lambda$1(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.activity = secondShareParkingSpaceActivity;
    }

    public static Runnable lambdaFactory$(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        return new SecondShareParkingSpaceActivity$$Lambda$1(secondShareParkingSpaceActivity);
    }

    /**
     * Runs on whatever thread executes this Runnable and calls getParkInfo on the activity
     * captured at construction.
     */
    public void run() {
        this.activity.getParkInfo();
    }
}
