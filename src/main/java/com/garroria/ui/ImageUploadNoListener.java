/*
 * Dialog "no" callback that keeps the ImageUploadSubscriber it was built with and, when
 * setOnNoListener fires, runs that subscriber's logoutToHome to clear the stored login and return
 * to HomeActivity.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class ImageUploadNoListener implements DialogNoListener {

    private final ImageUploadSubscriber subscriber;

    private ImageUploadNoListener(final ImageUploadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener create(final ImageUploadSubscriber subscriber) {
        return new ImageUploadNoListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        ImageUploadSubscriber.logoutToHome(subscriber);
    }
}
