package com.baidu.mapapi.search.poi;

/**
 * Stand-in for Baidu's OnGetPoiSearchResultListener (no registry serves the Baidu search SDK), a
 * small replacement for building and running here.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
