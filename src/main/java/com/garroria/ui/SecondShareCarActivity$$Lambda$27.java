package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

/**
 * OK handler that carries a String captured at construction, along with the activity and the
 * dialog. The string goes as-is to _lambda$checkSecondToServer$24, so its value is fixed when the
 * handler is built, not when OK is pressed.
 */
final class SecondShareCarActivity$$Lambda$27 implements DialogOkListener {
    private final SecondShareCarActivity arg$1;
    private final CSDDialogwithBtn arg$2;
    private final String arg$3;

    private SecondShareCarActivity$$Lambda$27(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn, String str) {
        this.arg$1 = secondShareCarActivity;
        this.arg$2 = cSDDialogwithBtn;
        this.arg$3 = str;
    }

    public static DialogOkListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn, String str) {
        return new SecondShareCarActivity$$Lambda$27(secondShareCarActivity, cSDDialogwithBtn, str);
    }

    @Override
    public void setOnOkListener() {
        SecondShareCarActivity._lambda$checkSecondToServer$24(this.arg$1, this.arg$2, this.arg$3);
    }
}
