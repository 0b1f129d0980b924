package cn.sharesdk.alipay.friends;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's Alipay platform (no registry serves ShareSDK), a small replacement for
 * building and running here: Alipay friends, through the app com.eg.android.AlipayGphone.
 */
public class Alipay extends Platform {

    public static final String NAME = "Alipay";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.eg.android.AlipayGphone";
    }
}
