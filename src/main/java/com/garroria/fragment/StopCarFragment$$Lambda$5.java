/*
 * InfoWindowAdapter.InfoWindowListener bound to a fragment. When appoionOnclick fires for an info
 * window, the fragment, the clicked Marker and its NearListBean are passed together to
 * StopCarFragment._lambda$initOverLay$5.
 */
package com.garroria.fragment;

import com.amap.api.maps.model.Marker;
import com.garroria.adapter.InfoWindowAdapter;
import com.garroria.bean.HomeBean;

final class StopCarFragment$$Lambda$5 implements InfoWindowAdapter.InfoWindowListener {
    private final StopCarFragment fragment;

    private StopCarFragment$$Lambda$5(StopCarFragment stopCarFragment) {
        this.fragment = stopCarFragment;
    }

    public static InfoWindowAdapter.InfoWindowListener lambdaFactory$(StopCarFragment stopCarFragment) {
        return new StopCarFragment$$Lambda$5(stopCarFragment);
    }

    @Override
    public void appoionOnclick(Marker marker, HomeBean.DataBean.NearListBean nearListBean) {
        StopCarFragment._lambda$initOverLay$5(this.fragment, marker, nearListBean);
    }
}
