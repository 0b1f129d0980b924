package com.baidu.mapapi.map;

/**
 * Stand-in for Baidu's OverlayOptions (no registry serves the Baidu map SDK), a small replacement
 * for building and running here: what a new overlay is made from.
 */
public abstract class OverlayOptions {

    abstract Overlay build(BaiduMap map);
}
