/*
 * Connects the dialog's No button to ShareParkingSpaceActivity$3._lambda$onNext$0, keeping the
 * subscriber that built the dialog so the handler can reach its activity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class ShareParkingSpaceActivity$3$$Lambda$1 implements DialogNoListener {
    private final ShareParkingSpaceActivity$3 subscriber;

    private ShareParkingSpaceActivity$3$$Lambda$1(ShareParkingSpaceActivity$3 carSubscriber) {
        this.subscriber = carSubscriber;
    }

    public static DialogNoListener lambdaFactory$(ShareParkingSpaceActivity$3 carSubscriber) {
        return new ShareParkingSpaceActivity$3$$Lambda$1(carSubscriber);
    }

    @Override
    public void setOnNoListener() {
        ShareParkingSpaceActivity$3._lambda$onNext$0(this.subscriber);
    }
}
