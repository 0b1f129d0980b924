/*
 * A Runnable that calls StopCarFragment$27._lambda$null$0 with the captured StopCarFragment$27,
 * EasyPopup and item position.
 */
package com.garroria.fragment;

import com.zyyoona7.popup.EasyPopup;

final class StopCarFragment$27$$Lambda$3 implements Runnable {
    private final StopCarFragment$27 outer;
    private final EasyPopup popup;
    /**
     * The position is copied as an int at creation, so later changes at the call site do not
     * change what run() passes.
     */
    private final int position;

    private StopCarFragment$27$$Lambda$3(StopCarFragment$27 outer, EasyPopup easyPopup, int position) {
        this.outer = outer;
        this.popup = easyPopup;
        this.position = position;
    }

    public static Runnable lambdaFactory$(StopCarFragment$27 outer, EasyPopup easyPopup, int position) {
        return new StopCarFragment$27$$Lambda$3(outer, easyPopup, position);
    }

    @Override
    public void run() {
        // Each run forwards the same three captured values.
        StopCarFragment$27._lambda$null$0(this.outer, this.popup, this.position);
    }
}
