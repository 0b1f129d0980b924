/*
 * Runnable that calls StopCarFragment._lambda$onDriveRouteSearched$14 on the captured fragment
 * when run. The thread or handler that runs it decides where that call executes.
 */
package com.garroria.fragment;

final class StopCarFragment$$Lambda$14 implements Runnable {
    private final StopCarFragment fragment;

    private StopCarFragment$$Lambda$14(StopCarFragment stopCarFragment) {
        this.fragment = stopCarFragment;
    }

    public static Runnable lambdaFactory$(StopCarFragment stopCarFragment) {
        return new StopCarFragment$$Lambda$14(stopCarFragment);
    }

    @Override
    public void run() {
        StopCarFragment._lambda$onDriveRouteSearched$14(this.fragment);
    }
}
