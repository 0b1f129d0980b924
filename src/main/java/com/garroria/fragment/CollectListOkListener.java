/*
 * Confirm-button callback for the same re-login dialog; pressing it delegates to
 * CollectListSubscriber.loginAgain, which clears the stored login and reopens HomeActivity with a
 * login extra.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

final class CollectListOkListener implements com.garroria.listener.DialogOkListener {
    private final CollectListSubscriber subscriber;

    private CollectListOkListener(CollectListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener create(CollectListSubscriber subscriber) {
        return new CollectListOkListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        CollectListSubscriber.loginAgain(subscriber);
    }
}
