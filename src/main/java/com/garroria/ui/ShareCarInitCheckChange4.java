/*
 * Forwards a RadioGroup selection change to ShareCarActivity._lambda$initListener$4, passing the
 * activity bound at creation, the group and the newly checked id.
 */
package com.garroria.ui;

import android.widget.RadioGroup;

final class ShareCarInitCheckChange4 implements RadioGroup.OnCheckedChangeListener {
    private final ShareCarActivity activity;

    private ShareCarInitCheckChange4(ShareCarActivity activity) {
        this.activity = activity;
    }

    public static RadioGroup.OnCheckedChangeListener create(ShareCarActivity activity) {
        return new ShareCarInitCheckChange4(activity);
    }

    /**
     * The checked id is passed as the group reports it; a cleared selection therefore arrives as
     * the group's no-selection value.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ShareCarActivity._lambda$initListener$4(activity, group, checkedId);
    }
}
