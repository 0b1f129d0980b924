package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SearchRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for AMap's PoiSearch (the POI server can't be reached here), a small replacement for
 * building and running here: answers from the place book (stubs/places.tsv). A place matches when
 * its name, type or address holds the keyword, its type is one of the query's types ("a|b"), it is
 * in the query's city, and it lies within the bound's radius; with a bound the results are sorted
 * by distance. Pages are numbered from 1.
 */
public class PoiSearch {

    /**
     * The context is only stored and never read in this stub, so no API key or network setup is
     * checked, whereas the AMap SDK sends each search to AMap's server.
     */
    private final Context context;
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    /** Searches now. */
    public PoiResult searchPOI() throws AMapException {
        if (query == null) {
            throw new AMapException(AMapException.CODE_AMAP_INVALID_PARAMS, "invalid parameters");
        }
        final LatLonPoint centre = bound != null ? bound.getCenter() : null;
        List<PlaceBook.Place> found = new ArrayList<>();
        for (PlaceBook.Place p : PlaceBook.all()) {
            if (p.isArea() || !PlaceBook.matches(p, query.getQueryString()) || !typeMatches(p, query.getCategory())
                    || !PlaceBook.inCity(p, query.getCity())) {
                continue;
            }
            if (centre != null && PlaceBook.distance(centre.getLatitude(), centre.getLongitude(), p.lat, p.lng) > bound.getRange()) {
                continue;
            }
            found.add(p);
        }
        if (centre != null && bound.isDistanceSort()) {
            Collections.sort(found, new Comparator<PlaceBook.Place>() {
                @Override
                public int compare(PlaceBook.Place a, PlaceBook.Place b) {
                    return Double.compare(PlaceBook.distance(centre.getLatitude(), centre.getLongitude(), a.lat, a.lng),
                            PlaceBook.distance(centre.getLatitude(), centre.getLongitude(), b.lat, b.lng));
                }
            });
        }
        int size = query.getPageSize() > 0 ? query.getPageSize() : 20;
        int page = Math.max(1, query.getPageNum());
        ArrayList<PoiItem> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < found.size() && i < page * size; i++) {
            PlaceBook.Place p = found.get(i);
            PoiItem item = new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.name, p.address);
            item.setTypeDes(p.type);
            item.setCityName(p.city);
            item.setAdName(p.district);
            if (centre != null) {
                item.setDistance((int) Math.round(PlaceBook.distance(centre.getLatitude(), centre.getLongitude(), p.lat, p.lng)));
            }
            items.add(item);
        }
        int pageCount = (found.size() + size - 1) / size;
        return new PoiResult(query, bound, items, pageCount);
    }

    public void searchPOIAsyn() {
        final Query asked = query;
        SearchRunner.answer(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                Query current = query;
                query = asked;
                try {
                    listener.onPoiSearched(searchPOI(), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onPoiSearched(null, e.getErrorCode());
                } finally {
                    query = current;
                }
            }
        });
    }

    private static boolean typeMatches(PlaceBook.Place p, String category) {
        if (category == null || category.trim().isEmpty()) {
            return true;
        }
        for (String t : category.split("\\|")) {
            if (!t.trim().isEmpty() && p.type.contains(t.trim())) {
                return true;
            }
        }
        return false;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search for: keyword, types ("a|b") and city, with paging. */
    public static class Query {

        private final String queryString;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return pageNum == q.pageNum && pageSize == q.pageSize && same(queryString, q.queryString)
                    && same(category, q.category) && same(city, q.city);
        }

        @Override
        public int hashCode() {
            return (String.valueOf(queryString) + category + city).hashCode() * 31 + pageNum * 7 + pageSize;
        }

        private static boolean same(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }

    /** A circle around a centre, in metres. */
    public static class SearchBound {

        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }
}
