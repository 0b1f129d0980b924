/*
 * RadioGroup.OnCheckedChangeListener that, on each change, passes the group and the new checkedId,
 * along with the captured activity, to the static _lambda$initListener$3.
 */
package com.garroria.ui;

import android.widget.RadioGroup;

final class SecondShareCarActivity$$Lambda$5 implements RadioGroup.OnCheckedChangeListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$5(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * Builds a new listener per call. The private constructor leaves this as the only entry point.
     */
    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$5(secondShareCarActivity);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SecondShareCarActivity._lambda$initListener$3(this.activity, radioGroup, checkedId);
    }
}
