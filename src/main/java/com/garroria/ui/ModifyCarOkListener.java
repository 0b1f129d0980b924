package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * Relogin button of the session-expired dialog. It logs out and asks HomeActivity to open login.
 */
final class ModifyCarOkListener implements DialogOkListener {

    private final ModifyCarSubscriber subscriber;

    private ModifyCarOkListener(final ModifyCarSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener create(final ModifyCarSubscriber subscriber) {
        return new ModifyCarOkListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        ModifyCarSubscriber.logoutToLogin(subscriber);
    }
}
