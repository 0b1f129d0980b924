/*
 * Copies the server's pay order fields from WechatBean into a WeChat PayReq, registers the app id
 * with the IWXAPI and sends the request. The payment's outcome does not come back through this
 * class.
 */
package com.welvevia.inpark.pay;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.welvevia.inpark.bean.orderbean.WechatBean;

/**
 * Sends a WeChat pay request built from the server's pay order.
 */
public class WxPay {
    private final IWXAPI msgApi;
    private final Context mContext;
    private final WechatBean wechatBean;

    public WxPay(IWXAPI api, Context context, WechatBean wechatBean) {
        this.msgApi = api;
        this.mContext = context;
        this.wechatBean = wechatBean;
    }

    public void startPay() {
        PayReq req = new PayReq();
        req.appId = wechatBean.getAppid();
        req.partnerId = wechatBean.getPartnerid();
        req.prepayId = wechatBean.getPrepayid();
        // A fixed value taken from no bean field.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wechatBean.getNoncestr();
        req.timeStamp = wechatBean.getTimestamp();
        req.sign = wechatBean.getSign();
        // Registers the same appid the request carries before sending it.
        msgApi.registerApp(wechatBean.getAppid());
        msgApi.sendReq(req);
    }
}
