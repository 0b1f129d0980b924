/*
 * A timer task whose each run switches to the UI thread, shows parkingTime[0] formatted by
 * getStringTime in bottomsheetTime, then adds one to it.
 */
package com.garroria.fragment;

import java.util.TimerTask;

class StopCarFragment$17 extends TimerTask {
    /**
     * A one-element array, so the caller's count advances in place.
     */
    final long[] parkingTime;
    final StopCarFragment fragment;

    StopCarFragment$17(final StopCarFragment fragment, final long[] parkingTime) {
        this.parkingTime = parkingTime;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mActivity.runOnUiThread(() -> {
            // shows the elapsed seconds, then counts one further
            long cnt = parkingTime[0];
            fragment.bottomsheetTime.setText(fragment.getStringTime((int) cnt));
            parkingTime[0] = cnt + 1L;
        });
    }
}
