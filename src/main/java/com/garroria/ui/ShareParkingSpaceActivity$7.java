/*
 * Receives an ImageBean reply for ShareParkingSpaceActivity and reports the outcome to the
 * activity's upLoadHandler as a Message. Code "00000" posts what=1 carrying getData() as obj. Any
 * other code except "10005", and any stream error, posts what=2. Code "10005" instead shows the
 * re-login dialog with the same two session-clearing buttons as the sibling ResponseBody
 * subscriber, and posts nothing to the handler.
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

class ShareParkingSpaceActivity$7 extends NewChannelSubscriber<ImageBean> {
    final ShareParkingSpaceActivity shareActivity;

    ShareParkingSpaceActivity$7(ShareParkingSpaceActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onNext(ImageBean o) {
        if (o.getCode().equals("00000")) {
            // The handler receives what=1 with the bean's data as obj; the attached Bundle is
            // empty and carries no values.
            Message message = new Message();
            message.what = 1;
            message.obj = o.getData();
            Bundle bundle = new Bundle();
            message.setData(bundle);
            // sendMessage queues the message on the handler's thread, so the activity acts on the
            // result there rather than inside this callback.
            this.shareActivity.upLoadHandler.sendMessage(message);
        } else if ("10005".equals(o.getCode())) {
            // Dismiss any dialog still open from an earlier reply before the shared field is
            // overwritten.
            if (this.shareActivity.csdDialogwithBtn != null) {
                this.shareActivity.csdDialogwithBtn.dismiss();
            }
            Loading.showMessage(this.shareActivity.mActivity, o.getInfo());
            // Push is cancelled as soon as this code arrives; the ok button cancels it again.
            RegiesterPush.cancle(this.shareActivity.mActivity);
            this.shareActivity.csdDialogwithBtn = new CSDDialogwithBtn(this.shareActivity.mActivity, "提示", o.getInfo(), "取消", "重新登录", true, true, false, false);
            // Both buttons clear the stored login and return to the home screen; "ok" also asks for a new login
            this.shareActivity.csdDialogwithBtn.setNoListener(() -> {
                Intent intent = new Intent(shareActivity.mActivity, HomeActivity.class);
                // CLEAR_TOP closes the activities above an existing HomeActivity in the task, this
                // one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                shareActivity.startActivity(intent);
                SharedUtil.putString(shareActivity.mActivity, "isOrder", "");
                SharedPreferences sp = shareActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                // commit() writes synchronously and blanks USER_ID and LOGIN_IND rather than
                // removing them.
                sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                HomeApplication.userInfo = null;
                HomeApplication.loginIdentifierBean = null;
            });
            this.shareActivity.csdDialogwithBtn.setOkListener(() -> {
                Intent intent = new Intent(shareActivity.mActivity, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The "login" extra is the only difference from the intent built by the cancel
                // button.
                intent.putExtra("login", "login");
                shareActivity.startActivity(intent);
                SharedUtil.putString(shareActivity.mActivity, "isOrder", "");
                SharedPreferences sp = shareActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                HomeApplication.userInfo = null;
                HomeApplication.loginIdentifierBean = null;
                RegiesterPush.cancle(shareActivity.mActivity);
            });
            this.shareActivity.csdDialogwithBtn.show();
        } else {
            // what=2 carries no obj, so the handler gets only the failure code and none of the
            // reply's info text.
            Message message = new Message();
            message.what = 2;
            this.shareActivity.upLoadHandler.sendMessage(message);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stream errors end in the same what=2 message as a rejected reply, so the handler has one
        // failure path for both.
        super.onError(e);
        Message message = new Message();
        message.what = 2;
        this.shareActivity.upLoadHandler.sendMessage(message);
    }
}
