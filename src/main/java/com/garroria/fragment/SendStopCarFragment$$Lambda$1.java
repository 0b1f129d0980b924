/*
 * Wraps a SendStopCarFragment as an RxJava Action1. Each value given to call is cast to
 * BGADownloadProgressEvent and passed, with the held fragment, to the fragment's static
 * _lambda$creaProgress$0.
 */
package com.garroria.fragment;

import cn.bingoogolapple.update.BGADownloadProgressEvent;

import rx.functions.Action1;

final class SendStopCarFragment$$Lambda$1 implements Action1 {
    private final SendStopCarFragment fragment;

    private SendStopCarFragment$$Lambda$1(SendStopCarFragment sendStopCarFragment) {
        this.fragment = sendStopCarFragment;
    }

    public static Action1 lambdaFactory$(SendStopCarFragment sendStopCarFragment) {
        return new SendStopCarFragment$$Lambda$1(sendStopCarFragment);
    }

    public void call(Object obj) {
        SendStopCarFragment._lambda$creaProgress$0(this.fragment, (BGADownloadProgressEvent) obj);
    }
}
