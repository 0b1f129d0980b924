package com.welvevia.inpark.common.other;

/**
 * The old screens' countdown: the same as com.garroria's (onTick every countDownInterval with the
 * time left, then onFinish; cancel() works from inside onTick too).
 */
public abstract class MyCountDownTimer extends com.garroria.utils.data.MyCountDownTimer {

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
