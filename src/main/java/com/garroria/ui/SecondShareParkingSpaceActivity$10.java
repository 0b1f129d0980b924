/*
 * Turns the ImageBean result of a request into Messages for the activity's upLoadHandler, or into
 * a two-button dialog. Code "00000" posts what = 1 carrying the response data. Code "10005"
 * cancels push registration and shows a dialog whose buttons both return to HomeActivity and wipe
 * stored login state. Every other code, and every error, posts what = 2 with no payload. The
 * subscriber shares the activity's upLoadHandler, csdDialogwithBtn and mActivity fields, replacing
 * the activity's dialog field in the "10005" branch.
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

class SecondShareParkingSpaceActivity$10 extends NewChannelSubscriber<ImageBean> {
    /**
     * Every branch and both button handlers reach the handler, the dialog field and the context
     * through this reference, which is set only in the constructor.
     */
    final SecondShareParkingSpaceActivity activity;

    SecondShareParkingSpaceActivity$10(SecondShareParkingSpaceActivity secondShareParkingSpaceActivity) {
        this.activity = secondShareParkingSpaceActivity;
    }

    public void onNext(ImageBean imageBean) {
        // Code "00000" becomes a Message with what = 1 whose obj is imageBean.getData(); the
        // receiver must read the payload from obj, because the Bundle attached below is empty.
        if (imageBean.getCode().equals("00000")) {
            Message message = new Message();
            message.what = 1;
            message.obj = imageBean.getData();
            Bundle bundle = new Bundle();
            message.setData(bundle);
            this.activity.upLoadHandler.sendMessage(message);
        } else if ("10005".equals(imageBean.getCode())) {
            // Dismisses any dialog still showing before the field is overwritten, so the old one
            // is not left on screen with no reference to close it.
            if (this.activity.csdDialogwithBtn != null) {
                this.activity.csdDialogwithBtn.dismiss();
            }
            // The server's info text is shown as a message first, and push registration is
            // cancelled before the user picks a button.
            Loading.showMessage(this.activity.mActivity, imageBean.getInfo());
            RegiesterPush.cancle(this.activity.mActivity);
            // The same info text becomes the dialog body; both buttons are wired below, and either
            // one leads to HomeActivity with login data cleared.
            this.activity.csdDialogwithBtn = new CSDDialogwithBtn(this.activity.mActivity, "提示", imageBean.getInfo(), "取消", "重新登录", true, true, false, false);
            this.activity.csdDialogwithBtn.setNoListener(SecondShareParkingSpaceActivity$10$$Lambda$1.lambdaFactory$(this));
            this.activity.csdDialogwithBtn.setOkListener(SecondShareParkingSpaceActivity$10$$Lambda$2.lambdaFactory$(this));
            this.activity.csdDialogwithBtn.show();
        } else {
            // Any other code, for example one not handled above, produces what = 2 with no obj,
            // the same message that onError sends.
            Message message2 = new Message();
            message2.what = 2;
            this.activity.upLoadHandler.sendMessage(message2);
        }
    }

    /**
     * Runs for the dialog's no button: returns to HomeActivity, then empties "isOrder", USER_ID,
     * LOGIN_IND and the static user fields. Push registration is not cancelled here because onNext
     * already did so before showing the dialog.
     */
    static void _lambda$onNext$0(SecondShareParkingSpaceActivity$10 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP an existing HomeActivity is
        // brought forward and the activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences.Editor edit = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit();
        edit.putString("USER_ID", "");
        edit.putString("LOGIN_IND", "");
        // commit writes synchronously and returns only after the cleared values are stored, so a
        // later read in this process sees empty strings.
        edit.commit();
        // Nulling both static fields makes the whole app see no logged-in user, not just this
        // activity.
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * OK-button path: the same clearing as _lambda$onNext$0, plus a "login" extra on the Intent
     * for HomeActivity to read and a second push cancellation after the preferences are written.
     */
    static void _lambda$onNext$1(SecondShareParkingSpaceActivity$10 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences.Editor edit = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit();
        edit.putString("USER_ID", "");
        edit.putString("LOGIN_IND", "");
        edit.commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }

    /**
     * super.onError runs first, then what = 2 is posted, so the handler cannot tell a failed call
     * from a response with an unhandled code.
     */
    public void onError(Throwable th) {
        super.onError(th);
        Message message = new Message();
        message.what = 2;
        this.activity.upLoadHandler.sendMessage(message);
    }
}
