package com.baidu.mapapi.map.offline;

/**
 * Stand-in for Baidu's MKOLSearchRecord (no registry serves the Baidu map SDK), a small
 * replacement for building and running here: a city whose map can be kept offline.
 */
public class MKOLSearchRecord {

    public int cityID;
    public String cityName;
    public int cityType;
}
