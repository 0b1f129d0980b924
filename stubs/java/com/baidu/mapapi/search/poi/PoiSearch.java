package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PlaceBook;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Baidu's PoiSearch (the Baidu search server can't be reached here), a small
 * replacement for building and running here: a nearby search answers from the place book
 * (stubs/places.tsv) with the places whose name, type or address holds the keyword within the
 * radius, nearest first, one page at a time (pages from 0). No place nearby but some elsewhere
 * gives AMBIGUOUS_KEYWORD with those cities; none at all gives RESULT_NOT_FOUND. Results reach
 * the listener on the main thread once the code has returned.
 */
public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Starts the search; false when the option lacks a centre or the search was destroyed. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final PoiResult result = search(option);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    static PoiResult search(PoiNearbySearchOption option) {
        final LatLng c = option.location;
        List<PlaceBook.Place> near = new ArrayList<>();
        Map<String, Integer> elsewhere = new LinkedHashMap<>();
        for (PlaceBook.Place p : PlaceBook.all()) {
            if (p.isArea() || !PlaceBook.matches(p, option.keyword)) {
                continue;
            }
            if (PlaceBook.distance(c.latitude, c.longitude, p.lat, p.lng) <= option.radius) {
                near.add(p);
            } else {
                Integer n = elsewhere.get(p.city);
                elsewhere.put(p.city, n == null ? 1 : n + 1);
            }
        }
        if (near.isEmpty()) {
            if (elsewhere.isEmpty()) {
                return new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null, 0, 0, 0);
            }
            List<CityInfo> cities = new ArrayList<>();
            for (Map.Entry<String, Integer> e : elsewhere.entrySet()) {
                CityInfo info = new CityInfo();
                info.city = e.getKey();
                info.num = e.getValue();
                cities.add(info);
            }
            return new PoiResult(SearchResult.ERRORNO.AMBIGUOUS_KEYWORD, null, cities, 0, 0, 0);
        }
        Collections.sort(near, new Comparator<PlaceBook.Place>() {
            @Override
            public int compare(PlaceBook.Place a, PlaceBook.Place b) {
                return Double.compare(PlaceBook.distance(c.latitude, c.longitude, a.lat, a.lng),
                        PlaceBook.distance(c.latitude, c.longitude, b.lat, b.lng));
            }
        });
        int size = Math.max(1, option.pageCapacity);
        int page = Math.max(0, option.pageNum);
        List<PoiInfo> pois = new ArrayList<>();
        for (int i = page * size; i < near.size() && i < (page + 1) * size; i++) {
            PlaceBook.Place p = near.get(i);
            PoiInfo info = new PoiInfo();
            info.uid = p.id;
            info.name = p.name;
            info.address = p.address;
            info.city = p.city;
            info.location = new LatLng(p.lat, p.lng);
            pois.add(info);
        }
        int pages = (near.size() + size - 1) / size;
        if (pois.isEmpty()) {
            return new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null, near.size(), page, pages);
        }
        return new PoiResult(SearchResult.ERRORNO.NO_ERROR, pois, null, near.size(), page, pages);
    }
}
