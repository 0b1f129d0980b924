/*
 * Ok-button callback for SellLotSubscriber's re-login dialog, built only through of(); when
 * pressed it runs SellLotSubscriber.logoutAndGoHomeWithLogin, which clears login state and opens
 * HomeActivity for login.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * 车位售卖
 * 重新登录
 */
final class SellLotReloginListener implements DialogOkListener {
    private final SellLotSubscriber subscriber;

    private SellLotReloginListener(SellLotSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener of(SellLotSubscriber subscriber) {
        return new SellLotReloginListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        SellLotSubscriber.logoutAndGoHomeWithLogin(subscriber);
    }
}
