/*
 * Routes item clicks from a BaseQuickAdapter to the activity's static handler
 * _lambda$setRecyclerViewData$2, so the list adapter can report taps through a listener bound to
 * one activity.
 */
package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SecondShareParkingSpaceActivity$$Lambda$4 implements BaseQuickAdapter.OnItemClickListener {
    private final SecondShareParkingSpaceActivity activity;

    private SecondShareParkingSpaceActivity$$Lambda$4(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.activity = secondShareParkingSpaceActivity;
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        return new SecondShareParkingSpaceActivity$$Lambda$4(secondShareParkingSpaceActivity);
    }

    /**
     * Adapter, clicked view and position are forwarded as given; position is the index the adapter
     * reports, and the handler gets the activity held since construction as its first argument.
     */
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SecondShareParkingSpaceActivity._lambda$setRecyclerViewData$2(this.activity, baseQuickAdapter, view, position);
    }
}
