package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Item click listener for the time choice list. It passes the adapter, the clicked view and the
 * BaseQuickAdapter position unchanged to _lambda$setChooseTimeAdapter$0 on the captured activity.
 */
final /* synthetic */ class SecondShareParkingSpaceActivity$$Lambda$2 implements BaseQuickAdapter.OnItemClickListener {
    private final SecondShareParkingSpaceActivity arg$1;

    private SecondShareParkingSpaceActivity$$Lambda$2(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.arg$1 = secondShareParkingSpaceActivity;
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        return new SecondShareParkingSpaceActivity$$Lambda$2(secondShareParkingSpaceActivity);
    }

    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SecondShareParkingSpaceActivity._lambda$setChooseTimeAdapter$0(this.arg$1, baseQuickAdapter, view, i);
    }
}
