/*
 * DialogOkListener that keeps both a fragment and a CSDDialogwithBtn. On OK both are handed to
 * StopCarFragment._lambda$stopOrder$7, so the handler can act on the fragment and on the dialog.
 */
package com.garroria.fragment;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class StopCarFragment$$Lambda$7 implements DialogOkListener {
    private final StopCarFragment fragment;
    /**
     * Set once by lambdaFactory$ together with the fragment.
     */
    private final CSDDialogwithBtn dialog;

    private StopCarFragment$$Lambda$7(StopCarFragment stopCarFragment, CSDDialogwithBtn cSDDialogwithBtn) {
        this.fragment = stopCarFragment;
        this.dialog = cSDDialogwithBtn;
    }

    public static DialogOkListener lambdaFactory$(StopCarFragment stopCarFragment, CSDDialogwithBtn cSDDialogwithBtn) {
        return new StopCarFragment$$Lambda$7(stopCarFragment, cSDDialogwithBtn);
    }

    @Override
    public void setOnOkListener() {
        StopCarFragment._lambda$stopOrder$7(this.fragment, this.dialog);
    }
}
