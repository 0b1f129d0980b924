/*
 * Dialog "ok" callback that keeps the ImageUploadSubscriber it was built with and, when
 * setOnOkListener fires, runs logoutToLogin to clear the login, cancel push registration and open
 * HomeActivity with a login extra.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class ImageUploadOkListener implements DialogOkListener {

    private final ImageUploadSubscriber subscriber;

    private ImageUploadOkListener(final ImageUploadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener create(final ImageUploadSubscriber subscriber) {
        return new ImageUploadOkListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        ImageUploadSubscriber.logoutToLogin(subscriber);
    }
}
