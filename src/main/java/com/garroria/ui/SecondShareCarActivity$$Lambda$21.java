/*
 * Click listener that, on every onClick, calls the static _lambda$getBottomDialog$19 with the
 * stored activity and the clicked view.
 */
package com.garroria.ui;

import android.view.View;

final class SecondShareCarActivity$$Lambda$21 implements View.OnClickListener {
    private final SecondShareCarActivity activity;

    private SecondShareCarActivity$$Lambda$21(SecondShareCarActivity secondShareCarActivity) {
        this.activity = secondShareCarActivity;
    }

    /**
     * Builds a new listener each time. The activity it captures stays fixed because the field is
     * final.
     */
    public static View.OnClickListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity) {
        return new SecondShareCarActivity$$Lambda$21(secondShareCarActivity);
    }

    @Override
    public void onClick(View view) {
        SecondShareCarActivity._lambda$getBottomDialog$19(this.activity, view);
    }
}
