/*
 * Turns the result of an image request into messages on OccupiedActivity's upLoadHandler, or into
 * a re-login dialog. Code "00000" posts what=1 carrying the bean's data; errors and any code other
 * than "10005" post what=2. For "10005" it shows a two-button dialog whose buttons call
 * logoutToHome or logoutToLogin. Both helpers clear the stored login values and the
 * HomeApplication user fields, then bring HomeActivity to the front.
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

class OccupiedImageSubscriber extends NewChannelSubscriber<ImageBean> {

    final OccupiedActivity activity;
    OccupiedImageSubscriber(OccupiedActivity activity){
        this.activity=activity;
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first; the activity then gets the same what=2 message
        // as an unrecognized code, so its handler treats the two cases alike.
        super.onError(e);
        Message message = new Message();
        message.what = 2;
        activity.upLoadHandler.sendMessage(message);
    }

    @Override
    public void onNext(ImageBean imageBean) {
        if (imageBean.getCode().equals("00000")) {
            Message message = new Message();
            message.what = 1;
            // The payload travels in obj; the Bundle attached below stays empty.
            message.obj = imageBean.getData();
            Bundle data = new Bundle();

            message.setData(data);
            activity. upLoadHandler.sendMessage(message);
        } else if ("10005".equals(imageBean.getCode())) {
            // Login no longer valid: ask the user to log in again
            if (activity.csdDialogwithBtn != null) {
                // Dismissing before reassigning keeps the activity holding at most one reference
                // to this dialog.
                activity.csdDialogwithBtn.dismiss();
            }
            Loading.showMessage(activity.mActivity, imageBean.getInfo());
            // Push is cancelled as soon as the dialog appears, whichever button is chosen later.
            RegiesterPush.cancle(activity.mActivity);
            activity.csdDialogwithBtn = new CSDDialogwithBtn(
                    activity.mActivity, "提示", imageBean.getInfo(), "取消",
                    "重新登录", true, true, false, false);
            // The listeners pass this subscriber so the static helpers can reach the activity
            // through its field.
            activity.csdDialogwithBtn.setNoListener(() -> logoutToHome(this));
            activity.csdDialogwithBtn.setOkListener(() -> logoutToLogin(this));
            activity.csdDialogwithBtn.show();

        } else {
            Message message = new Message();
            message.what = 2;
            activity.upLoadHandler.sendMessage(message);
        }
    }

    static void logoutToHome( OccupiedImageSubscriber occupiedImageSubscriber) {
        Intent intent = new Intent(occupiedImageSubscriber.activity.mActivity,
                HomeActivity.class);
        // CLEAR_TOP finishes any activities above an existing HomeActivity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        occupiedImageSubscriber.activity.startActivity(intent);
        SharedUtil.putString(occupiedImageSubscriber.activity.mActivity,"isOrder","");
        SharedPreferences sp = occupiedImageSubscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the emptied USER_ID and LOGIN_IND are saved before the
        // static fields are cleared.
        sp.edit().putString("USER_ID","").putString("LOGIN_IND", "").commit();

        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    static void logoutToLogin( OccupiedImageSubscriber occupiedImageSubscriber) {
        Intent intent = new Intent(occupiedImageSubscriber.activity.mActivity,
                HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This extra is what separates this path from logoutToHome, apart from the push cancel at
        // the end.
        intent.putExtra("login", "login");
        occupiedImageSubscriber.activity.startActivity(intent);
        SharedUtil.putString(occupiedImageSubscriber.activity.mActivity,"isOrder","");
        SharedPreferences sp = occupiedImageSubscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID","").putString("LOGIN_IND", "").commit();

        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(occupiedImageSubscriber.activity.mActivity);

    }

}
