package com.amap.api.services.route;

import java.util.List;

/**
 * Stand-in for AMap's DrivePath (the served AMap jars carry Android-native code), a small
 * replacement for building and running here: one route, its steps, length (m) and time (s).
 */
public class DrivePath {

    private final int strategy;
    private final float distance;
    private final long duration;
    private final List<DriveStep> steps;

    DrivePath(int strategy, float distance, long duration, List<DriveStep> steps) {
        this.strategy = strategy;
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public int getStrategy() {
        return strategy;
    }

    public float getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
