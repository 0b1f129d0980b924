/*
 * Checked-change listener for a RadioGroup. It hands each change, as the group and checkedId, plus
 * the stored activity, to the static _lambda$initListener$4.
 */
package com.garroria.ui;

import android.widget.RadioGroup;

final class SecondShareCarActivity$$Lambda$6 implements RadioGroup.OnCheckedChangeListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$6(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * Each call creates a separate listener. The activity it captures cannot change afterwards,
     * because the field is final.
     */
    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$6(secondShareCarActivity);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SecondShareCarActivity._lambda$initListener$4(this.activity, radioGroup, checkedId);
    }
}
