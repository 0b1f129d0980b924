/*
 * Wraps one CSDDialogwithBtn as a DialogOkListener. When its OK action fires, setOnOkListener
 * hands that same dialog to StopCarFragment._lambda$showDialog$10; only the dialog is kept, not
 * the fragment.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class StopCarFragment$$Lambda$10 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private StopCarFragment$$Lambda$10(CSDDialogwithBtn cSDDialogwithBtn) {
        this.dialog = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn cSDDialogwithBtn) {
        return new StopCarFragment$$Lambda$10(cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment._lambda$showDialog$10(this.dialog);
    }
}
