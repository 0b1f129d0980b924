/*
 * Wraps a SecondAppointActivity as a Runnable that, when run, passes it to the static
 * SecondAppointActivity._lambda$call$1.
 */
package com.garroria.ui;

final class SecondAppointActivity$$Lambda$4 implements Runnable {
    private final SecondAppointActivity activity;

    private SecondAppointActivity$$Lambda$4(SecondAppointActivity secondAppointActivity) {
        this.activity = secondAppointActivity;
    }

    /**
     * Each call yields a new Runnable bound to the given activity.
     */
    public static Runnable lambdaFactory$(SecondAppointActivity secondAppointActivity) {
        return new SecondAppointActivity$$Lambda$4(secondAppointActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        SecondAppointActivity._lambda$call$1(this.activity);
    }
}
