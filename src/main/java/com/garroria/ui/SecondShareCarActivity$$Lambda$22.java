/*
 * DialogOkListener that, when OK is chosen, dismisses the CSDDialogwithBtn it captured. Unlike the
 * other listeners here, it holds no activity reference.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondShareCarActivity$$Lambda$22 implements DialogOkListener {
    private final CSDDialogwithBtn dialog;

    private SecondShareCarActivity$$Lambda$22(CSDDialogwithBtn cSDDialogwithBtn) {
        this.dialog = cSDDialogwithBtn;
    }

    /**
     * Binds the listener to one dialog. Each call returns a new instance, and the constructor is
     * private.
     */
    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn cSDDialogwithBtn) {
        return new SecondShareCarActivity$$Lambda$22(cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        this.dialog.dismiss();
    }
}
