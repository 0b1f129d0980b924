/*
 * BroadcastReceiver that shows a dialog the user cannot dismiss while no network is usable, and
 * dismisses it when a network becomes available. It keeps the current dialog in a field, so one
 * receiver instance tracks one dialog at a time.
 */
package com.garroria.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

/**
 * 网络实时监听的工具类
 */

public class NetWorkServer extends BroadcastReceiver {

    /**
     * Null until the first broadcast that reports no network.
     */
    private ZLoadingDialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active, which leads to the offline branch.
        NetworkInfo netInfo = manager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isAvailable()) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else {

            // Dismissing the earlier dialog first stops dialogs from piling up when several
            // offline broadcasts arrive in a row.
            if (dialog != null) {
                dialog.dismiss();
            }
            // Touching outside the dialog does not cancel it, so it stays open until a broadcast
            // reports connectivity again.
            dialog = new ZLoadingDialog(context);
            dialog.setLoadingBuilder(Z_TYPE.STAR_LOADING)//设置类型
                    .setLoadingColor(Color.BLACK)//颜色
                    .setHintText("世界上最遥远的距离就是没网！")
                    .setHintTextSize(16) // 设置字体大小 dp
                    .setCanceledOnTouchOutside(false)
                    .setCanceledOnTouchOutside(false)
                    .show();
        }
    }
}
