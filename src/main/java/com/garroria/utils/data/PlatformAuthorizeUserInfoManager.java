/*
 * Starts a third-party sign-in on the given Platform and asks it for the user's profile; the
 * outcome reaches the listener set on the platform, never this class.
 */
package com.garroria.utils.data;

import android.support.v4.app.FragmentActivity;

import cn.sharesdk.framework.Platform;

/**
 * 描    述：第三方平台（微信）授权并获取用户信息，结果交给平台上设置的 PlatformActionListener
 */
public class PlatformAuthorizeUserInfoManager {

    private FragmentActivity mActivity;

    public PlatformAuthorizeUserInfoManager(FragmentActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 描    述：授权并获取用户信息（openid、nickname、headimgurl）
     */
    public void doUserInfo(Platform platform, FragmentActivity activity) {
        // A non-null activity replaces the one kept from the constructor, so each call checks the
        // newest screen.
        if (activity != null) {
            mActivity = activity;
        }
        // 页面已关闭时不再发起授权
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // 清除上次的授权，让用户重新确认
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        platform.showUser(null);
    }
}
