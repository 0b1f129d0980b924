/*
 * A Runnable that holds one OrderFragment and forwards it to
 * OrderFragment._lambda$onLayoutFinish$6. Instances come only from lambdaFactory$.
 */
package com.garroria.fragment;

final class OrderFragment$$Lambda$7 implements Runnable {
    private final OrderFragment fragment;

    private OrderFragment$$Lambda$7(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    public static Runnable lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$7(orderFragment);
    }

    @Override
    public void run() {
        OrderFragment._lambda$onLayoutFinish$6(this.fragment);
    }
}
