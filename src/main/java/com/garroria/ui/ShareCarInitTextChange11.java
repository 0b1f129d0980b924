/*
 * Relays onTextChangeListener events to ShareCarActivity._lambda$initListener$11. It passes the
 * activity bound at creation, then the text and its start, before and count values in the same
 * order.
 */
package com.garroria.ui;

import com.garroria.listener.onTextChangeListener;

final class ShareCarInitTextChange11 implements onTextChangeListener {
    private final ShareCarActivity activity;

    private ShareCarInitTextChange11(ShareCarActivity activity) {
        this.activity = activity;
    }

    public static onTextChangeListener create(ShareCarActivity activity) {
        return new ShareCarInitTextChange11(activity);
    }

    /**
     * All four values are forwarded unchanged, so the target method sees exactly what the listener
     * source reported.
     */
    @Override
    public void onTextchange(String text, int start, int before, int count) {
        ShareCarActivity._lambda$initListener$11(activity, text, start, before, count);
    }
}
