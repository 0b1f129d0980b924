/*
 * Connects the dialog's No button to ShareParkingSpaceActivity$2._lambda$onNext$0, keeping the
 * subscriber that built the dialog so the handler can reach its activity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class ShareParkingSpaceActivity$2$$Lambda$1 implements DialogNoListener {
    private final ShareParkingSpaceActivity$2 subscriber;

    private ShareParkingSpaceActivity$2$$Lambda$1(ShareParkingSpaceActivity$2 floorSubscriber) {
        this.subscriber = floorSubscriber;
    }

    public static DialogNoListener lambdaFactory$(ShareParkingSpaceActivity$2 floorSubscriber) {
        return new ShareParkingSpaceActivity$2$$Lambda$1(floorSubscriber);
    }

    @Override
    public void setOnNoListener() {
        ShareParkingSpaceActivity$2._lambda$onNext$0(this.subscriber);
    }
}
