package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * Cancel button of the session-expired dialog. It logs out and returns home without opening login.
 */
final class ModifyCarNoListener implements DialogNoListener {

    private final ModifyCarSubscriber subscriber;

    private ModifyCarNoListener(final ModifyCarSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener create(final ModifyCarSubscriber subscriber) {
        return new ModifyCarNoListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        ModifyCarSubscriber.logoutToHome(subscriber);
    }
}
