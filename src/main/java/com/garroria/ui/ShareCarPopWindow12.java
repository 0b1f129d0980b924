/*
 * Packages a call to ShareCarActivity._lambda$setPopWindow$12 as a Runnable, binding the activity
 * and a FrameLayout.LayoutParams object so the call can run later.
 */
package com.garroria.ui;

import android.widget.FrameLayout;

final class ShareCarPopWindow12 implements Runnable {
    private final ShareCarActivity activity;
    /**
     * This keeps a reference to the caller's params object, not a copy, so changes made to it
     * before run executes are visible.
     */
    private final FrameLayout.LayoutParams params;

    private ShareCarPopWindow12(ShareCarActivity activity, FrameLayout.LayoutParams params) {
        this.activity = activity;
        this.params = params;
    }

    public static Runnable create(ShareCarActivity activity, FrameLayout.LayoutParams params) {
        return new ShareCarPopWindow12(activity, params);
    }

    @Override
    public void run() {
        ShareCarActivity._lambda$setPopWindow$12(activity, params);
    }
}
