/*
 * Adapts the fragment's static _lambda$initFanceView$1 to OnHighlightDrewListener. It holds no
 * fragment, so one shared instance, built when the class loads, is returned by every
 * lambdaFactory$ call, and canvas and rect pass through unchanged.
 */
package com.garroria.fragment;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

final class SendStopCarFragment$$Lambda$2 implements OnHighlightDrewListener {
    private static final SendStopCarFragment$$Lambda$2 instance = new SendStopCarFragment$$Lambda$2();

    private SendStopCarFragment$$Lambda$2() {
    }

    public static OnHighlightDrewListener lambdaFactory$() {
        return instance;
    }

    public void onHighlightDrew(Canvas canvas, RectF rectF) {
        SendStopCarFragment._lambda$initFanceView$1(canvas, rectF);
    }
}
