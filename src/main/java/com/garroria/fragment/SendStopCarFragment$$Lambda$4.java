/*
 * A Runnable that, when run, calls the fragment's static _lambda$getHeaderView$4 with the fragment
 * it was built with. The constructor is private, so lambdaFactory$ is the only way to create one.
 */
package com.garroria.fragment;

final class SendStopCarFragment$$Lambda$4 implements Runnable {
    private final SendStopCarFragment fragment;

    private SendStopCarFragment$$Lambda$4(SendStopCarFragment sendStopCarFragment) {
        this.fragment = sendStopCarFragment;
    }

    public static Runnable lambdaFactory$(SendStopCarFragment sendStopCarFragment) {
        return new SendStopCarFragment$$Lambda$4(sendStopCarFragment);
    }

    public void run() {
        SendStopCarFragment._lambda$getHeaderView$4(this.fragment);
    }
}
