/*
 * Adapts the dialog's OK callback so that it calls AddCarListActivity._lambda$setCarList$0. At
 * creation it captures the activity, a Bundle, a JSONObject and the CSDDialogwithBtn, and it
 * passes all four unchanged when the callback fires. Instances come only from lambdaFactory$,
 * because the constructor is private.
 */
package com.garroria.ui;

import android.os.Bundle;

import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import org.json.JSONObject;

final class AddCarListActivity$$Lambda$1 implements DialogOkListener {
    private final AddCarListActivity activity;
    private final Bundle bundle;
    private final JSONObject jsonObject;
    private final CSDDialogwithBtn dialog;

    private AddCarListActivity$$Lambda$1(AddCarListActivity addCarListActivity, Bundle bundle, JSONObject jsonObject, CSDDialogwithBtn dialog) {
        this.activity = addCarListActivity;
        this.bundle = bundle;
        this.jsonObject = jsonObject;
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(AddCarListActivity activity, Bundle bundle, JSONObject jsonObject, CSDDialogwithBtn dialog) {
        return new AddCarListActivity$$Lambda$1(activity, bundle, jsonObject, dialog);
    }

    @Override
    public void setOnOkListener() {
        // The arguments keep the order the factory received them in.
        AddCarListActivity._lambda$setCarList$0(this.activity, this.bundle, this.jsonObject, this.dialog);
    }
}
