/*
 * Adapts a SecondTrsustCarActivity to RadioGroup.OnCheckedChangeListener, forwarding each
 * checked-state change to the activity's static _lambda$initListener$4.
 */
package com.garroria.ui;

import android.widget.RadioGroup;

final class SecondTrsustCarActivity$$Lambda$6 implements RadioGroup.OnCheckedChangeListener {
    private final SecondTrsustCarActivity activity;

    private SecondTrsustCarActivity$$Lambda$6(SecondTrsustCarActivity secondTrsustCarActivity) {
        this.activity = secondTrsustCarActivity;
    }

    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(SecondTrsustCarActivity secondTrsustCarActivity) {
        return new SecondTrsustCarActivity$$Lambda$6(secondTrsustCarActivity);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The group and checkedId pass through unchanged; Android reports -1 as checkedId when the
        // selection is cleared, and that value reaches the activity method too.
        SecondTrsustCarActivity._lambda$initListener$4(this.activity, radioGroup, checkedId);
    }
}
