/*
 * Lets RentSpaceMapPaySubscriber give CSDDialogwithBtn a confirm-button callback that keeps a
 * reference to the subscriber.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * Sends the confirm button of the rent-pay re-login dialog to RentSpaceMapPaySubscriber.goHomeToLogin.
 */
final class RentPayOkListener implements DialogOkListener {
    private final RentSpaceMapPaySubscriber subscriber;

    private RentPayOkListener(RentSpaceMapPaySubscriber subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * This is the only factory; the private constructor blocks direct construction, and the result
     * is typed as the interface.
     */
    public static DialogOkListener create(RentSpaceMapPaySubscriber subscriber) {
        return new RentPayOkListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        RentSpaceMapPaySubscriber.goHomeToLogin(subscriber);
    }
}
