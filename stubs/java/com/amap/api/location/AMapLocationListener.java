package com.amap.api.location;

/**
 * Stand-in for AMap's AMapLocationListener (the served AMap jars carry Android-native code), a
 * small replacement for building and running here: receives each fix of the location client.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
