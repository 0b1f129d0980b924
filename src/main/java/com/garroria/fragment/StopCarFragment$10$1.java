package com.garroria.fragment;

import android.content.DialogInterface;

/**
 * Defers getLongUser until the CarDialog is dismissed, however that dialog is closed.
 */
class StopCarFragment$10$1 implements DialogInterface.OnDismissListener {
    final StopCarFragment$10 owner;

    StopCarFragment$10$1(StopCarFragment$10 this$1) {
        this.owner = this$1;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.owner.fragment.getLongUser();
    }
}
