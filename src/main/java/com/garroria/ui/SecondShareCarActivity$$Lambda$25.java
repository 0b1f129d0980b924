package com.garroria.ui;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

/**
 * OK handler that pairs the activity with one CSDDialogwithBtn instance. On confirmation both go
 * to _lambda$checkFist$22, so the handler only ever affects the dialog it was built with.
 */
final class SecondShareCarActivity$$Lambda$25 implements DialogOkListener {
    private final SecondShareCarActivity arg$1;
    private final CSDDialogwithBtn arg$2;

    private SecondShareCarActivity$$Lambda$25(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        this.arg$1 = secondShareCarActivity;
        this.arg$2 = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(SecondShareCarActivity secondShareCarActivity, CSDDialogwithBtn cSDDialogwithBtn) {
        return new SecondShareCarActivity$$Lambda$25(secondShareCarActivity, cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        SecondShareCarActivity._lambda$checkFist$22(this.arg$1, this.arg$2);
    }
}
