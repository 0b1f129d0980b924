package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu's Marker (no registry serves the Baidu map SDK), a small replacement for
 * building and running here: a marker kept and drawn by the map.
 */
public final class Marker extends Overlay {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final MarkerOptions.MarkerAnimateType animateType;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.animateType = options.getAnimateType();
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public MarkerOptions.MarkerAnimateType getAnimateType() {
        return animateType;
    }
}
