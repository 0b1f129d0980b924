package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * Sends the confirm button of the rent-pay re-login dialog to RentPaySubscriber.goHomeToLogin.
 */
final class RentPayOkListener implements DialogOkListener {
    private final RentPaySubscriber subscriber;

    private RentPayOkListener(RentPaySubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener create(RentPaySubscriber subscriber) {
        return new RentPayOkListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        RentPaySubscriber.goHomeToLogin(subscriber);
    }
}
