/*
 * Permission callback for ShareCarActivity: isOk starts taking a picture through
 * ChooseImageHelper, and isNo shows a message asking the user to enable camera and storage
 * permissions.
 */
package com.garroria.ui;

import com.garroria.utils.data.Loading;
import com.garroria.utils.image.ChooseImageHelper;
import com.garroria.utils.other.CheckPhone;

class ShareCarCameraPermissionListener implements CheckPhone.isOKListener {
    final ShareCarActivity activity;

    ShareCarCameraPermissionListener(ShareCarActivity activity) {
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
