package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

/**
 * OK-button listener created in cancleAppoint. It holds the fragment and the dialog whose OK
 * button it serves, and passes both to the static handler.
 */
final class StopCarFragment$$Lambda$9 implements DialogOkListener {
    private final StopCarFragment arg$1;
    private final CSDDialogwithBtn arg$2;

    private StopCarFragment$$Lambda$9(StopCarFragment stopCarFragment, CSDDialogwithBtn cSDDialogwithBtn) {
        this.arg$1 = stopCarFragment;
        this.arg$2 = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment stopCarFragment, CSDDialogwithBtn cSDDialogwithBtn) {
        return new StopCarFragment$$Lambda$9(stopCarFragment, cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment._lambda$cancleAppoint$9(this.arg$1, this.arg$2);
    }
}
