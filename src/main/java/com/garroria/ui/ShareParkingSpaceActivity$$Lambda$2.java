/*
 * Bridges WeekAdapter's onImageCheckListener to
 * ShareParkingSpaceActivity._lambda$setChooseTimeAdapter$1, handing over the captured activity and
 * the checked position.
 */
package com.garroria.ui;

import com.garroria.adapter.WeekAdapter;

final class ShareParkingSpaceActivity$$Lambda$2 implements WeekAdapter.onImageCheckListener {
    private final ShareParkingSpaceActivity activity;

    private ShareParkingSpaceActivity$$Lambda$2(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        this.activity = shareParkingSpaceActivity;
    }

    public static WeekAdapter.onImageCheckListener lambdaFactory$(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        return new ShareParkingSpaceActivity$$Lambda$2(shareParkingSpaceActivity);
    }

    @Override
    public void onImageCheckListener(int position) {
        // Only the position travels with the call; no adapter or view reference is passed to the
        // handler.
        ShareParkingSpaceActivity._lambda$setChooseTimeAdapter$1(this.activity, position);
    }
}
