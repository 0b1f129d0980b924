package com.garroria.fragment;

import android.util.DisplayMetrics;

/**
 * Runnable that passes the captured fragment, flag and DisplayMetrics to
 * OrderFragment._lambda$setLocationLl$1. The values are fixed when the Runnable is created.
 */
final class OrderFragment$$Lambda$2 implements Runnable {
    private final OrderFragment arg$1;
    private final boolean arg$2;
    private final DisplayMetrics arg$3;

    private OrderFragment$$Lambda$2(OrderFragment orderFragment, boolean flag, DisplayMetrics displayMetrics) {
        this.arg$1 = orderFragment;
        this.arg$2 = flag;
        this.arg$3 = displayMetrics;
    }

    public static Runnable lambdaFactory$(OrderFragment orderFragment, boolean flag, DisplayMetrics displayMetrics) {
        return new OrderFragment$$Lambda$2(orderFragment, flag, displayMetrics);
    }

    @Override // java.lang.Runnable
    public void run() {
        OrderFragment._lambda$setLocationLl$1(this.arg$1, this.arg$2, this.arg$3);
    }
}
