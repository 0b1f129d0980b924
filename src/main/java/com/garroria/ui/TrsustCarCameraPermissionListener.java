/*
 * Permission callback for SecondTrsustCarActivity: once granted, it opens the camera through
 * ChooseImageHelper.takePicture, and if refused, it shows a message asking for camera and storage
 * permission.
 */
package com.garroria.ui;

import com.garroria.utils.data.Loading;
import com.garroria.utils.image.ChooseImageHelper;
import com.garroria.utils.other.CheckPhone;

class TrsustCarCameraPermissionListener implements CheckPhone.isOKListener {

    final SecondTrsustCarActivity activity;

    TrsustCarCameraPermissionListener(final SecondTrsustCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void isOk() {
        ChooseImageHelper.takePicture(activity.mActivity);
    }

    @Override
    public void isNo() {
        Loading.showMessage(activity.mActivity, "请打开相机和存储权限");
    }
}
