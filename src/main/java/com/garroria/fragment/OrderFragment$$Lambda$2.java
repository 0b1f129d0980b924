/*
 * A Runnable that captures an OrderFragment, a boolean flag and a DisplayMetrics when it is
 * created. When run, it passes them unchanged to OrderFragment._lambda$setLocationLl$1.
 */
package com.garroria.fragment;

import android.util.DisplayMetrics;

final class OrderFragment$$Lambda$2 implements Runnable {
    private final OrderFragment fragment;
    private final boolean isOcc;
    private final DisplayMetrics displayMetrics;

    private OrderFragment$$Lambda$2(OrderFragment orderFragment, boolean flag, DisplayMetrics displayMetrics) {
        this.fragment = orderFragment;
        this.isOcc = flag;
        this.displayMetrics = displayMetrics;
    }

    /**
     * This is the only way to build one. The flag and metrics are fixed when this factory is
     * called, not when run executes.
     */
    public static Runnable lambdaFactory$(OrderFragment orderFragment, boolean flag, DisplayMetrics displayMetrics) {
        return new OrderFragment$$Lambda$2(orderFragment, flag, displayMetrics);
    }

    @Override
    public void run() {
        OrderFragment._lambda$setLocationLl$1(this.fragment, this.isOcc, this.displayMetrics);
    }
}
