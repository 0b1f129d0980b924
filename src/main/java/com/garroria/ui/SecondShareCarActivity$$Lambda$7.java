/*
 * RadioGroup listener bound to one activity. Every onCheckedChanged call goes to the static
 * _lambda$initListener$5 with the group and checkedId unchanged.
 */
package com.garroria.ui;

import android.widget.RadioGroup;

final class SecondShareCarActivity$$Lambda$7 implements RadioGroup.OnCheckedChangeListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$7(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * This is the only way to get an instance, since the constructor is private, and each call
     * returns a new one.
     */
    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$7(secondShareCarActivity);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SecondShareCarActivity._lambda$initListener$5(this.activity, radioGroup, checkedId);
    }
}
