/*
 * Forwards each onTextChangeListener callback to ShareParkingSpaceActivity._lambda$initListener$9,
 * supplying the activity held since construction as the first argument.
 */
package com.garroria.ui;

import com.garroria.listener.onTextChangeListener;

final class ShareParkingSpaceActivity$$Lambda$10 implements onTextChangeListener {
    /**
     * Bound once through lambdaFactory$, the only way to build this listener because the
     * constructor is private.
     */
    private final ShareParkingSpaceActivity activity;

    private ShareParkingSpaceActivity$$Lambda$10(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        this.activity = shareParkingSpaceActivity;
    }

    public static onTextChangeListener lambdaFactory$(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        return new ShareParkingSpaceActivity$$Lambda$10(shareParkingSpaceActivity);
    }

    @Override
    public void onTextchange(String str, int start, int before, int count) {
        ShareParkingSpaceActivity._lambda$initListener$9(this.activity, str, start, before, count);
    }
}
