/*
 * A Runnable that holds one OrderFragment and forwards it to
 * OrderFragment._lambda$onDriveRouteSearched$4. Instances come only from lambdaFactory$.
 */
package com.garroria.fragment;

final class OrderFragment$$Lambda$5 implements Runnable {
    private final OrderFragment fragment;

    private OrderFragment$$Lambda$5(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    public static Runnable lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$5(orderFragment);
    }

    @Override
    public void run() {
        OrderFragment._lambda$onDriveRouteSearched$4(this.fragment);
    }
}
