/*
 * Adapts a SecondShareCarActivity$2 to DialogOkListener: lambdaFactory$ wraps the instance, and
 * setOnOkListener passes it to the static SecondShareCarActivity$2._lambda$onNext$1.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

/**
 * 弹窗 选择确定 时交给订阅者处理
 */
final class SecondShareCarActivity$2$$Lambda$2 implements DialogOkListener {
    private final SecondShareCarActivity$2 subscriber;

    /**
     * The private constructor leaves lambdaFactory$ as the only way to build one.
     */
    private SecondShareCarActivity$2$$Lambda$2(SecondShareCarActivity$2 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogOkListener lambdaFactory$(SecondShareCarActivity$2 subscriber) {
        return new SecondShareCarActivity$2$$Lambda$2(subscriber);
    }

    @Override
    public void setOnOkListener() {
        SecondShareCarActivity$2._lambda$onNext$1(this.subscriber);
    }
}
