package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu's PoiInfo (no registry serves the Baidu search SDK), a small replacement for
 * building and running here: one place found.
 */
public class PoiInfo {

    public String uid;
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
