/*
 * Makes a View.OnClickListener from a SecondTrsustCarActivity; every click invokes the activity's
 * static _lambda$getBottomDialog$2 with the activity and the clicked view.
 */
package com.garroria.ui;

import android.view.View;

final class SecondTrsustCarActivity$$Lambda$4 implements View.OnClickListener {
    private final SecondTrsustCarActivity activity;

    private SecondTrsustCarActivity$$Lambda$4(SecondTrsustCarActivity secondTrsustCarActivity) {
        this.activity = secondTrsustCarActivity;
    }

    /**
     * The private constructor leaves this factory as the only way to create the listener, one new
     * instance per call.
     */
    public static View.OnClickListener lambdaFactory$(SecondTrsustCarActivity secondTrsustCarActivity) {
        return new SecondTrsustCarActivity$$Lambda$4(secondTrsustCarActivity);
    }

    @Override
    public void onClick(View view) {
        SecondTrsustCarActivity._lambda$getBottomDialog$2(this.activity, view);
    }
}
