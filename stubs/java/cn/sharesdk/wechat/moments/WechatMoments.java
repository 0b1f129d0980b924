package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's WechatMoments platform (no registry serves ShareSDK), a small replacement for
 * building and running here: WeChat moments, through the app com.tencent.mm.
 */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mm";
    }
}
