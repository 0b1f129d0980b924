/*
 * Receives text reported by AnswerAdapter's text watcher and passes it, together with the activity
 * bound at creation, to ShareCarActivity._lambda$initAdapter$1.
 */
package com.garroria.ui;

import com.garroria.adapter.AnswerAdapter;

final class ShareCarInitAdapterText implements AnswerAdapter.getTextListener {
    private final ShareCarActivity activity;

    private ShareCarInitAdapterText(ShareCarActivity activity) {
        this.activity = activity;
    }

    public static AnswerAdapter.getTextListener create(ShareCarActivity activity) {
        return new ShareCarInitAdapterText(activity);
    }

    /**
     * The string is forwarded as received, whether it is null or empty.
     */
    @Override
    public void onEtTextWatcher(String text) {
        ShareCarActivity._lambda$initAdapter$1(activity, text);
    }
}
