package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * Negative-choice handler bound to a SecondShareCarUploadSubscriber instance rather than to the
 * activity. It forwards to that class's static _lambda$onNext$0.
 */
final class SecondShareCarActivity$10$$Lambda$1 implements DialogNoListener {
    private final SecondShareCarUploadSubscriber subscriber;

    private SecondShareCarActivity$10$$Lambda$1(SecondShareCarUploadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(SecondShareCarUploadSubscriber subscriber) {
        return new SecondShareCarActivity$10$$Lambda$1(subscriber);
    }

    @Override
    public void setOnNoListener() {
        SecondShareCarUploadSubscriber._lambda$onNext$0(this.subscriber);
    }
}
