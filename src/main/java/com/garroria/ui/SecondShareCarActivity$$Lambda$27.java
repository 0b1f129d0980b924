/*
 * DialogOkListener that captures three values: an activity, a CSDDialogwithBtn and a step string.
 * When OK is chosen, all three go to the static _lambda$checkSecondToServer$24 in that order.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class SecondShareCarActivity$$Lambda$27 implements DialogOkListener {
    private final SecondShareCarActivity activity;
    private final CSDDialogwithBtn dialog;
    /**
     * Fixed when the listener is built. A different step value therefore needs a new listener from
     * lambdaFactory$, not a change to this one.
     */
    private final String step;

    private SecondShareCarActivity$$Lambda$27(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn, String str) {
        this.activity = secondShareCarActivity;
        this.dialog = cSDDialogwithBtn;
        this.step = str;
    }

    /**
     * Returns a new instance per call. The string is stored exactly as given, and this class does
     * not check it for null or empty.
     */
    public static DialogOkListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn, String str) {
        return new SecondShareCarActivity$$Lambda$27(secondShareCarActivity, cSDDialogwithBtn, str);
    }

    @Override
    public void setOnOkListener() {
        SecondShareCarActivity._lambda$checkSecondToServer$24(this.activity, this.dialog, this.step);
    }
}
