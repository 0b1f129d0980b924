package com.amap.api.services.district;

/**
 * Stand-in for AMap's DistrictSearchQuery (the served AMap jars carry Android-native code), a
 * small replacement for building and running here: the keyword (a name or adcode) and whether
 * boundaries are wanted (the stand-in has none).
 */
public class DistrictSearchQuery {

    private String keywords;
    private boolean showBoundary;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public boolean isShowBoundary() {
        return showBoundary;
    }

    public void setShowBoundary(boolean showBoundary) {
        this.showBoundary = showBoundary;
    }
}
