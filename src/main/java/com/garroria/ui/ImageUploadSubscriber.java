/*
 * Handles the server's reply to an image upload for SecondTrsustCarActivity and turns it into
 * handler messages or a re-login dialog. A reply with code "00000" posts what=1 carrying the data,
 * code "10005" replaces the activity's dialog with one whose two listeners call logoutToHome or
 * logoutToLogin, and any other code or an error posts what=2. Both logout helpers read and write
 * the activity's fields and the static session in HomeApplication, so they must run with the
 * activity still alive.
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

/**
 * Subscriber for uploading image
 */
class ImageUploadSubscriber extends NewChannelSubscriber<ImageBean> {

    /**
     * Shared with the dialog listeners, which reach the activity's context, handler and dialog
     * through this field.
     */
    final SecondTrsustCarActivity activity;

    ImageUploadSubscriber(final SecondTrsustCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ImageBean imageBean) {
        // The code is dereferenced directly, so a reply without a code throws here, while the
        // "10005" branch compares from the literal side.
        if (imageBean.getCode().equals("00000")) {
            /*上传成功刷新页面*/
            Message msg = new Message();
            // what=1 tells upLoadHandler the upload succeeded, and obj carries the returned data
            // for it to use.
            msg.what = 1;
            msg.obj = imageBean.getData();
            Bundle b = new Bundle();
            msg.setData(b);
            activity.upLoadHandler.sendMessage(msg);
        } else if ("10005".equals(imageBean.getCode())) {
            /*跳转登录页面*/

            if (activity.csdDialogwithBtn != null)
                activity.csdDialogwithBtn.dismiss();
            // The old dialog is dismissed before the field is overwritten so that two dialogs
            // never stack; push is cancelled at once, before the user picks a button.
            Loading.showMessage(activity.mActivity, imageBean.getInfo());
            RegiesterPush.cancle(activity.mActivity);
            activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示",
                    imageBean.getInfo(),
                    "取消",
                    "重新登录", true, true, false, false);

            // Both listeners hold this subscriber, so either button ends in one of the static
            // logout helpers below.
            activity.csdDialogwithBtn.setNoListener(ImageUploadNoListener.create(this));
            activity.csdDialogwithBtn.setOkListener(ImageUploadOkListener.create(this));

            activity.csdDialogwithBtn.show();

        } else {
            Message msg = new Message();
            // what=2 is the failure signal, shared with onError, and carries no payload.
            msg.what = 2;
            activity.upLoadHandler.sendMessage(msg);
        }
    }

    /**
     * Returns to an existing HomeActivity (CLEAR_TOP finishes the activities above it), then
     * blanks the order flag, user id and login indicator and nulls the cached user in
     * HomeApplication.
     */
    static void logoutToHome(ImageUploadSubscriber subscriber) {
        Intent it = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(it);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);

        // commit writes synchronously, so the cleared login is on disk before the session fields
        // are nulled.
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Same clearing as logoutToHome, but the "login" extra asks HomeActivity for the login flow
     * and push registration is cancelled again.
     */
    static void logoutToLogin(ImageUploadSubscriber subscriber) {
        Intent it = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.putExtra("login", "login");
        subscriber.activity.startActivity(it);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);

        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        // Network or parse errors reach the handler as the same what=2 as a rejected upload.
        super.onError(e);
        Message msg = new Message();
        msg.what = 2;
        activity.upLoadHandler.sendMessage(msg);
    }
}
