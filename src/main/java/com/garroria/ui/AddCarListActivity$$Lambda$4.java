/*
 * A DialogOkListener that keeps only the activity and calls
 * AddCarListActivity._lambda$setCarList$3 with it when the OK callback fires. It is built through
 * lambdaFactory$.
 */
package com.garroria.ui;

import com.garroria.listener.DialogOkListener;

final class AddCarListActivity$$Lambda$4 implements DialogOkListener {
    private final AddCarListActivity activity;

    private AddCarListActivity$$Lambda$4(AddCarListActivity addCarListActivity) {
        this.activity = addCarListActivity;
    }

    public static DialogOkListener lambdaFactory$(AddCarListActivity activity) {
        return new AddCarListActivity$$Lambda$4(activity);
    }

    @Override
    public void setOnOkListener() {
        AddCarListActivity._lambda$setCarList$3(this.activity);
    }
}
