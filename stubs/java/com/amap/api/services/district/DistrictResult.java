package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

/**
 * Stand-in for AMap's DistrictResult (the served AMap jars carry Android-native code), a small
 * replacement for building and running here: the districts found and the result code.
 */
public class DistrictResult {

    private final DistrictSearchQuery query;
    private final ArrayList<DistrictItem> district;
    private final AMapException exception;

    DistrictResult(DistrictSearchQuery query, ArrayList<DistrictItem> district, AMapException exception) {
        this.query = query;
        this.district = district;
        this.exception = exception;
    }

    public DistrictSearchQuery getQuery() {
        return query;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    public AMapException getAMapException() {
        return exception;
    }
}
