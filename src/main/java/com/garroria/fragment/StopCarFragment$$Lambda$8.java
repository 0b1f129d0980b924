/*
 * Runnable bound to a fragment. Running it calls StopCarFragment._lambda$setCollection$8 with that
 * fragment, on whatever thread runs it.
 */
package com.garroria.fragment;

final class StopCarFragment$$Lambda$8 implements Runnable {
    private final StopCarFragment fragment;

    private StopCarFragment$$Lambda$8(StopCarFragment stopCarFragment) {
        this.fragment = stopCarFragment;
    }

    public static Runnable lambdaFactory$(StopCarFragment stopCarFragment) {
        return new StopCarFragment$$Lambda$8(stopCarFragment);
    }

    @Override
    public void run() {
        StopCarFragment._lambda$setCollection$8(this.fragment);
    }
}
