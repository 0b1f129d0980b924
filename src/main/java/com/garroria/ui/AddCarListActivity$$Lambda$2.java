/*
 * Adapts the dialog's no callback so that it runs AddCarListActivity._lambda$setCarList$1 with the
 * activity and the dialog captured at creation. The private constructor leaves lambdaFactory$ as
 * the only way to build one.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class AddCarListActivity$$Lambda$2 implements DialogNoListener {
    private final AddCarListActivity activity;
    private final CSDDialogwithBtn dialog;

    private AddCarListActivity$$Lambda$2(AddCarListActivity addCarListActivity, CSDDialogwithBtn dialog) {
        this.activity = addCarListActivity;
        this.dialog = dialog;
    }

    public static DialogNoListener lambdaFactory$(AddCarListActivity activity, CSDDialogwithBtn dialog) {
        return new AddCarListActivity$$Lambda$2(activity, dialog);
    }

    @Override
    public void setOnNoListener() {
        AddCarListActivity._lambda$setCarList$1(this.activity, this.dialog);
    }
}
