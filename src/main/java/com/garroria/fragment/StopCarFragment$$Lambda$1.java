/*
 * Adapts StopCarFragment to an RxJava Action1. Each emitted value is cast to
 * BGADownloadProgressEvent and passed, with the captured fragment, to the static
 * StopCarFragment._lambda$creaProgress$0; a value of another type throws ClassCastException.
 */
package com.garroria.fragment;

import cn.bingoogolapple.update.BGADownloadProgressEvent;

import rx.functions.Action1;

final class StopCarFragment$$Lambda$1 implements Action1 {
    /**
     * Fixed at construction by lambdaFactory$, so every progress event goes to the same fragment
     * instance.
     */
    private final StopCarFragment fragment;

    private StopCarFragment$$Lambda$1(StopCarFragment stopCarFragment) {
        this.fragment = stopCarFragment;
    }

    public static Action1 lambdaFactory$(StopCarFragment stopCarFragment) {
        return new StopCarFragment$$Lambda$1(stopCarFragment);
    }

    @Override
    public void call(Object obj) {
        StopCarFragment._lambda$creaProgress$0(this.fragment, (BGADownloadProgressEvent) obj);
    }
}
