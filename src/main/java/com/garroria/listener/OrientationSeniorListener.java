/*
 * Turns accelerometer and magnetic field readings into a compass direction and hands it to one
 * callback. start registers this object for both sensors at UI rate, and onSensorChanged keeps the
 * latest three values of each. Once both kinds have arrived, it builds a rotation matrix and
 * reports the azimuth. stop unregisters the object. The callback is set through
 * setmOnOrientationListener; while it is null, nothing is reported.
 */
package com.garroria.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方向传感器监听: reports the direction the phone points to (degrees from north, 0–360), from the
 * accelerometer and the magnetic field, while started.
 */
public class OrientationSeniorListener implements SensorEventListener {

    public interface OnOrientationListener {
        void onOrientationChanged(float x);
    }

    private final SensorManager mSensorManager;
    private OnOrientationListener mOnOrientationListener;
    private final float[] mGravity = new float[3];
    private final float[] mGeomagnetic = new float[3];
    /**
     * Set on the first event of each kind and never cleared, so after stop and start the first new
     * event is combined with the other sensor's last stored values.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;
    /** The last direction reported; a change of less than one degree is not reported. */
    private float lastX;

    public OrientationSeniorListener(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setmOnOrientationListener(OnOrientationListener onOrientationListener) {
        mOnOrientationListener = onOrientationListener;
    }

    public void start() {
        // The sensor service can be missing, and then start and stop do nothing.
        if (mSensorManager == null) {
            return;
        }
        Sensor accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (accelerometer != null) {
            mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
        if (magnetic != null) {
            mSensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, mGravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, mGeomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        if (!hasGravity || !hasGeomagnetic) {
            return;
        }
        float[] rotation = new float[9];
        if (!SensorManager.getRotationMatrix(rotation, null, mGravity, mGeomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // The azimuth comes in radians from -π to π. Adding 360 to the degrees and taking modulo
        // 360 maps -90 to 270 and 45 to 405 % 360 = 45, giving a range of 0 up to 360.
        float x = (float) ((Math.toDegrees(orientation[0]) + 360) % 360);
        // lastX starts at 0, and the difference is not taken around the circle, so 359.5 after 0.3
        // counts as 359.2 and is reported. lastX changes only when a report is made.
        if (Math.abs(x - lastX) >= 1.0f && mOnOrientationListener != null) {
            lastX = x;
            mOnOrientationListener.onOrientationChanged(x);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // The direction does not depend on the reported accuracy.
    }
}
