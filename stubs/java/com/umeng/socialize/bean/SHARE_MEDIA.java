package com.umeng.socialize.bean;

/**
 * Stand-in for UMeng share's SHARE_MEDIA (no registry serves UMeng share), a small replacement for
 * building and running here: the platforms, with the app each shares through.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    private final String clientPackage;

    SHARE_MEDIA(String clientPackage) {
        this.clientPackage = clientPackage;
    }

    public String getClientPackage() {
        return clientPackage;
    }
}
