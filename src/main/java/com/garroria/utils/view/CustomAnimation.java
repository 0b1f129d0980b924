package com.garroria.utils.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * One full turn of the view around its vertical centre line, drawn with a Camera so it looks like a
 * coin spinning in 3D. reverse turns it the other way.
 */
public class CustomAnimation extends Animation {
    private final boolean reverse;
    private final Camera camera = new Camera();
    private int centerX;
    private int centerY;

    public CustomAnimation(boolean reverse) {
        this.reverse = reverse;
        setDuration(500);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2;
        centerY = height / 2;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = 360f * interpolatedTime * (reverse ? -1 : 1);
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Rotate about the centre instead of the top left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
