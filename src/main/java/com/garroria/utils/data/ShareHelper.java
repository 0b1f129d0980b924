/*
 * Wraps ShareSDK sharing. Each method builds a fresh ShareParams, looks up a platform, attaches
 * the caller's listener and calls share, so the outcome reaches the caller only through that
 * listener. The QQ and WeChat methods take the platform name from the caller and differ in which
 * link field they fill. The image method always targets the WeChat friends platform.
 */
package com.garroria.utils.data;

import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareHelper {
    /**
     * 描    述：QQ分享
     */
    public static void shareQQ(String platName, String title, String comment,
                               String url, PlatformActionListener platformActionListener, int shareType) {
        Platform weibo = ShareSDK.getPlatform(platName);
        ShareParams sp = new ShareParams();

        sp.setText(comment);
        sp.setTitle(title);
        // This share sends its link in titleUrl and sends no url or image.
        sp.setTitleUrl(url);
        sp.setShareType(shareType);
        // The listener is set before share so that callbacks from this share reach it.
        weibo.setPlatformActionListener(platformActionListener);
        weibo.share(sp);
    }

    /**
     * 描    述：微信分享
     */
    public static void shareWX(String platName, String title, String comment,
                               String url, PlatformActionListener platformActionListener, int shareType, Bitmap bitmap) {
        Platform weibo = ShareSDK.getPlatform(platName);
        ShareParams sp = new ShareParams();

        sp.setText(comment);
        sp.setTitle(title);
        // This share puts the link in url and attaches the bitmap as image data.
        sp.setUrl(url);
        sp.setImageData(bitmap);
        sp.setShareType(shareType);
        weibo.setPlatformActionListener(platformActionListener);
        weibo.share(sp);
    }


    /**
     * 描    述：分享图片给微信好友
     */
    public static void shareWXImage(Bitmap bitmap, PlatformActionListener
            platformActionListener) {


        ShareParams sp = new ShareParams();
        // Title and text are set to null, so only the bitmap is sent.
        sp.setTitle(null);
        sp.setText(null);
        sp.setImageData(bitmap);
        // 图片分享
        sp.setShareType(2);
        // 微信好友
        Platform wechatmoments = ShareSDK.getPlatform(Wechat.NAME);
        wechatmoments.setPlatformActionListener(platformActionListener);
        wechatmoments.share(sp);

    }
}
