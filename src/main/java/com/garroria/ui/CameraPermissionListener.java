/*
 * Callbacks for a CheckPhone permission check made by SecondShareParkingSpaceActivity: on success
 * it hands the owner's activity to ChooseImageHelper.takePicture, on refusal it shows a text
 * message through Loading.
 */
package com.garroria.ui;

import com.garroria.utils.data.Loading;
import com.garroria.utils.image.ChooseImageHelper;
import com.garroria.utils.other.CheckPhone;

class CameraPermissionListener implements CheckPhone.isOKListener {

    final SecondShareParkingSpaceActivity owner;

    CameraPermissionListener(SecondShareParkingSpaceActivity owner) {
        this.owner = owner;
    }

    /*允许权限*/
    @Override
    public void isOk() {
        ChooseImageHelper.takePicture(owner.mActivity);
    }

    /*拒绝权限*/
    @Override
    public void isNo() {

        Loading.showMessage(owner.mActivity, "请打开相机和存储权限");
    }
}
