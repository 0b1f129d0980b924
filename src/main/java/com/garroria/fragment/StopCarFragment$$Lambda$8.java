package com.garroria.fragment;

/**
 * Runnable bound to the fragment and used from setCollection. Each run calls the same static
 * handler.
 */
final class StopCarFragment$$Lambda$8 implements Runnable {
    private final StopCarFragment arg$1;

    private StopCarFragment$$Lambda$8(StopCarFragment stopCarFragment) {
        this.arg$1 = stopCarFragment;
    }

    public static Runnable lambdaFactory$(StopCarFragment stopCarFragment) {
        return new StopCarFragment$$Lambda$8(stopCarFragment);
    }

    @Override
    public void run() {
        StopCarFragment._lambda$setCollection$8(this.arg$1);
    }
}
