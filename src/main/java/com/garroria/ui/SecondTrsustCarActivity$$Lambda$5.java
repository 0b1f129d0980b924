/*
 * Wraps a SecondTrsustCarActivity as a View.OnClickListener that forwards every click to the
 * static _lambda$getBottomDialog$3, activity first, then the view.
 */
package com.garroria.ui;

import android.view.View;

final class SecondTrsustCarActivity$$Lambda$5 implements View.OnClickListener {
    /**
     * Captured once at creation; each click acts on this same activity.
     */
    private final SecondTrsustCarActivity activity;

    private SecondTrsustCarActivity$$Lambda$5(SecondTrsustCarActivity secondTrsustCarActivity) {
        this.activity = secondTrsustCarActivity;
    }

    public static View.OnClickListener lambdaFactory$(SecondTrsustCarActivity secondTrsustCarActivity) {
        return new SecondTrsustCarActivity$$Lambda$5(secondTrsustCarActivity);
    }

    @Override
    public void onClick(View view) {
        SecondTrsustCarActivity._lambda$getBottomDialog$3(this.activity, view);
    }
}
