package com.garroria.fragment;

/**
 * Runnable that calls OrderFragment._lambda$setNoPassList$5 on the captured fragment, with a new
 * instance per factory call.
 */
final class OrderFragment$$Lambda$6 implements Runnable {
    private final OrderFragment arg$1;

    private OrderFragment$$Lambda$6(OrderFragment orderFragment) {
        this.arg$1 = orderFragment;
    }

    public static Runnable lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$6(orderFragment);
    }

    @Override // java.lang.Runnable
    public void run() {
        OrderFragment._lambda$setNoPassList$5(this.arg$1);
    }
}
