package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

/**
 * "重新登录" button of the code-10005 dialog shown by StopCarSubscriber. It delegates to
 * loginAgain.
 */
final class StopCarOkListener implements DialogOkListener {
    private final StopCarSubscriber subscriber;

    private StopCarOkListener(StopCarSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener create(StopCarSubscriber subscriber) {
        return new StopCarOkListener(subscriber);
    }

    @Override
    public void setOnOkListener() {
        StopCarSubscriber.loginAgain(subscriber);
    }
}
