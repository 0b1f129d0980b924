/*
 * Permission callback for SecondShareCarActivity: if CheckPhone reports success it starts taking a
 * picture with ChooseImageHelper, otherwise it shows a message asking for camera and storage
 * permissions.
 */
package com.garroria.ui;

import com.garroria.utils.data.Loading;
import com.garroria.utils.image.ChooseImageHelper;
import com.garroria.utils.other.CheckPhone;

class CameraPermissionCallback implements CheckPhone.isOKListener {
    final  SecondShareCarActivity outer;

    CameraPermissionCallback(SecondShareCarActivity outer) {
        this.outer=outer;
    }

    @Override
    public void isOk() {
        ChooseImageHelper.takePicture(outer.mActivity);
    }

    @Override
    public void isNo() {
        Loading.showMessage(outer.mActivity,"请打开相机和存储权限");
    }

}
