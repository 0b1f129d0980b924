package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap's DistrictItem (the served AMap jars carry Android-native code), a small
 * replacement for building and running here: one city or district with its codes and centre.
 */
public class DistrictItem {

    private final String name;
    private final String adcode;
    private final String citycode;
    private final String level;
    private final LatLonPoint center;

    DistrictItem(String name, String adcode, String citycode, String level, LatLonPoint center) {
        this.name = name;
        this.adcode = adcode;
        this.citycode = citycode;
        this.level = level;
        this.center = center;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getLevel() {
        return level;
    }

    public LatLonPoint getCenter() {
        return center;
    }
}
