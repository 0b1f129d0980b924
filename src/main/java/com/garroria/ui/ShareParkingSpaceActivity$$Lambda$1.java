/*
 * Adapts a BaseQuickAdapter item click into a static call on ShareParkingSpaceActivity, passing
 * the captured activity plus the adapter, clicked view and position unchanged.
 */
package com.garroria.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class ShareParkingSpaceActivity$$Lambda$1 implements BaseQuickAdapter.OnItemClickListener {
    private final ShareParkingSpaceActivity activity;

    private ShareParkingSpaceActivity$$Lambda$1(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        this.activity = shareParkingSpaceActivity;
    }

    public static BaseQuickAdapter.OnItemClickListener lambdaFactory$(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        return new ShareParkingSpaceActivity$$Lambda$1(shareParkingSpaceActivity);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Nothing is done here beyond forwarding; any handling of the clicked position lives in
        // _lambda$setChooseTimeAdapter$0.
        ShareParkingSpaceActivity._lambda$setChooseTimeAdapter$0(this.activity, baseQuickAdapter, view, position);
    }
}
