package com.garroria.fragment;

import com.zyyoona7.popup.EasyPopup;

/**
 * Runnable that holds a popup and an int fixed at creation and passes both to _lambda$null$0.
 */
final class StopCarFragment$27$$Lambda$3 implements Runnable {
    private final StopCarFragment$27 arg$1;
    private final EasyPopup arg$2;
    private final int arg$3;

    /**
     * The int is copied at construction, so later changes to the source value do not reach run().
     */
    private StopCarFragment$27$$Lambda$3(StopCarFragment$27 outer, EasyPopup easyPopup, int i) {
        this.arg$1 = outer;
        this.arg$2 = easyPopup;
        this.arg$3 = i;
    }

    public static Runnable lambdaFactory$(StopCarFragment$27 outer, EasyPopup easyPopup, int i) {
        return new StopCarFragment$27$$Lambda$3(outer, easyPopup, i);
    }

    @Override // java.lang.Runnable
    public void run() {
        StopCarFragment$27._lambda$null$0(this.arg$1, this.arg$2, this.arg$3);
    }
}
