/*
 * A Runnable that holds one OrderFragment and forwards it to
 * OrderFragment._lambda$setNoPassList$5. Instances come only from lambdaFactory$.
 */
package com.garroria.fragment;

final class OrderFragment$$Lambda$6 implements Runnable {
    private final OrderFragment fragment;

    private OrderFragment$$Lambda$6(OrderFragment orderFragment) {
        this.fragment = orderFragment;
    }

    public static Runnable lambdaFactory$(OrderFragment orderFragment) {
        return new OrderFragment$$Lambda$6(orderFragment);
    }

    @Override
    public void run() {
        OrderFragment._lambda$setNoPassList$5(this.fragment);
    }
}
