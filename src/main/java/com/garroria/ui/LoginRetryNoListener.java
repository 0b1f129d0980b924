/*
 * Adapter that lets a dialog's no action call back into LoginRetrySubscriber; create hides the
 * private constructor and returns it as a DialogNoListener.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class LoginRetryNoListener implements DialogNoListener {

    private final LoginRetrySubscriber subscriber;

    private LoginRetryNoListener(LoginRetrySubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener create(LoginRetrySubscriber subscriber){
        return new LoginRetryNoListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        LoginRetrySubscriber.goHomeAfterLogout(subscriber);
    }
}
