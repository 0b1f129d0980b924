/*
 * Guide.onLayoutFinishListener bound to a fragment. When the guide layout finishes, onFinish
 * passes the fragment and the finished view to StopCarFragment._lambda$initFanceView$4.
 */
package com.garroria.fragment;

import android.view.View;

import com.garroria.utils.data.Guide;

final class StopCarFragment$$Lambda$4 implements Guide.onLayoutFinishListener {
    private final StopCarFragment fragment;

    private StopCarFragment$$Lambda$4(StopCarFragment stopCarFragment) {
        this.fragment = stopCarFragment;
    }

    public static Guide.onLayoutFinishListener lambdaFactory$(StopCarFragment stopCarFragment) {
        return new StopCarFragment$$Lambda$4(stopCarFragment);
    }

    @Override
    public void onFinish(View view) {
        StopCarFragment._lambda$initFanceView$4(this.fragment, view);
    }
}
