package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap's RegeocodeQuery (the served AMap jars carry Android-native code), a small
 * replacement for building and running here: a point, a radius in metres and the coordinate type.
 */
public class RegeocodeQuery {

    private LatLonPoint point;
    private float radius;
    private String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }

    public String getLatLonType() {
        return latLonType;
    }
}
