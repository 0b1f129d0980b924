package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * Routes the re-login dialog's confirm button to SpaceDetailsSubscriber.goHomeToLogin. Instances
 * come only from create.
 */
final class SpaceDetailsOkListener implements DialogOkListener{
    private final SpaceDetailsSubscriber subscriber;

    private SpaceDetailsOkListener(SpaceDetailsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener create(SpaceDetailsSubscriber subscriber) {
        return new SpaceDetailsOkListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        SpaceDetailsSubscriber.goHomeToLogin(subscriber);
    }
}
