package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PlaceBook;

/**
 * Stand-in for AMap's AMapUtils (the served AMap jars carry Android-native code), a small
 * replacement for building and running here: the distance between two points.
 */
public final class AMapUtils {

    private AMapUtils() {
    }

    /** Great-circle distance in metres. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        return (float) PlaceBook.distance(a.latitude, a.longitude, b.latitude, b.longitude);
    }
}
