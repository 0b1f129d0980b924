package com.garroria.ui;

import com.garroria.adapter.WeekAdapter;

/**
 * Receives the int reported by WeekAdapter's image-check callback and passes it, unchanged, to
 * _lambda$setChooseTimeAdapter$16 together with the captured activity.
 */
final class SecondShareCarActivity$$Lambda$18 implements WeekAdapter.onImageCheckListener {
    private final SecondShareCarActivity arg$1;

    private SecondShareCarActivity$$Lambda$18(SecondShareCarActivity secondShareCarActivity) {
        this.arg$1 = secondShareCarActivity;
    }

    public static WeekAdapter.onImageCheckListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$18(secondShareCarActivity);
    }

    @Override
    public void onImageCheckListener(int i) {
        SecondShareCarActivity._lambda$setChooseTimeAdapter$16(this.arg$1, i);
    }
}
