package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK's PayReq (the served opensdk has another package), a small
 * replacement for building and running here: the payment order handed to the WeChat app.
 */
public class PayReq extends BaseReq {

    public static final int COMMAND_PAY_BY_WX = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
    public String extData;

    @Override
    public int getType() {
        return COMMAND_PAY_BY_WX;
    }

    /** All fields WeChat needs to find the order are present. */
    @Override
    public boolean checkArgs() {
        return notEmpty(appId) && notEmpty(partnerId) && notEmpty(prepayId) && notEmpty(nonceStr)
                && notEmpty(timeStamp) && notEmpty(packageValue) && notEmpty(sign);
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
