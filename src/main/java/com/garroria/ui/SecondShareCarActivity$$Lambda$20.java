/*
 * Click listener tied to one activity. It sends each onClick and its view on to the static
 * _lambda$getBottomDialog$18.
 */
package com.garroria.ui;

import android.view.View;

final class SecondShareCarActivity$$Lambda$20 implements View.OnClickListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$20(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * Each call returns a separate listener instance. The private constructor leaves this factory
     * as the only way in.
     */
    public static View.OnClickListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$20(secondShareCarActivity);
    }

    @Override
    public void onClick(View view) {
        SecondShareCarActivity._lambda$getBottomDialog$18(this.activity, view);
    }
}
