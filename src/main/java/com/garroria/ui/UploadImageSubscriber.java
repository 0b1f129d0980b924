/*
 * Handles the result of uploading a vehicle image for RejestCarActivity. Unlike the other
 * subscribers on this activity, it receives an already parsed ImageBean, so it needs no JSON
 * handling or exception catching. On "00000" it stores the returned URL on the activity, shows the
 * image and passes the URL to getImageForText. "10005" runs the shared re-login dialog, and any
 * other code shows the bean's "info" text.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garroria.HomeApplication;
import com.garroria.base.ImageManager;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.ImageBean;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

class UploadImageSubscriber extends NewChannelSubscriber<ImageBean>{
    /**
     * The activity that owns imageUrl, rejestcarIv and the dialog field this subscriber writes.
     */
    final RejestCarActivity carActivity;

    UploadImageSubscriber(RejestCarActivity carActivity) {
        this.carActivity = carActivity;
    }

    /**
     * Loading.dissmiss is called at the end, after either branch, instead of first as in the other
     * subscribers.
     */
    @Override
    public void onNext(ImageBean imageBean) {
        // equals is called on the code itself, so getCode() must not return null; the "10005"
        // check below puts the constant first instead.
        if (imageBean.getCode().equals("00000")) {
            // The URL is saved before anything else, so imageUrl holds it even if the later image
            // load or text call fails.
            carActivity.imageUrl = imageBean.getData();
            ImageManager.getInstance().loadImageempty(carActivity.mActivity, imageBean.getData(), carActivity.rejestcarIv);
            // The same URL is handed to getImageForText after it is displayed, for the activity's
            // follow-up processing.
            carActivity.getImageForText(imageBean.getData());
        } else {
            if ("10005".equals(imageBean.getCode())) {
                // The old dialog is closed before its reference is replaced.
                if (carActivity.csdDialogwithBtn != null) {
                    carActivity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(carActivity.mActivity, imageBean.getInfo());
                // Push registration is cancelled before the dialog appears.
                RegiesterPush.cancle(carActivity.mActivity);
                carActivity.csdDialogwithBtn = new CSDDialogwithBtn(carActivity.mActivity, "提示", imageBean.getInfo(), "取消",
                        "重新登录", true, true, false, false);
                // Both listeners return to HomeActivity with CLEAR_TOP and reset "isOrder",
                // "USER_ID", "LOGIN_IND" and the static login objects. The OK listener also adds
                // the "login" extra and cancels push registration again.
                carActivity.csdDialogwithBtn.setNoListener(new DialogNoListener() {
                    @Override
                    public void setOnNoListener() {
                        Intent intent = new Intent(carActivity.mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        carActivity.startActivity(intent);
                        SharedUtil.putString(carActivity.mActivity, "isOrder", "");
                        SharedPreferences sp = carActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    }
                });
                carActivity.csdDialogwithBtn.setOkListener(new DialogOkListener() {
                    @Override
                    public void setOnOkListener() {
                        Intent intent = new Intent(carActivity.mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("login", "login");
                        carActivity.startActivity(intent);
                        SharedUtil.putString(carActivity.mActivity, "isOrder", "");
                        SharedPreferences sp = carActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(carActivity.mActivity);
                    }
                });
                carActivity.csdDialogwithBtn.show();
            } else {
                // Other codes leave imageUrl and the image view unchanged and only show the "info"
                // text.
                Loading.showMessage(carActivity.mActivity, imageBean.getInfo());
            }
        }
        Loading.dissmiss();

    }

    @Override
    public void onError(Throwable e) {
        // A stream error only calls Loading.dissmiss after the base handling, so imageUrl keeps
        // any earlier value.
        super.onError(e);
        Loading.dissmiss();
    }
}
