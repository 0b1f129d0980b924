/*
 * DialogOkListener bound to one CSDDialogwithBtn. On OK it passes that dialog to
 * StopCarFragment._lambda$showUnPayDialog$1; the fragment is not captured, only the dialog.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class StopCarFragment$$Lambda$2 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private StopCarFragment$$Lambda$2(CSDDialogwithBtn cSDDialogwithBtn) {
        this.dialog = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn cSDDialogwithBtn) {
        return new StopCarFragment$$Lambda$2(cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment._lambda$showUnPayDialog$1(this.dialog);
    }
}
