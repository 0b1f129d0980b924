package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu's MarkerOptions (no registry serves the Baidu map SDK), a small replacement
 * for building and running here: position, image and appearing animation of a new marker.
 */
public final class MarkerOptions extends OverlayOptions {

    private LatLng position;
    private BitmapDescriptor icon;
    private MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public MarkerAnimateType getAnimateType() {
        return animateType;
    }

    @Override
    Overlay build(BaiduMap map) {
        if (position == null) {
            throw new IllegalArgumentException("marker's position can not be null");
        }
        return new Marker(map, this);
    }

    public enum MarkerAnimateType {
        none, drop, grow, jump
    }
}
