/*
 * Binds a SendStopCarFragment to Guide.onLayoutFinishListener. Each onFinish passes that fragment
 * and the finished View to the static _lambda$initFanceView$3, and lambdaFactory$ builds a new
 * listener per call because each one holds its own fragment.
 */
package com.garroria.fragment;

import android.view.View;

import com.garroria.utils.data.Guide;

final class SendStopCarFragment$$Lambda$3 implements Guide.onLayoutFinishListener {
    private final SendStopCarFragment fragment;

    private SendStopCarFragment$$Lambda$3(SendStopCarFragment sendStopCarFragment) {
        this.fragment = sendStopCarFragment;
    }

    public static Guide.onLayoutFinishListener lambdaFactory$(SendStopCarFragment sendStopCarFragment) {
        return new SendStopCarFragment$$Lambda$3(sendStopCarFragment);
    }

    public void onFinish(View view) {
        SendStopCarFragment._lambda$initFanceView$3(this.fragment, view);
    }
}
