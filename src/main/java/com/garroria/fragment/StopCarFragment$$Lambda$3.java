/*
 * Forwards each highlight drawing, with the canvas and the highlight bounds, to the static
 * StopCarFragment._lambda$initFanceView$2.
 */
package com.garroria.fragment;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

final class StopCarFragment$$Lambda$3 implements OnHighlightDrewListener {
    /**
     * Captures no state, so one shared instance is made here and returned by every lambdaFactory$
     * call.
     */
    private static final StopCarFragment$$Lambda$3 instance = new StopCarFragment$$Lambda$3();

    private StopCarFragment$$Lambda$3() {
    }

    public static OnHighlightDrewListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onHighlightDrew(Canvas canvas, RectF rectF) {
        StopCarFragment._lambda$initFanceView$2(canvas, rectF);
    }
}
