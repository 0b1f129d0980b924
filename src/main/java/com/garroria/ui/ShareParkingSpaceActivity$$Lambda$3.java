/*
 * Routes BaseQuickAdapter item clicks to ShareParkingSpaceActivity._lambda$setRecyclerViewData$2,
 * with the captured activity put before the adapter, view and position.
 */
package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ShareParkingSpaceActivity$$Lambda$3 implements BaseQuickAdapter.OnItemClickListener {
    private final ShareParkingSpaceActivity activity;

    private ShareParkingSpaceActivity$$Lambda$3(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        this.activity = shareParkingSpaceActivity;
    }

    /**
     * Same shape as ShareParkingSpaceActivity$$Lambda$1, which calls
     * _lambda$setChooseTimeAdapter$0 instead; using the wrong factory sends clicks to the other
     * handler.
     */
    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        return new ShareParkingSpaceActivity$$Lambda$3(shareParkingSpaceActivity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ShareParkingSpaceActivity._lambda$setRecyclerViewData$2(this.activity, baseQuickAdapter, view, position);
    }
}
