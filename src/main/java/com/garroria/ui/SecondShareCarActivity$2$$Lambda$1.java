/*
 * Adapts a SecondShareCarActivity$2 to DialogNoListener: lambdaFactory$ wraps the instance, and
 * setOnNoListener passes it to the static SecondShareCarActivity$2._lambda$onNext$0.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

/**
 * 弹窗 选择取消 时交给订阅者处理
 */
final class SecondShareCarActivity$2$$Lambda$1 implements DialogNoListener {
    private final SecondShareCarActivity$2 subscriber;

    /**
     * The private constructor leaves lambdaFactory$ as the only way to build one.
     */
    private SecondShareCarActivity$2$$Lambda$1(SecondShareCarActivity$2 subscriber) {
        this.subscriber = subscriber;
    }

    public static DialogNoListener lambdaFactory$(SecondShareCarActivity$2 subscriber) {
        return new SecondShareCarActivity$2$$Lambda$1(subscriber);
    }

    @Override
    public void setOnNoListener() {
        SecondShareCarActivity$2._lambda$onNext$0(this.subscriber);
    }
}
