package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for UMeng share's ShareAction (no registry serves UMeng share; sharing goes through
 * other apps), a small replacement for building and running here. share needs the platform's
 * app: without it the listener gets onError on the main thread; with it the content is handed to
 * that app by an Intent (request code {@value #REQUEST_CODE}) and the answer comes when the app
 * returns, through UMShareAPI.onActivityResult.
 */
public class ShareAction {

    public static final int REQUEST_CODE = 10103;

    private final Activity activity;
    private final ShareContent content = new ShareContent();
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        content.mTitle = title;
        return this;
    }

    public ShareAction withText(String text) {
        content.mText = text;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        content.mTargetUrl = url;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        content.mMedia = media;
        return this;
    }

    public ShareAction setShareContent(ShareContent shareContent) {
        content.mTitle = shareContent.mTitle;
        content.mText = shareContent.mText;
        content.mTargetUrl = shareContent.mTargetUrl;
        content.mMedia = shareContent.mMedia;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        boolean installed;
        try {
            activity.getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (!installed) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onError(platform, new IllegalStateException("没有安装应用"));
                    }
                }
            });
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(platform.getClientPackage());
        intent.setType(content.mMedia != null ? "image/*" : "text/plain");
        intent.putExtra(Intent.EXTRA_TITLE, content.mTitle);
        intent.putExtra(Intent.EXTRA_TEXT, content.mTargetUrl != null ? content.mTargetUrl : content.mText);
        UMShareAPI.get(activity).pending(platform, listener);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
