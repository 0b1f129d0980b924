/*
 * Adapts RentSpaceMapDetailsSubscriber's static logout helper to the DialogNoListener interface
 * that CSDDialogwithBtn takes for its cancel button.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * Routes the re-login dialog's cancel button to RentSpaceMapDetailsSubscriber.goHomeAndLogout. Instances
 * come only from create.
 */
final class SpaceDetailsNoListener implements DialogNoListener{
    private final RentSpaceMapDetailsSubscriber subscriber;

    private SpaceDetailsNoListener(RentSpaceMapDetailsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener create(RentSpaceMapDetailsSubscriber subscriber) {
        return new SpaceDetailsNoListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        // Pressing cancel returns to HomeActivity and clears the stored login without adding the
        // "login" extra.
        RentSpaceMapDetailsSubscriber.goHomeAndLogout(subscriber);
    }
}
