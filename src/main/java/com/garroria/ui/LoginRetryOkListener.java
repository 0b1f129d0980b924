/*
 * Adapter that routes a dialog's ok action to LoginRetrySubscriber.goHomeWithLogin for the
 * subscriber passed to create, the only way to build one.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class LoginRetryOkListener implements DialogOkListener {

    private final LoginRetrySubscriber subscriber;

    private LoginRetryOkListener(LoginRetrySubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener create(LoginRetrySubscriber subscriber) {
        return new LoginRetryOkListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        LoginRetrySubscriber.goHomeWithLogin(subscriber);
    }
}
