/*
 * Connects the dialog's OK button to ShareParkingSpaceActivity$3._lambda$onNext$1, which, unlike
 * the No path, also adds a login extra and cancels push registration again.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class ShareParkingSpaceActivity$3$$Lambda$2 implements DialogOkListener {
    private final ShareParkingSpaceActivity$3 subscriber;

    private ShareParkingSpaceActivity$3$$Lambda$2(ShareParkingSpaceActivity$3 carSubscriber) {
        this.subscriber = carSubscriber;
    }

    public static DialogOkListener lambdaFactory$(ShareParkingSpaceActivity$3 carSubscriber) {
        return new ShareParkingSpaceActivity$3$$Lambda$2(carSubscriber);
    }

    @Override
    public void setOnOkListener() {
        ShareParkingSpaceActivity$3._lambda$onNext$1(this.subscriber);
    }
}
