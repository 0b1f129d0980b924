package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of a LoginActivity request. Only failures need handling here: code 10005 (the login is
 * no longer valid) shows the re-login dialog, any other failing code shows the server's "info".
 */
class LoginRetrySubscriber extends NewChannelSubscriber<Object> {

    final LoginActivity owner;

    LoginRetrySubscriber(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        Loading.dissmiss();
        ResponseBody responseBody = (ResponseBody) o;
        try {
            JSONObject jsonResult = new JSONObject(responseBody.string());
            if ("10005".equals(jsonResult.getString("code"))) {
                // The activity keeps only the latest dialog.
                if (owner.csdDialogwithBtn != null) {
                    owner.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(owner.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(owner.mActivity);
                owner.csdDialogwithBtn = new CSDDialogwithBtn(owner.mActivity, "提示", jsonResult.getString("info"),
                        "取消", "重新登录", true, true, false, false);
                owner.csdDialogwithBtn.setNoListener(LoginRetryNoListener.create(this));
                owner.csdDialogwithBtn.setOkListener(LoginRetryOkListener.create(this));
                owner.csdDialogwithBtn.show();
            } else if (!jsonResult.getString("code").equals("00000")) {
                Loading.showMessage(owner.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens HomeActivity with CLEAR_TOP, then clears the order flag, the stored user id, the login
     * indicator and the static user objects.
     */
    static void goHomeAfterLogout(LoginRetrySubscriber subscriber) {
        Intent intent = new Intent(subscriber.owner.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.owner.startActivity(intent);
        SharedUtil.putString(subscriber.owner.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.owner.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Same as goHomeAfterLogout, plus the "login" extra (home opens the login page again) and a
     * second push cancel.
     */
    static void goHomeWithLogin(LoginRetrySubscriber subscriber) {
        Intent intent = new Intent(subscriber.owner.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.owner.startActivity(intent);
        SharedUtil.putString(subscriber.owner.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.owner.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.owner.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Loading.dissmiss();
    }
}
