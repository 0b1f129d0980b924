package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * Negative-choice handler bound to a SecondShareCarUploadSubscriber instance rather than to the
 * activity. It forwards to that class's static _lambda$onNext$0.
 */
final class SecondShareCarActivity$10$$Lambda$1 implements DialogNoListener {
    private final SecondShareCarUploadSubscriber arg$1;

    private SecondShareCarActivity$10$$Lambda$1(SecondShareCarUploadSubscriber secondShareCarActivity$10) {
        this.arg$1 = secondShareCarActivity$10;
    }

    public static DialogNoListener lambdaFactory$(SecondShareCarUploadSubscriber secondShareCarActivity$10) {
        return new SecondShareCarActivity$10$$Lambda$1(secondShareCarActivity$10);
    }

    @Override
    public void setOnNoListener() {
        SecondShareCarUploadSubscriber._lambda$onNext$0(this.arg$1);
    }
}
