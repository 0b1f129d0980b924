/*
 * Runnable that, when run, calls getSafeInfo on the activity it was built with, and holds no other
 * state.
 */
package com.garroria.ui;

final class SecondShareCarActivity$$Lambda$1 implements Runnable {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$1(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance, and each
     * call returns a new one.
     */
    public static Runnable lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$1(secondShareCarActivity);
    }

    @Override
    public void run() {
        this.activity.getSafeInfo();
    }
}
