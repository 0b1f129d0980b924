package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu's PoiNearbySearchOption (no registry serves the Baidu search SDK), a small
 * replacement for building and running here: keyword, centre, radius (m) and paging (pages
 * numbered from 0).
 */
public class PoiNearbySearchOption {

    String keyword;
    LatLng location;
    int radius = 1000;
    int pageNum;
    int pageCapacity = 10;

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public PoiNearbySearchOption pageCapacity(int pageCapacity) {
        this.pageCapacity = pageCapacity;
        return this;
    }
}
