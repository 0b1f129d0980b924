/*
 * Adapts RentSpaceMapDetailsSubscriber's static re-login helper to the DialogOkListener interface
 * used for CSDDialogwithBtn's confirm button.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * Routes the re-login dialog's confirm button to RentSpaceMapDetailsSubscriber.goHomeToLogin. Instances
 * come only from create.
 */
final class SpaceDetailsOkListener implements DialogOkListener{
    private final RentSpaceMapDetailsSubscriber subscriber;

    private SpaceDetailsOkListener(RentSpaceMapDetailsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener create(RentSpaceMapDetailsSubscriber subscriber) {
        return new SpaceDetailsOkListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        // Pressing confirm returns to HomeActivity with the "login" extra, clears the stored login
        // data and cancels push registration.
        RentSpaceMapDetailsSubscriber.goHomeToLogin(subscriber);
    }
}
