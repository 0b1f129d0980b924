package com.welvevia.inpark.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * One turn of the view about its vertical centre line, drawn in 3D with a Camera (the pull
 * header's spinning image). clockwise chooses the direction.
 */
public class CustomAnimation extends Animation {

    private static final long DURATION = 500;

    private final boolean clockwise;
    private final Camera camera = new Camera();
    private float centerX;
    private float centerY;

    public CustomAnimation(boolean clockwise) {
        this.clockwise = clockwise;
        setDuration(DURATION);
        setInterpolator(new LinearInterpolator());
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = 360f * interpolatedTime * (clockwise ? 1 : -1);
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
