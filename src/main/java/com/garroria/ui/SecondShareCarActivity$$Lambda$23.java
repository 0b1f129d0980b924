package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

/**
 * DialogOkListener holding both an activity and a CSDDialogwithBtn. When OK is chosen, it passes
 * the pair to the activity's static _lambda$checkFist$20, which gets the same dialog that was
 * captured here.
 */
final class SecondShareCarActivity$$Lambda$23 implements DialogOkListener {
    private final SecondShareCarActivity activity;
    private final CSDDialogwithBtn dialog;

    private SecondShareCarActivity$$Lambda$23(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        this.activity = secondShareCarActivity;
        this.dialog = cSDDialogwithBtn;
    }

    /**
     * Both references are set once at construction and never change. To bind a different dialog,
     * call this factory again for a new listener.
     */
    public static DialogOkListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        return new SecondShareCarActivity$$Lambda$23(secondShareCarActivity, cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        SecondShareCarActivity._lambda$checkFist$20(this.activity, this.dialog);
    }
}
