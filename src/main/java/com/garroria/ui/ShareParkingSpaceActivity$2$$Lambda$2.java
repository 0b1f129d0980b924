/*
 * Connects the dialog's OK button to ShareParkingSpaceActivity$2._lambda$onNext$1, which, unlike
 * the No path, also adds a login extra and cancels push registration again.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class ShareParkingSpaceActivity$2$$Lambda$2 implements DialogOkListener {
    private final ShareParkingSpaceActivity$2 subscriber;

    private ShareParkingSpaceActivity$2$$Lambda$2(ShareParkingSpaceActivity$2 floorSubscriber) {
        this.subscriber = floorSubscriber;
    }

    public static DialogOkListener lambdaFactory$(ShareParkingSpaceActivity$2 floorSubscriber) {
        return new ShareParkingSpaceActivity$2$$Lambda$2(floorSubscriber);
    }

    @Override
    public void setOnOkListener() {
        ShareParkingSpaceActivity$2._lambda$onNext$1(this.subscriber);
    }
}
