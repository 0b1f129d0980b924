package com.baidu.mapapi.search.core;

/**
 * Stand-in for Baidu's CityInfo (no registry serves the Baidu search SDK), a small replacement
 * for building and running here: a city where an ambiguous keyword has results, and how many.
 */
public class CityInfo {

    public String city;
    public int num;
}
