/*
 * A DialogNoListener that keeps only the activity and calls
 * AddCarListActivity._lambda$setCarList$2 with it when the no callback fires. It is built through
 * lambdaFactory$.
 */
package com.garroria.ui;

import com.garroria.listener.DialogNoListener;

final class AddCarListActivity$$Lambda$3 implements DialogNoListener {
    private final AddCarListActivity activity;

    private AddCarListActivity$$Lambda$3(AddCarListActivity addCarListActivity) {
        this.activity = addCarListActivity;
    }

    public static DialogNoListener lambdaFactory$(AddCarListActivity activity) {
        return new AddCarListActivity$$Lambda$3(activity);
    }

    @Override
    public void setOnNoListener() {
        AddCarListActivity._lambda$setCarList$2(this.activity);
    }
}
