/*
 * No-button callback for PkLotSubscriber's re-login dialog, built only through of(); when pressed
 * it runs PkLotSubscriber.logoutAndGoHome, which clears login state and opens HomeActivity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * 停车场
 * 取消
 */
final class PkLotCancelListener implements DialogNoListener {
    private final PkLotSubscriber subscriber;

    private PkLotCancelListener(PkLotSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener of(PkLotSubscriber subscriber) {
        return new PkLotCancelListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        PkLotSubscriber.logoutAndGoHome(subscriber);
    }
}
