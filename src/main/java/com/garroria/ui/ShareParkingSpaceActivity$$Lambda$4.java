/*
 * Turns a View click into a call to ShareParkingSpaceActivity._lambda$getBottomDialog$3 with the
 * captured activity and the clicked view.
 */
package com.garroria.ui;

import android.view.View;

final class ShareParkingSpaceActivity$$Lambda$4 implements View.OnClickListener {
    private final ShareParkingSpaceActivity activity;

    private ShareParkingSpaceActivity$$Lambda$4(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        this.activity = shareParkingSpaceActivity;
    }

    public static View.OnClickListener lambdaFactory$(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        return new ShareParkingSpaceActivity$$Lambda$4(shareParkingSpaceActivity);
    }

    @Override
    public void onClick(View view) {
        // The listeners $$Lambda$4, $$Lambda$5 and $$Lambda$6 differ only in which
        // _lambda$getBottomDialog handler they call.
        ShareParkingSpaceActivity._lambda$getBottomDialog$3(this.activity, view);
    }
}
