/*
 * Dismiss listener for the CarDialog shown by StopCarFragment$10. It calls getLongUser on the
 * owner's fragment, so that request starts only after the dialog closes.
 */
package com.garroria.fragment;

import android.content.DialogInterface;

class StopCarFragment$10$1 implements DialogInterface.OnDismissListener {
    final StopCarFragment$10 owner;

    StopCarFragment$10$1(StopCarFragment$10 owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this.owner.fragment.getLongUser();
    }
}
