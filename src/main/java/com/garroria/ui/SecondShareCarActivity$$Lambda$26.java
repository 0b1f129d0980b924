/*
 * DialogNoListener built with an activity and a CSDDialogwithBtn. On the negative choice it passes
 * them to the static _lambda$checkFist$23 and does no work of its own.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondShareCarActivity$$Lambda$26 implements DialogNoListener {
    private final SecondShareCarActivity activity;
    private final CSDDialogwithBtn dialog;

    private SecondShareCarActivity$$Lambda$26(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        this.activity = secondShareCarActivity;
        this.dialog = cSDDialogwithBtn;
    }

    /**
     * This is the only way to create the listener, because the constructor is private. Each call
     * binds a new instance to the given pair.
     */
    public static DialogNoListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        return new SecondShareCarActivity$$Lambda$26(secondShareCarActivity, cSDDialogwithBtn);
    }

    @Override
    public void setOnNoListener() {
        SecondShareCarActivity._lambda$checkFist$23(this.activity, this.dialog);
    }
}
