package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for Baidu's PoiIndoorResult (no registry serves the Baidu search SDK), a small
 * replacement for building and running here. The code only names it in its listener.
 */
public class PoiIndoorResult extends SearchResult {
}
