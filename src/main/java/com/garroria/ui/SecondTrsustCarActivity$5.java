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
 * Upload result subscriber. Every outcome except code 10005 ends in one upLoadHandler message:
 * what 1 carries the data on success, and what 2 means failure or error.
 */
class SecondTrsustCarActivity$5 extends NewChannelSubscriber<ImageBean> {
    final /* synthetic */ SecondTrsustCarActivity this$0;

    SecondTrsustCarActivity$5(SecondTrsustCarActivity secondTrsustCarActivity) {
        this.this$0 = secondTrsustCarActivity;
    }

    public void onNext(ImageBean imageBean) {
        if (imageBean.getCode().equals("00000")) {
            Message message = new Message();
            message.what = 1;
            message.obj = imageBean.getData();
            Bundle bundle = new Bundle();
            message.setData(bundle);
            this.this$0.upLoadHandler.sendMessage(message);
        } else if ("10005".equals(imageBean.getCode())) {
            // Dismiss any dialog already held before replacing the field, so a repeated 10005
            // response does not leave an older dialog on screen.
            if (this.this$0.csdDialogwithBtn != null) {
                this.this$0.csdDialogwithBtn.dismiss();
            }
            Loading.showMessage(this.this$0.mActivity, imageBean.getInfo());
            RegiesterPush.cancle(this.this$0.mActivity);
            this.this$0.csdDialogwithBtn = new CSDDialogwithBtn(this.this$0.mActivity, "提示", imageBean.getInfo(), "取消", "重新登录", true, true, false, false);
            this.this$0.csdDialogwithBtn.setNoListener(SecondTrsustCarActivity$5$$Lambda$1.lambdaFactory$(this));
            this.this$0.csdDialogwithBtn.setOkListener(SecondTrsustCarActivity$5$$Lambda$2.lambdaFactory$(this));
            this.this$0.csdDialogwithBtn.show();
        } else {
            Message message2 = new Message();
            message2.what = 2;
            this.this$0.upLoadHandler.sendMessage(message2);
        }
    }

    static /* synthetic */ void _lambda$onNext$0(SecondTrsustCarActivity$5 secondTrsustCarActivity$5) {
        Intent intent = new Intent(secondTrsustCarActivity$5.this$0.mActivity, HomeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP an existing HomeActivity is
        // brought forward and the activities above it are finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        secondTrsustCarActivity$5.this$0.startActivity(intent);
        SharedUtil.putString(secondTrsustCarActivity$5.this$0.mActivity, "isOrder", "");
        // commit() writes synchronously, so USER_ID and LOGIN_IND are already empty when the
        // static session fields are cleared.
        SharedPreferences.Editor edit = secondTrsustCarActivity$5.this$0.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit();
        edit.putString("USER_ID", "");
        edit.putString("LOGIN_IND", "");
        edit.commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Same as the cancel path, except that it adds the login extra and calls RegiesterPush.cancle
     * again after the session is cleared.
     */
    static /* synthetic */ void _lambda$onNext$1(SecondTrsustCarActivity$5 secondTrsustCarActivity$5) {
        Intent intent = new Intent(secondTrsustCarActivity$5.this$0.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        secondTrsustCarActivity$5.this$0.startActivity(intent);
        SharedUtil.putString(secondTrsustCarActivity$5.this$0.mActivity, "isOrder", "");
        SharedPreferences.Editor edit = secondTrsustCarActivity$5.this$0.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit();
        edit.putString("USER_ID", "");
        edit.putString("LOGIN_IND", "");
        edit.commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(secondTrsustCarActivity$5.this$0.mActivity);
    }

    /**
     * super.onError runs first. Then what 2 is sent, so the handler treats a stream error like a
     * non-success code.
     */
    public void onError(Throwable th) {
        super.onError(th);
        Message message = new Message();
        message.what = 2;
        this.this$0.upLoadHandler.sendMessage(message);
    }
}
