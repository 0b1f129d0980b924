/*
 * Forwards an image-check event from WeekAdapter, with the item position unchanged, to
 * ShareCarActivity._lambda$setChooseTimeAdapter$16 along with the activity bound at creation.
 */
package com.garroria.ui;

import com.garroria.adapter.WeekAdapter;

final class ShareCarChooseTimeCheck16 implements WeekAdapter.onImageCheckListener {
    private final ShareCarActivity activity;

    private ShareCarChooseTimeCheck16(ShareCarActivity activity) {
        this.activity = activity;
    }

    public static WeekAdapter.onImageCheckListener create(ShareCarActivity activity) {
        return new ShareCarChooseTimeCheck16(activity);
    }

    /**
     * The position is passed through as given, with no range check.
     */
    @Override
    public void onImageCheckListener(int position) {
        ShareCarActivity._lambda$setChooseTimeAdapter$16(activity, position);
    }
}
