/*
 * Click listener that forwards the captured fragment and the clicked view to
 * StopCarFragment._lambda$null$3. Each lambdaFactory$ call builds a new listener for the given
 * fragment.
 */
package com.garroria.fragment;

import android.view.View;

final class StopCarFragment$$Lambda$15 implements View.OnClickListener {
    private final StopCarFragment fragment;

    private StopCarFragment$$Lambda$15(StopCarFragment stopCarFragment) {
        this.fragment = stopCarFragment;
    }

    public static View.OnClickListener lambdaFactory$(StopCarFragment stopCarFragment) {
        return new StopCarFragment$$Lambda$15(stopCarFragment);
    }

    @Override
    public void onClick(View view) {
        StopCarFragment._lambda$null$3(this.fragment, view);
    }
}
