/*
 * Implements WeekAdapter.onImageCheckListener. It passes the reported position, along with the
 * activity captured at construction, to the static _lambda$setChooseTimeAdapter$16.
 */
package com.garroria.ui;

import com.garroria.adapter.WeekAdapter;

final class SecondShareCarActivity$$Lambda$18 implements WeekAdapter.onImageCheckListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$18(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * Returns a new listener each time. The private constructor means instances exist only through
     * this method.
     */
    public static WeekAdapter.onImageCheckListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$18(secondShareCarActivity);
    }

    @Override
    public void onImageCheckListener(int position) {
        SecondShareCarActivity._lambda$setChooseTimeAdapter$16(this.activity, position);
    }
}
