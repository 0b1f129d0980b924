package com.app.hubert.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Stand-in for NewbieGuide's OnHighlightDrewListener (com.app.hubert.guide, not served by any
 * registry), a small replacement for building and running here: may draw more over a highlight
 * once its hole is cut, given the hole's rectangle.
 */
public interface OnHighlightDrewListener {

    void onHighlightDrew(Canvas canvas, RectF rectF);
}
