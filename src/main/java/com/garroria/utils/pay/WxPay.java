/*
 * Builds and sends a WeChat Pay request from server-issued order fields. startPay creates the
 * shared PayReq and registers the app, then after 100 ms genPayReq fills it from the order data,
 * and 100 ms later sendPayReq hands it to the API.
 */
package com.garroria.utils.pay;

import android.content.Context;
import android.os.Handler;

import com.garroria.bean.OrderPay;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * 微信支付工具类
 */

public class WxPay {
    private final IWXAPI msgApi;
    private PayReq req;
    Context mcontenxt;
    private OrderPay.DataBean wechatBean;

    public WxPay(IWXAPI api, Context contenxt, OrderPay.DataBean wechatBean) {
        this.mcontenxt = contenxt;
        this.msgApi = api;
        this.wechatBean = wechatBean;

    }

    public void startPay() {
        req = new PayReq();
        msgApi.registerApp("YOUR_WX_APP_ID");
        // new Handler() binds to the calling thread's Looper, so startPay must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                genPayReq();
            }
        }, 100L);
    }

    private void genPayReq() {
        req.appId = wechatBean.getAppid();
        req.partnerId = wechatBean.getPartnerid();
        req.prepayId = wechatBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatBean.getNoncestr();
        req.timeStamp = wechatBean.getTimestamp();
        req.sign = wechatBean.getSign();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sendPayReq();
            }
        }, 100L);
    }

    private void sendPayReq() {
        msgApi.sendReq(req);
    }
}
