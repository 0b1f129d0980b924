/*
 * Listener handed to CheckPhone: isOk starts ChooseImageHelper.takePicture on the owning
 * activity's mActivity, and isNo shows a fixed message through Loading instead.
 */
package com.garroria.ui;

import com.garroria.utils.data.Loading;
import com.garroria.utils.image.ChooseImageHelper;
import com.garroria.utils.other.CheckPhone;

class ShareParkingSpaceActivity$5 implements CheckPhone.isOKListener {
    final ShareParkingSpaceActivity shareActivity;

    ShareParkingSpaceActivity$5(ShareParkingSpaceActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void isOk() {
        ChooseImageHelper.takePicture(this.shareActivity.mActivity);
    }

    @Override
    public void isNo() {
        Loading.showMessage(this.shareActivity.mActivity, "请打开相机和存储权限");
    }
}
