/*
 * Forwards RadioGroup check changes to ShareParkingSpaceActivity._lambda$initListener$7, passing
 * the captured activity, the group and the newly checked id.
 */
package com.garroria.ui;

import android.widget.RadioGroup;

final class ShareParkingSpaceActivity$$Lambda$8 implements RadioGroup.OnCheckedChangeListener {
    private final ShareParkingSpaceActivity activity;

    private ShareParkingSpaceActivity$$Lambda$8(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        this.activity = shareParkingSpaceActivity;
    }

    public static RadioGroup.OnCheckedChangeListener lambdaFactory$(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        return new ShareParkingSpaceActivity$$Lambda$8(shareParkingSpaceActivity);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // checkedId comes straight from RadioGroup, which reports -1 when the selection is
        // cleared; it is passed through without checking.
        ShareParkingSpaceActivity._lambda$initListener$7(this.activity, radioGroup, checkedId);
    }
}
