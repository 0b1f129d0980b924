/*
 * Turns a view click into a call to ShareCarActivity._lambda$getBottomDialog$17, passing the
 * activity captured at creation together with the clicked view.
 */
package com.garroria.ui;

import android.view.View;

final class ShareCarBottomDialogClick17 implements View.OnClickListener {
    private final ShareCarActivity activity;

    private ShareCarBottomDialogClick17(ShareCarActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so callers outside the class get instances only through this
     * factory.
     */
    public static View.OnClickListener create(ShareCarActivity activity) {
        return new ShareCarBottomDialogClick17(activity);
    }

    @Override
    public void onClick(View view) {
        ShareCarActivity._lambda$getBottomDialog$17(activity, view);
    }
}
