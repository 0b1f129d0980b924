/*
 * Wraps ShareCarActivity.getSafeInfo in a Runnable, so the call can be posted or scheduled and run
 * later on the activity bound at creation.
 */
package com.garroria.ui;

final class ShareCarGetSafeInfo implements Runnable {
    private final ShareCarActivity activity;

    private ShareCarGetSafeInfo(ShareCarActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(ShareCarActivity activity) {
        return new ShareCarGetSafeInfo(activity);
    }

    @Override
    public void run() {
        activity.getSafeInfo();
    }
}
