package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * Stand-in for NewbieGuide's HighLight (com.app.hubert.guide, not served by any registry), a
 * small replacement for building and running here: a view left uncovered by a guide's shade, in
 * a shape, grown by padding.
 */
public class HighLight {

    public enum Shape {
        CIRCLE,
        RECTANGLE,
        OVAL,
        ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;
    private final HighlightOptions options;

    public HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }

    /**
     * The view's bounds, grown by padding, in the coordinates of target.
     */
    public RectF getRectF(View target) {
        int[] viewLoc = new int[2];
        int[] targetLoc = new int[2];
        view.getLocationInWindow(viewLoc);
        target.getLocationInWindow(targetLoc);
        float left = viewLoc[0] - targetLoc[0];
        float top = viewLoc[1] - targetLoc[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }
}
