/*
 * Wraps a SecondAppointActivity as a Runnable whose run passes that activity to the static
 * SecondAppointActivity._lambda$call$2.
 */
package com.garroria.ui;

final class SecondAppointActivity$$Lambda$5 implements Runnable {
    private final SecondAppointActivity activity;

    private SecondAppointActivity$$Lambda$5(SecondAppointActivity secondAppointActivity) {
        this.activity = secondAppointActivity;
    }

    /**
     * A fresh Runnable is created per call, bound to the given activity.
     */
    public static Runnable lambdaFactory$(SecondAppointActivity secondAppointActivity) {
        return new SecondAppointActivity$$Lambda$5(secondAppointActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        SecondAppointActivity._lambda$call$2(this.activity);
    }
}
