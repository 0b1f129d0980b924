/*
 * Turns a click into a call to StopCarFragment._lambda$showTopDialog$11, passing the captured
 * CustomNewDialog and the clicked view. Each lambdaFactory$ call builds a new listener bound to
 * one dialog.
 */
package com.garroria.fragment;

import android.view.View;

import com.garroria.utils.view.dialog.CustomNewDialog;

final class StopCarFragment$$Lambda$11 implements View.OnClickListener {
    private final CustomNewDialog dialog;

    private StopCarFragment$$Lambda$11(CustomNewDialog customNewDialog) {
        this.dialog = customNewDialog;
    }

    public static View.OnClickListener lambdaFactory$(CustomNewDialog customNewDialog) {
        return new StopCarFragment$$Lambda$11(customNewDialog);
    }

    @Override
    public void onClick(View view) {
        StopCarFragment._lambda$showTopDialog$11(this.dialog, view);
    }
}
