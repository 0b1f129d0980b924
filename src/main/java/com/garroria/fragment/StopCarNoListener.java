package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

/**
 * Cancel button of the code-10005 dialog shown by StopCarSubscriber. It delegates to backToHome.
 */
final class StopCarNoListener implements DialogNoListener {
    private final StopCarSubscriber subscriber;

    private StopCarNoListener(StopCarSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener create(StopCarSubscriber subscriber) {
        return new StopCarNoListener(subscriber);
    }

    @Override
    public void setOnNoListener() {
        StopCarSubscriber.backToHome(subscriber);
    }
}
