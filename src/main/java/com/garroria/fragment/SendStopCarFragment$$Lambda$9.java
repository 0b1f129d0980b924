/*
 * A View.OnClickListener bound to one SendStopCarFragment. Each onClick forwards that fragment and
 * the clicked view to the fragment's static _lambda$null$2, and lambdaFactory$ makes a new
 * listener per call.
 */
package com.garroria.fragment;

import android.view.View;

final class SendStopCarFragment$$Lambda$9 implements View.OnClickListener {
    private final SendStopCarFragment fragment;

    private SendStopCarFragment$$Lambda$9(SendStopCarFragment sendStopCarFragment) {
        this.fragment = sendStopCarFragment;
    }

    public static View.OnClickListener lambdaFactory$(SendStopCarFragment sendStopCarFragment) {
        return new SendStopCarFragment$$Lambda$9(sendStopCarFragment);
    }

    public void onClick(View view) {
        SendStopCarFragment._lambda$null$2(this.fragment, view);
    }
}
