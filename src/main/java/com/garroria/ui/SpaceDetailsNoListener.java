package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * Routes the re-login dialog's cancel button to SpaceDetailsSubscriber.goHomeAndLogout. Instances
 * come only from create.
 */
final class SpaceDetailsNoListener implements DialogNoListener{
    private final SpaceDetailsSubscriber subscriber;

    private SpaceDetailsNoListener(SpaceDetailsSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener create(SpaceDetailsSubscriber subscriber) {
        return new SpaceDetailsNoListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        SpaceDetailsSubscriber.goHomeAndLogout(subscriber);
    }
}
