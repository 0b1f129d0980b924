package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * OK handler bound to a SecondShareCarUploadSubscriber instance, not to the activity. It calls that
 * class's static _lambda$onNext$1 with the captured instance.
 */
final class SecondShareCarActivity$10$$Lambda$2 implements DialogOkListener {
    private final SecondShareCarUploadSubscriber arg$1;

    private SecondShareCarActivity$10$$Lambda$2(SecondShareCarUploadSubscriber secondShareCarActivity$10) {
        this.arg$1 = secondShareCarActivity$10;
    }

    public static DialogOkListener lambdaFactory$(SecondShareCarUploadSubscriber secondShareCarActivity$10) {
        return new SecondShareCarActivity$10$$Lambda$2(secondShareCarActivity$10);
    }

    @Override
    public void setOnOkListener() {
        SecondShareCarUploadSubscriber._lambda$onNext$1(this.arg$1);
    }
}
