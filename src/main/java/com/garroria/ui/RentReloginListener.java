/*
 * Ok-button callback for RentSubscriber's re-login dialog, built only through of(); when pressed
 * it runs RentSubscriber.logoutAndGoHomeWithLogin to clear login state and open HomeActivity for
 * login.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * 租赁
 * 重新登录
 */
final class RentReloginListener implements DialogOkListener {
    private final RentSubscriber subscriber;

    private RentReloginListener(RentSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener of(RentSubscriber subscriber) {
        return new RentReloginListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        RentSubscriber.logoutAndGoHomeWithLogin(subscriber);
    }
}
