package com.garroria.utils.data;

import android.view.View;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 防重复点击: sends the clicks of each view to the action, at most one per second per view.
 */
public class RxViewHelper {

    public static void clicks(Action1<View> action, View... views) {
        for (View view : views) {
            if (view != null) {
                RxView.clicks(view)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .subscribe(action);
            }
        }
    }
}
