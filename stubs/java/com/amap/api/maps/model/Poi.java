package com.amap.api.maps.model;

/**
 * Stand-in for AMap's map Poi (the served AMap jars carry Android-native code), a small
 * replacement for building and running here: a named point, as handed to navigation.
 */
public class Poi {

    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public LatLng getCoordinate() {
        return coordinate;
    }

    public String getPoiId() {
        return poiId;
    }
}
