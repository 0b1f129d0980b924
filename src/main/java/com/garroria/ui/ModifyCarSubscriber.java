/*
 * Handles the server's reply to a car modification for SecondTrsustCarActivity. The raw response
 * body is parsed as JSON: code "00000" shows a message, sets RESULT_OK and finishes the activity;
 * "10005" shows the info text, cancels push registration and opens a dialog whose listeners call
 * logoutToHome or logoutToLogin; any other code only shows the info text. The loading indicator is
 * dismissed on every reply or error.
 */
package com.garroria.ui;

import android.app.Activity;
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
 * Subscriber for modify car
 */
class ModifyCarSubscriber extends NewChannelSubscriber<Object> {

    /**
     * Read by the static logout helpers through the listeners that hold this subscriber.
     */
    final SecondTrsustCarActivity activity;

    ModifyCarSubscriber(final SecondTrsustCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // Dismissed first so the spinner goes away even if parsing later fails.
        Loading.dissmiss();
        // onNext expects a ResponseBody; any other object throws ClassCastException here.
        ResponseBody responseBody = (ResponseBody) o;

        JSONObject jsonObject;
        try {
            // string() consumes the body, so it can be read only once per reply.
            jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {
                Loading.showMessage(activity.mActivity, "修改成功");
                // RESULT_OK lets the calling screen know the car was changed before this activity
                // closes.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else if ("10005".equals(jsonObject.getString("code"))) {
                /*跳转登录页面*/

                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(activity.mActivity);

                // The info text from the reply becomes the dialog body, and the dialog is stored
                // on the activity so a later reply can dismiss it.
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示",
                        jsonObject.getString("info"),
                        "取消", "重新登录", true, true, false, false);
                activity.csdDialogwithBtn.setNoListener(ModifyCarNoListener.create(this));
                activity.csdDialogwithBtn.setOkListener(ModifyCarOkListener.create(this));
                activity.csdDialogwithBtn.show();
            } else {
                /*弹出msg，自动失效*/
                Loading.showMessage(activity.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            // Unreadable or malformed replies are only printed; no message is shown and the
            // activity stays open.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings HomeActivity forward with CLEAR_TOP, blanks the order flag, user id and login
     * indicator with a synchronous commit, and nulls the cached session in HomeApplication.
     */
    static void logoutToHome(ModifyCarSubscriber subscriber) {
        Intent it = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(it);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);

        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * As logoutToHome, plus the "login" extra for HomeActivity and a second push cancellation.
     */
    static void logoutToLogin(ModifyCarSubscriber subscriber) {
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
        // On error only the spinner is cleared; the user gets no message from this subscriber.
        super.onError(e);
        Loading.dissmiss();
    }
}
