/*
 * DialogNoListener holding an activity and a CSDDialogwithBtn. On the negative choice it calls the
 * static _lambda$checkSecondToServer$25 with both. Unlike the OK listener for the same method
 * name, it carries no step string.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondShareCarActivity$$Lambda$28 implements DialogNoListener {
    private final SecondShareCarActivity activity;
    private final CSDDialogwithBtn dialog;

    private SecondShareCarActivity$$Lambda$28(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        this.activity = secondShareCarActivity;
        this.dialog = cSDDialogwithBtn;
    }

    /**
     * The constructor is private, so this is the only entry point, and each call creates a
     * separate listener bound to the given pair.
     */
    public static DialogNoListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        return new SecondShareCarActivity$$Lambda$28(secondShareCarActivity, cSDDialogwithBtn);
    }

    @Override
    public void setOnNoListener() {
        SecondShareCarActivity._lambda$checkSecondToServer$25(this.activity, this.dialog);
    }
}
