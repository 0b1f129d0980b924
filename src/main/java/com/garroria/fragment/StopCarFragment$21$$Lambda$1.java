/*
 * Adapts a StopCarFragment$21 to DialogNoListener. lambdaFactory$ wraps the instance, and
 * setOnNoListener passes it to the static StopCarFragment$21._lambda$onNext$0.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogNoListener;

final class StopCarFragment$21$$Lambda$1 implements DialogNoListener {
    private final StopCarFragment$21 subscriber;

    private StopCarFragment$21$$Lambda$1(StopCarFragment$21 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(StopCarFragment$21 subscriber) {
        return new StopCarFragment$21$$Lambda$1(subscriber);
    }


    public void setOnNoListener() {
        StopCarFragment$21._lambda$onNext$0(this.subscriber);
    }
}
