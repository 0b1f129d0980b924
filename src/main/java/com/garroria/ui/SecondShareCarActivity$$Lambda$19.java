/*
 * Click listener that forwards each onClick, with the clicked view and the stored activity, to the
 * static _lambda$getBottomDialog$17.
 */
package com.garroria.ui;

import android.view.View;

final class SecondShareCarActivity$$Lambda$19 implements View.OnClickListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$19(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * Makes a new listener per call. The constructor is private, so this factory is the only way
     * to build one.
     */
    public static View.OnClickListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$19(secondShareCarActivity);
    }

    @Override
    public void onClick(View view) {
        SecondShareCarActivity._lambda$getBottomDialog$17(this.activity, view);
    }
}
