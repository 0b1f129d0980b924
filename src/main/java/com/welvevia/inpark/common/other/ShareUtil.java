package com.welvevia.inpark.common.other;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.xunku.base.common.MyToast;

/**
 * Shares a link (setParam) or a picture (setUmImage) through UMeng: the user picks WeChat friends
 * or moments, and the outcome shows as a toast.
 */
public class ShareUtil {

    private static final String[] TARGET_NAMES = {"微信好友", "微信朋友圈"};
    private static final SHARE_MEDIA[] TARGETS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};

    private final Activity activity;
    private ShareContent shareContent;
    private UMImage umImage;

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void setParam(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public void setUmImage(UMImage umImage) {
        this.umImage = umImage;
    }

    /** Offers the share targets for the link set by setParam, over the screen whose root has that id. */
    public void showChoose(int parentId) {
        choose(false);
    }

    /** Offers the share targets for the picture set by setUmImage. */
    public void shareImage() {
        choose(true);
    }

    private void choose(final boolean image) {
        new AlertDialog.Builder(activity)
                .setItems(TARGET_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(TARGETS[which], image);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void share(SHARE_MEDIA platform, boolean image) {
        ShareAction action = new ShareAction(activity).setPlatform(platform).setCallback(listener);
        if (image) {
            action.withMedia(umImage);
        } else if (shareContent != null) {
            action.setShareContent(shareContent);
        }
        action.share();
    }

    private final UMShareListener listener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            MyToast.show(activity, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            MyToast.show(activity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            MyToast.show(activity, "分享取消");
        }
    };
}
