package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.SearchRunner;

import java.util.ArrayList;

/**
 * Stand-in for AMap's DistrictSearch (the district server can't be reached here), a small
 * replacement for building and running here: finds the cities and districts of the place book
 * (stubs/places.tsv) whose name is the keyword, with or without its suffix ("杭州" finds 杭州市),
 * or whose adcode is the keyword.
 */
public class DistrictSearch {

    private final Context context;
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
        this.context = context;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public DistrictResult searchDistrict() {
        if (query == null || query.getKeywords() == null) {
            return new DistrictResult(query, new ArrayList<DistrictItem>(),
                    new AMapException(AMapException.CODE_AMAP_INVALID_PARAMS, "invalid parameters"));
        }
        String k = query.getKeywords().trim();
        ArrayList<DistrictItem> items = new ArrayList<>();
        for (PlaceBook.Place p : PlaceBook.all()) {
            if (!p.isArea()) {
                continue;
            }
            boolean hit = p.name.equals(k) || p.adcode.equals(k)
                    || (p.name.length() > 1 && p.name.substring(0, p.name.length() - 1).equals(k));
            if (hit) {
                items.add(new DistrictItem(p.name, p.adcode, p.citycode, "城市".equals(p.type) ? "city" : "district",
                        new LatLonPoint(p.lat, p.lng)));
            }
        }
        return new DistrictResult(query, items, new AMapException());
    }

    /** Searches and answers on the main thread. */
    public void searchDistrictAnsy() {
        SearchRunner.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistrictSearched(searchDistrict());
                }
            }
        });
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
