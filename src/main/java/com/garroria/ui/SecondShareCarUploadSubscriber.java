/*
 * Turns the image-upload response into messages for the activity's upLoadHandler: what 1 carries
 * the returned data plus temp and isFinish in a Bundle, and what 2 signals failure, sent both for
 * an unexpected code and from onError. Code 10005 instead replaces the activity's dialog with a
 * cancel or re-login prompt, and the two static helpers perform the same reset steps as the other
 * subscribers' dialog buttons.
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

class SecondShareCarUploadSubscriber extends NewChannelSubscriber<ImageBean> {
    final  SecondShareCarActivity outer;
    final String temp;
    final boolean isFinish;

    SecondShareCarUploadSubscriber(SecondShareCarActivity outer, String temp, boolean isFinish) {
        this.outer=outer;
        this.temp = temp;
        this.isFinish = isFinish;
    }

    @Override
    public void onNext(ImageBean o) {
        if(o.getCode().equals("00000")){
            Message message = new Message();
            // 1: 上传成功
            message.what = 1;
            // Passing temp and isFinish in the Bundle lets the handler see the arguments this
            // subscriber was built with.
            message.obj = o.getData();
            Bundle bundle = new Bundle();
            bundle.putString("temp",temp);
            bundle.putBoolean("isFinish",isFinish);
            message.setData(bundle);
            outer.upLoadHandler.sendMessage(message);
        }else if ("10005".equals(o.getCode())) {
            if (outer.csdDialogwithBtn != null) {
                outer.csdDialogwithBtn.dismiss();
            }
            Loading.showMessage(outer.mActivity, o.getInfo());
            RegiesterPush.cancle(outer.mActivity);
            outer.csdDialogwithBtn = new CSDDialogwithBtn(outer.mActivity, "提示", o.getInfo(), "取消",
                    "重新登录", true, true, false, false);
            // Both listeners are built from this subscriber by the
            // SecondShareCarActivity$10$$Lambda$1 and $$Lambda$2 factories.
            outer.csdDialogwithBtn.setNoListener(SecondShareCarActivity$10$$Lambda$1.lambdaFactory$(this));
            outer.csdDialogwithBtn.setOkListener(SecondShareCarActivity$10$$Lambda$2.lambdaFactory$(this));
            outer.csdDialogwithBtn.show();
        }else {
            // Any other code, like onError, sends what 2 with no obj or data, so the handler gets
            // no detail about the failure.
            Message message = new Message();
            // 2: 上传失败
            message.what = 2;
            outer.upLoadHandler.sendMessage(message);
        }

    }

    /**
     * Static and given the subscriber explicitly; returns to HomeActivity with CLEAR_TOP, blanks
     * isOrder, USER_ID and LOGIN_IND, and nulls the static user fields.
     */
    static void _lambda$onNext$0(SecondShareCarUploadSubscriber subscriber) {
        Intent intent = new Intent(subscriber.outer.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.outer.startActivity(intent);
        SharedUtil.putString(subscriber.outer.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Same as _lambda$onNext$0 plus the login extra and a push cancel, on top of the one onNext
     * already does before showing the dialog.
     */
    static void _lambda$onNext$1(SecondShareCarUploadSubscriber subscriber) {
        Intent intent = new Intent(subscriber.outer.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.outer.startActivity(intent);
        SharedUtil.putString(subscriber.outer.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.outer.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        // A failed upload reports the same what 2 message as a bad response code.
        super.onError(e);
        Message message = new Message();
        message.what = 2;
        outer.upLoadHandler.sendMessage(message);
    }
}
