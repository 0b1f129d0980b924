package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for Baidu's MapStatus (no registry serves the Baidu map SDK), a small replacement for
 * building and running here: where the map looks (centre point and zoom level).
 */
public final class MapStatus {

    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MapStatus)) {
            return false;
        }
        MapStatus s = (MapStatus) o;
        return target.equals(s.target) && zoom == s.zoom;
    }

    @Override
    public int hashCode() {
        return target.hashCode() * 31 + Float.floatToIntBits(zoom);
    }

    public static final class Builder {

        private LatLng target;
        private Float zoom;

        public Builder() {
        }

        public Builder(MapStatus from) {
            target = from.target;
            zoom = from.zoom;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom != null ? zoom : -1f);
        }
    }
}
