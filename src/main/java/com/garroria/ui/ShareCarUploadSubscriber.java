/*
 * Reports the result of an image upload from ShareCarActivity to the activity's upLoadHandler as a
 * Message. On code "00000" it sends what=1 with the bean's data and a Bundle holding the temp
 * string and isFinish flag given at construction. Code "10005" replaces the activity's dialog with
 * the same two-button logout flow used by ShareCarMatchSubscriber. Any other code, and any stream
 * error, sends what=2, so upLoadHandler must exist before the upload is started.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.ImageBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

class ShareCarUploadSubscriber extends NewChannelSubscriber<ImageBean> {
    final ShareCarActivity activity;
    /**
     * Only used as the "temp" entry of the success message's Bundle.
     */
    final String temp;
    /**
     * Only used as the "isFinish" entry of the success message's Bundle.
     */
    final boolean isFinish;

    ShareCarUploadSubscriber(ShareCarActivity activity, String temp, boolean isFinish) {
        this.activity = activity;
        this.temp = temp;
        this.isFinish = isFinish;
    }

    @Override
    public void onNext(ImageBean o) {
        if (o.getCode().equals("00000")) {
            Message message = new Message();
            message.what = 1;
            // The bean's data travels in obj while the values this subscriber was built with
            // travel in the Bundle, so the handler reads both from one message.
            message.obj = o.getData();
            Bundle bundle = new Bundle();
            bundle.putString("temp", temp);
            bundle.putBoolean("isFinish", isFinish);
            message.setData(bundle);
            activity.upLoadHandler.sendMessage(message);
        } else {
            if ("10005".equals(o.getCode())) {
                // The previous dialog is dismissed before the field is replaced, leaving only one
                // on screen.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity, o.getInfo());
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", o.getInfo(), "取消", "重新登录", true, true, false, false);
                // Both buttons return to HomeActivity with CLEAR_TOP and clear isOrder, USER_ID,
                // LOGIN_IND and the static user beans. Only OK adds the "login" extra and cancels
                // push again.
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND",
                            "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(activity.mActivity);
                });
                activity.csdDialogwithBtn.show();
            } else {
                // Failure messages carry no Bundle, so the handler gets neither temp nor isFinish
                // for them.
                Message message = new Message();
                message.what = 2;
                activity.upLoadHandler.sendMessage(message);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base class's error handling runs first. The what=2 message then gives the activity
        // the same failure signal as a non-success code.
        super.onError(e);
        Message message = new Message();
        message.what = 2;
        activity.upLoadHandler.sendMessage(message);
    }
}
