package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu's Overlay (no registry serves the Baidu map SDK), a small replacement for
 * building and running here: something drawn on the map until removed.
 */
public abstract class Overlay {

    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
