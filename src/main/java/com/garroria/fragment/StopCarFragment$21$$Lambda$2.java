/*
 * Adapts a StopCarFragment$21 to DialogOkListener. lambdaFactory$ wraps the instance, and
 * setOnOkListener passes it to the static StopCarFragment$21._lambda$onNext$1.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;

final class StopCarFragment$21$$Lambda$2 implements DialogOkListener {
    private final StopCarFragment$21 subscriber;

    private StopCarFragment$21$$Lambda$2(StopCarFragment$21 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment$21 subscriber) {
        return new StopCarFragment$21$$Lambda$2(subscriber);
    }


    public void setOnOkListener() {
        StopCarFragment$21._lambda$onNext$1(this.subscriber);
    }
}
