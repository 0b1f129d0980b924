package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for Baidu's PoiResult (no registry serves the Baidu search SDK), a small replacement
 * for building and running here: one page of places, or the cities to ask in when the keyword
 * has no result nearby but has some elsewhere.
 */
public class PoiResult extends SearchResult {

    private List<PoiInfo> allPoi;
    private List<CityInfo> suggestCityList;
    private int totalPoiNum;
    private int currentPageNum;
    private int totalPageNum;

    PoiResult(ERRORNO error, List<PoiInfo> allPoi, List<CityInfo> suggestCityList, int totalPoiNum,
              int currentPageNum, int totalPageNum) {
        this.error = error;
        this.allPoi = allPoi;
        this.suggestCityList = suggestCityList;
        this.totalPoiNum = totalPoiNum;
        this.currentPageNum = currentPageNum;
        this.totalPageNum = totalPageNum;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    public List<CityInfo> getSuggestCityList() {
        return suggestCityList;
    }

    public int getTotalPoiNum() {
        return totalPoiNum;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }
}
