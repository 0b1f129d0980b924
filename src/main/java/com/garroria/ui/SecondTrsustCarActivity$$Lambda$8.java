package com.garroria.ui;

import android.widget.RadioGroup;

/**
 * Radio-group callback bound to one activity.
 */
final class SecondTrsustCarActivity$$Lambda$8 implements RadioGroup.OnCheckedChangeListener {
    private final SecondTrsustCarActivity arg$1;

    private SecondTrsustCarActivity$$Lambda$8(SecondTrsustCarActivity secondTrsustCarActivity) {
        this.arg$1 = secondTrsustCarActivity;
    }

    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(SecondTrsustCarActivity secondTrsustCarActivity) {
        return new SecondTrsustCarActivity$$Lambda$8(secondTrsustCarActivity);
    }

    /**
     * i is the newly checked button's id, or -1 when the selection is cleared; it goes unchanged
     * to _lambda$initListener$6.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        SecondTrsustCarActivity._lambda$initListener$6(this.arg$1, radioGroup, i);
    }
}
