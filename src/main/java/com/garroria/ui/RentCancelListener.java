/*
 * No-button callback for RentSubscriber's re-login dialog, built only through of(); when pressed
 * it runs RentSubscriber.logoutAndGoHome to clear login state and open HomeActivity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * 租赁
 * 取消
 */
final class RentCancelListener implements DialogNoListener {
    private final RentSubscriber subscriber;

    private RentCancelListener(RentSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener of(RentSubscriber subscriber) {
        return new RentCancelListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        RentSubscriber.logoutAndGoHome(subscriber);
    }
}
