/*
 * Cancel-button callback for the re-login dialog built in CollectListSubscriber.onNext; pressing
 * it delegates to CollectListSubscriber.backToHome, which clears the stored login and returns to
 * HomeActivity.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

final class CollectListNoListener implements com.garroria.listener.DialogNoListener {
    private final CollectListSubscriber subscriber;

    private CollectListNoListener(CollectListSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener create(CollectListSubscriber subscriber) {
        return new CollectListNoListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        CollectListSubscriber.backToHome(subscriber);
    }
}
