package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceBook;
import com.amap.api.services.core.SearchRunner;

/**
 * Stand-in for AMap's GeocodeSearch (the geocoding server can't be reached here), a small
 * replacement for building and running here: reverse geocoding answers from the place book
 * (stubs/places.tsv). The address is that of the nearest place; the building is the nearest
 * place's name when it lies within the query's radius, else empty.
 */
public class GeocodeSearch {

    /** Coordinates given in AMap's system. */
    public static final String AMAP = "autonavi";
    /** Coordinates given as GPS readings. */
    public static final String GPS = "gps";

    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Looks the point up now and answers on the main thread. */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException(AMapException.CODE_AMAP_INVALID_PARAMS, "invalid parameters");
        }
        LatLonPoint p = query.getPoint();
        PlaceBook.Place near = PlaceBook.nearest(p.getLatitude(), p.getLongitude());
        if (near == null) {
            return new RegeocodeAddress("", "", "", "", "", "", "");
        }
        double d = PlaceBook.distance(p.getLatitude(), p.getLongitude(), near.lat, near.lng);
        String building = d <= query.getRadius() ? near.name : "";
        return new RegeocodeAddress(near.fullAddress(), near.province, near.city, near.district,
                near.adcode, near.citycode, building);
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        SearchRunner.answer(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, getFromLocation(query)),
                            AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onRegeocodeSearched(null, e.getErrorCode());
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
