/*
 * DialogOkListener that keeps both a fragment and a CSDDialogwithBtn. On OK both are passed to
 * StopCarFragment._lambda$cancleAppoint$9, so the handler has the fragment state and the dialog.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class StopCarFragment$$Lambda$9 implements DialogOkListener {
    private final StopCarFragment fragment;
    /**
     * Set once by lambdaFactory$ together with the fragment.
     */
    private final CSDDialogwithBtn dialog;

    private StopCarFragment$$Lambda$9(StopCarFragment stopCarFragment, CSDDialogwithBtn cSDDialogwithBtn) {
        this.fragment = stopCarFragment;
        this.dialog = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment stopCarFragment, CSDDialogwithBtn cSDDialogwithBtn) {
        return new StopCarFragment$$Lambda$9(stopCarFragment, cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment._lambda$cancleAppoint$9(this.fragment, this.dialog);
    }
}
