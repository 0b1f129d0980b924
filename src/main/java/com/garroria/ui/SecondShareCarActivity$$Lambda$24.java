package com.garroria.ui;

import com.garroria.listener.DialogNoListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

/**
 * DialogNoListener holding an activity and a CSDDialogwithBtn. When the negative choice is made,
 * it calls the static _lambda$checkFist$21 with both captured values.
 */
final class SecondShareCarActivity$$Lambda$24 implements DialogNoListener {
    private final SecondShareCarActivity activity;
    private final CSDDialogwithBtn dialog;

    private SecondShareCarActivity$$Lambda$24(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        this.activity = secondShareCarActivity;
        this.dialog = cSDDialogwithBtn;
    }

    /**
     * Builds a new listener per call. The constructor is private, so this is the only entry point,
     * and the pair it receives stays fixed.
     */
    public static DialogNoListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        return new SecondShareCarActivity$$Lambda$24(secondShareCarActivity, cSDDialogwithBtn);
    }

    @Override
    public void setOnNoListener() {
        SecondShareCarActivity._lambda$checkFist$21(this.activity, this.dialog);
    }
}
