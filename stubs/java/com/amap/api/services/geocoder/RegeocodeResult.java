package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap's RegeocodeResult (the served AMap jars carry Android-native code), a small
 * replacement for building and running here: the query and the address found for it.
 */
public class RegeocodeResult {

    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    public RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeQuery getRegeocodeQuery() {
        return query;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
