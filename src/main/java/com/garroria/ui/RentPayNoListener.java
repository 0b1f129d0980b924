/*
 * Lets the rent-pay subscriber hand a cancel-button callback to CSDDialogwithBtn without the
 * dialog knowing the subscriber type.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * Sends the cancel button of the rent-pay re-login dialog to RentSpaceMapPaySubscriber.goHomeAndLogout.
 */
final class RentPayNoListener implements DialogNoListener{
    private final RentSpaceMapPaySubscriber subscriber;

    private RentPayNoListener(RentSpaceMapPaySubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * The constructor is private, so create is the only way to get an instance.
     */
    public static DialogNoListener create(RentSpaceMapPaySubscriber subscriber) {
        return new RentPayNoListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        RentSpaceMapPaySubscriber.goHomeAndLogout(subscriber);
    }
}
