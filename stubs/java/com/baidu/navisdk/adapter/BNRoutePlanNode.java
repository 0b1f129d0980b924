package com.baidu.navisdk.adapter;

import java.io.Serializable;

/**
 * Stand-in for Baidu Navi's BNRoutePlanNode (no registry serves the Baidu navigation SDK), a small
 * replacement for building and running here: a point of a route to plan.
 */
public class BNRoutePlanNode implements Serializable {

    private final double longitude;
    private final double latitude;
    private final String name;
    private final String description;
    private final CoordinateType coordinateType;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description, CoordinateType coordinateType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
        this.coordinateType = coordinateType;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public CoordinateType getCoordinateType() {
        return coordinateType;
    }

    public enum CoordinateType {
        WGS84, GCJ02, BD09_MC, BD09LL
    }
}
