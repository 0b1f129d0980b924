package cn.sharesdk.framework;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's entry (no registry serves ShareSDK), a small replacement for building
 * and running here: hands out one Platform object per platform name.
 */
public final class ShareSDK {

    private static final Map<String, Platform> platforms = new HashMap<>();

    private ShareSDK() {
    }

    /** The platform of that name, or null for a platform the app does not carry. */
    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) {
            if (Wechat.NAME.equals(name)) {
                p = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                p = new WechatMoments();
            } else if (Alipay.NAME.equals(name)) {
                p = new Alipay();
            } else {
                return null;
            }
            platforms.put(name, p);
        }
        return p;
    }
}
