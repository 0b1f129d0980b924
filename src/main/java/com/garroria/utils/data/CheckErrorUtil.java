package com.garroria.utils.data;

import android.app.Activity;

import com.garroria.base.rx.NewChannelSubscriber;

/**
 * 请求失败提示: closes the loading dialog and tells the user why the request failed.
 */
public class CheckErrorUtil {

    public static void onError(Activity activity, Throwable e) {
        e.printStackTrace();
        Loading.dissmiss();
        Loading.showMessage(activity, NewChannelSubscriber.errorInfo(e));
    }
}
