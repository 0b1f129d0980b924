/*
 * Same shape as the $11 click listener, but routes the captured CustomNewDialog and the clicked
 * view to StopCarFragment._lambda$showTopDialog$12, so the two listeners can be attached to
 * different views.
 */
package com.garroria.fragment;

import android.view.View;

import com.garroria.utils.view.dialog.CustomNewDialog;

final class StopCarFragment$$Lambda$12 implements View.OnClickListener {
    private final CustomNewDialog dialog;

    private StopCarFragment$$Lambda$12(CustomNewDialog customNewDialog) {
        this.dialog = customNewDialog;
    }

    public static View.OnClickListener lambdaFactory$(CustomNewDialog customNewDialog) {
        return new StopCarFragment$$Lambda$12(customNewDialog);
    }

    @Override
    public void onClick(View view) {
        StopCarFragment._lambda$showTopDialog$12(this.dialog, view);
    }
}
