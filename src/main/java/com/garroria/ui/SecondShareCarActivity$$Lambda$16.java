/*
 * Runnable that pairs the activity with a FrameLayout.LayoutParams object. On run it calls the
 * static _lambda$handleListView$14 with both and adds no logic of its own.
 */
package com.garroria.ui;

import android.widget.FrameLayout;

final class SecondShareCarActivity$$Lambda$16 implements Runnable {
    private final SecondShareCarActivity activity;
    /**
     * This is the reference passed to lambdaFactory$, kept in a final field. This class neither
     * copies nor changes it before forwarding.
     */
    private final FrameLayout.LayoutParams layoutParams;

    private SecondShareCarActivity$$Lambda$16(SecondShareCarActivity secondShareCarActivity, FrameLayout.LayoutParams layoutParams) {
        this.activity = secondShareCarActivity;
        this.layoutParams = layoutParams;
    }

    /**
     * Each call makes a new Runnable bound to this exact activity and LayoutParams pair. The
     * constructor is private, so this is the only way in.
     */
    public static Runnable lambdaFactory$(SecondShareCarActivity secondShareCarActivity, FrameLayout.LayoutParams layoutParams) {
        return new SecondShareCarActivity$$Lambda$16(secondShareCarActivity, layoutParams);
    }

    @Override
    public void run() {
        SecondShareCarActivity._lambda$handleListView$14(this.activity, this.layoutParams);
    }
}
