/*
 * Carries one car-number entry, the activity and its dialog into the dialog's OK callback, which
 * hands all three to AddCarListActivity._lambda$deleteCarNumber$4. Because the constructor is
 * private, lambdaFactory$ is the only way to create it.
 */
package com.garroria.ui;

import com.garroria.bean.CarCardInfo;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

final class AddCarListActivity$$Lambda$5 implements DialogOkListener {
    private final AddCarListActivity activity;
    /**
     * The entry is fixed when the listener is built, so each entry shown in a dialog needs its own
     * listener instance.
     */
    private final CarCardInfo.DataBean.CarNoListBean carNoListBean;
    private final CSDDialogwithBtn dialog;

    private AddCarListActivity$$Lambda$5(AddCarListActivity addCarListActivity, CarCardInfo.DataBean.CarNoListBean carNoListBean, CSDDialogwithBtn dialog) {
        this.activity = addCarListActivity;
        this.carNoListBean = carNoListBean;
        this.dialog = dialog;
    }

    public static DialogOkListener lambdaFactory$(AddCarListActivity activity, CarCardInfo.DataBean.CarNoListBean carNoListBean, CSDDialogwithBtn dialog) {
        return new AddCarListActivity$$Lambda$5(activity, carNoListBean, dialog);
    }

    @Override
    public void setOnOkListener() {
        AddCarListActivity._lambda$deleteCarNumber$4(this.activity, this.carNoListBean, this.dialog);
    }
}
