package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

/**
 * Captures the dialog, not the fragment, so the OK handler can act only on that dialog.
 */
final class SendStopCarFragment$$Lambda$8 implements DialogOkListener {
    private final CSDDialogwithBtn arg$1;

    private SendStopCarFragment$$Lambda$8(CSDDialogwithBtn cSDDialogwithBtn) {
        this.arg$1 = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(CSDDialogwithBtn cSDDialogwithBtn) {
        return new SendStopCarFragment$$Lambda$8(cSDDialogwithBtn);
    }

    public void setOnOkListener() {
        SendStopCarFragment._lambda$showDialog$8(this.arg$1);
    }
}
