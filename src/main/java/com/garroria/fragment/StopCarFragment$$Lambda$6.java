/*
 * Handles AMap marker clicks by calling StopCarFragment._lambda$initOverLay$6 with the captured
 * fragment, the captured list and the clicked marker. The boolean result goes back to AMap
 * unchanged.
 */
package com.garroria.fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;

final class StopCarFragment$$Lambda$6 implements AMap.OnMarkerClickListener {
    private final StopCarFragment fragment;
    /**
     * Holds the list reference given to lambdaFactory$, so later changes to that list are seen by
     * subsequent clicks.
     */
    private final ArrayList offtenList;

    private StopCarFragment$$Lambda$6(StopCarFragment stopCarFragment, ArrayList arrayList) {
        this.fragment = stopCarFragment;
        this.offtenList = arrayList;
    }

    public static AMap.OnMarkerClickListener lambdaFactory$(StopCarFragment stopCarFragment, ArrayList arrayList) {
        return new StopCarFragment$$Lambda$6(stopCarFragment, arrayList);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return StopCarFragment._lambda$initOverLay$6(this.fragment, this.offtenList, marker);
    }
}
