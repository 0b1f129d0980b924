/*
 * Ok-button callback for PkLotSubscriber's re-login dialog, built only through of(); when pressed
 * it runs PkLotSubscriber.logoutAndGoHomeWithLogin, which clears login state and opens
 * HomeActivity for login.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * 停车场
 * 重新登录
 */
final class PkLotReloginListener implements DialogOkListener {
    private final PkLotSubscriber subscriber;

    private PkLotReloginListener(PkLotSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener of(PkLotSubscriber subscriber) {
        return new PkLotReloginListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        PkLotSubscriber.logoutAndGoHomeWithLogin(subscriber);
    }
}
