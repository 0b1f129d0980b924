/*
 * Backs a click Observable for one view: each subscription sets its own click listener, replacing
 * any earlier one, so only the latest subscriber gets clicks.
 */
package com.garroria.utils.data;

import android.os.Looper;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

/**
 * Emits the view on each click while subscribed; unsubscribing removes the click listener.
 */
final class ViewClickOnSubscribe implements Observable.OnSubscribe<View> {

    private final View view;

    ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super View> subscriber) {
        // Subscribing off the main thread throws at once, since the view's listener may only be
        // set there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that arrives after unsubscribing is dropped.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(v);
                }
            }
        });
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnClickListener(null);
            }
        });
    }
}
