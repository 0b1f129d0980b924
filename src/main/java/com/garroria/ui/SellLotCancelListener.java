/*
 * No-button callback for SellLotSubscriber's re-login dialog, built only through of(); when
 * pressed it runs SellLotSubscriber.logoutAndGoHome, which clears login state and opens
 * HomeActivity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * 车位售卖
 * 取消
 */
final class SellLotCancelListener implements DialogNoListener {
    private final SellLotSubscriber subscriber;

    private SellLotCancelListener(SellLotSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener of(SellLotSubscriber subscriber) {
        return new SellLotCancelListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        SellLotSubscriber.logoutAndGoHome(subscriber);
    }
}
