/*
 * Runnable that carries both an activity and a FrameLayout.LayoutParams object. When run, it hands
 * the pair to the activity's static _lambda$handleListView$13 and does nothing else.
 */
package com.garroria.ui;

import android.widget.FrameLayout;

final class SecondShareCarActivity$$Lambda$15 implements Runnable {
    private final SecondShareCarActivity activity;
    /**
     * Holds the same LayoutParams reference given to the factory. run never reads or changes it
     * and only forwards it.
     */
    private final FrameLayout.LayoutParams layoutParams;

    private SecondShareCarActivity$$Lambda$15(SecondShareCarActivity secondShareCarActivity, FrameLayout.LayoutParams layoutParams) {
        this.activity = secondShareCarActivity;
        this.layoutParams = layoutParams;
    }

    /**
     * Both values are fixed at creation, so a different LayoutParams needs a new Runnable from
     * this factory.
     */
    public static Runnable lambdaFactory$(SecondShareCarActivity secondShareCarActivity, FrameLayout.LayoutParams layoutParams) {
        return new SecondShareCarActivity$$Lambda$15(secondShareCarActivity, layoutParams);
    }

    @Override
    public void run() {
        SecondShareCarActivity._lambda$handleListView$13(this.activity, this.layoutParams);
    }
}
