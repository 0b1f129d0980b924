package com.amap.api.maps.model;

/**
 * Stand-in for AMap's LatLng (the served AMap jars carry Android-native code), a small replacement
 * for building and running here: a point in degrees; latitude is held to [-90, 90] and longitude
 * brought into [-180, 180).
 */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        if (longitude >= -180.0 && longitude < 180.0) {
            this.longitude = longitude;
        } else {
            this.longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng l = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(l.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(l.longitude);
    }

    @Override
    public int hashCode() {
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
