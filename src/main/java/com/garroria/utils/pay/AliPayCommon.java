/*
 * Runs an Alipay payment on a background thread and hands the result map to the caller's Handler
 * as a message with what set to 1.
 */
package com.garroria.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class AliPayCommon {
    private Context mContext;
    private Handler mHandler;

    public AliPayCommon(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    public void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // The context must be an Activity, otherwise this cast fails on the worker thread.
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Delivers the result to the handler's own thread for processing.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
