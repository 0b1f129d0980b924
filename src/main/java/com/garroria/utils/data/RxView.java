/*
 * Turns a view's clicks into an RxJava Observable built by ViewClickOnSubscribe.
 */
package com.garroria.utils.data;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.View;

import rx.Observable;

public class RxView {
    @CheckResult
    @NonNull
    public static Observable<View> clicks(@NonNull View view) {
        return Observable.create(new ViewClickOnSubscribe(view));
    }
}
