package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * Sends the cancel button of the rent-pay re-login dialog to RentPaySubscriber.goHomeAndLogout.
 */
final class RentPayNoListener implements DialogNoListener{
    private final RentPaySubscriber subscriber;

    private RentPayNoListener(RentPaySubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener create(RentPaySubscriber subscriber) {
        return new RentPayNoListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        RentPaySubscriber.goHomeAndLogout(subscriber);
    }
}
