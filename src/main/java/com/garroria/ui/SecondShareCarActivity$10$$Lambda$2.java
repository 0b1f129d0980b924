package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * OK handler bound to a SecondShareCarUploadSubscriber instance, not to the activity. It calls that
 * class's static _lambda$onNext$1 with the captured instance.
 */
final class SecondShareCarActivity$10$$Lambda$2 implements DialogOkListener {
    private final SecondShareCarUploadSubscriber subscriber;

    private SecondShareCarActivity$10$$Lambda$2(SecondShareCarUploadSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(SecondShareCarUploadSubscriber subscriber) {
        return new SecondShareCarActivity$10$$Lambda$2(subscriber);
    }

    @Override
    public void setOnOkListener() {
        SecondShareCarUploadSubscriber._lambda$onNext$1(this.subscriber);
    }
}
