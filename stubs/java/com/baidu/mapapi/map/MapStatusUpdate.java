package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu's MapStatusUpdate (no registry serves the Baidu map SDK), a small replacement
 * for building and running here: a change of map status; a missing target or zoom keeps the map's.
 */
public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
