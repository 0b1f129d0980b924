package com.welvevia.inpark.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs an Alipay payment for the older screens. The SDK's answer goes to the handler as message 1,
 * its obj the answer text "resultStatus={…};memo={…};result={…}" that PayResult reads.
 */
public class AliPayCommon {
    private final Context mContext;
    private final Handler mHandler;

    public AliPayCommon(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /** The payment blocks until it ends, so it runs on a new thread. mContext must be an Activity. */
    public void pay(final String payInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask((Activity) mContext).payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = PayResult.toText(result);
                mHandler.sendMessage(msg);
            }
        }).start();
    }
}
