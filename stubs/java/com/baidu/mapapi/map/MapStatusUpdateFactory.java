package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu's MapStatusUpdateFactory (no registry serves the Baidu map SDK), a small
 * replacement for building and running here.
 */
public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
