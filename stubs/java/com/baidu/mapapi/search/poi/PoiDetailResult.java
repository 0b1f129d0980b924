package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for Baidu's PoiDetailResult (no registry serves the Baidu search SDK), a small
 * replacement for building and running here: the details of one place. The code only reads it
 * in its listener; no detail search is asked for.
 */
public class PoiDetailResult extends SearchResult {

    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
