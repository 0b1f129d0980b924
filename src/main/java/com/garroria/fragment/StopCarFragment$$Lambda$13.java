/*
 * DialogOkListener bound to one CSDDialogwithBtn. When OK fires, that dialog is passed to
 * StopCarFragment._lambda$showOccDialog$13; the listener holds no fragment reference of its own.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class StopCarFragment$$Lambda$13 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private StopCarFragment$$Lambda$13(CSDDialogwithBtn cSDDialogwithBtn) {
        this.dialog = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn cSDDialogwithBtn) {
        return new StopCarFragment$$Lambda$13(cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment._lambda$showOccDialog$13(this.dialog);
    }
}
