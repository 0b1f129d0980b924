package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item click listener set up in setRecyclerViewData. It passes the adapter, the clicked view and
 * the BaseQuickAdapter position unchanged to _lambda$setRecyclerViewData$2 on the captured
 * activity.
 */
final /* synthetic */ class SecondShareParkingSpaceActivity$$Lambda$4 implements BaseQuickAdapter.OnItemClickListener {
    private final SecondShareParkingSpaceActivity arg$1;

    private SecondShareParkingSpaceActivity$$Lambda$4(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.arg$1 = secondShareParkingSpaceActivity;
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        return new SecondShareParkingSpaceActivity$$Lambda$4(secondShareParkingSpaceActivity);
    }

    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SecondShareParkingSpaceActivity._lambda$setRecyclerViewData$2(this.arg$1, baseQuickAdapter, view, i);
    }
}
