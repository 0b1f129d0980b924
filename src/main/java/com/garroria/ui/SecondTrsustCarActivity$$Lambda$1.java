/*
 * Adapts a SecondTrsustCarActivity to Runnable, so each run calls getParkInfo on the activity
 * captured by lambdaFactory$.
 */
package com.garroria.ui;

final class SecondTrsustCarActivity$$Lambda$1 implements Runnable {
    private final SecondTrsustCarActivity activity;

    private SecondTrsustCarActivity$$Lambda$1(SecondTrsustCarActivity secondTrsustCarActivity) {
        this.activity = secondTrsustCarActivity;
    }

    public static Runnable lambdaFactory$(SecondTrsustCarActivity secondTrsustCarActivity) {
        return new SecondTrsustCarActivity$$Lambda$1(secondTrsustCarActivity);
    }

    @Override
    public void run() {
        // Runs on whichever thread calls run, since nothing here switches threads.
        this.activity.getParkInfo();
    }
}
