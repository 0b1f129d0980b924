/*
 * Handles the server's reply for the car already set up on SecondTrsustCarActivity. The raw body
 * is parsed as JSON; on code "00000" the whole object is mapped by Gson to HaveCarBean, and
 * non-null data is stored on the activity and shown. Code "10005" opens a re-login dialog whose
 * lambda listeners call logoutToHome or logoutToLogin, and any other code shows the info text. The
 * spinner is dismissed on every reply or error.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.HaveCarBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscriber for has-set car
 */
class TrsustCarHaveCarSubscriber extends NewChannelSubscriber<Object> {

    /**
     * Gives the lambdas and static logout helpers access to the activity's fields and context.
     */
    final SecondTrsustCarActivity activity;

    TrsustCarHaveCarSubscriber(final SecondTrsustCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // Dismissed before parsing so a failure below still leaves no spinner running.
        Loading.dissmiss();

        ResponseBody responseBody = (ResponseBody) o;

        JSONObject jsonObject;
        try {
            // Reads the body once; the ResponseBody cast throws if onNext receives anything else.
            jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {

                // The parsed JSON is turned back into a string so Gson can map the whole reply,
                // code included, onto HaveCarBean.
                HaveCarBean haveCarBean = new Gson().fromJson(jsonObject.toString(), HaveCarBean.class);
                // When data is null, dataBean and the screen keep whatever they held before.
                if (haveCarBean.getData() != null) {
                    // dataBean is assigned before setData so the activity's stored copy matches
                    // what is being displayed.
                    activity.dataBean = haveCarBean.getData();
                    activity.setData(haveCarBean.getData());
                }

            } else if ("10005".equals(jsonObject.getString("code"))) {
                /*跳转登录页面*/

                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                // Push registration is cancelled as soon as the code arrives, before the user
                // picks a button.
                Loading.showMessage(activity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示",
                        jsonObject.getString("info"),
                        "取消",
                        "重新登录", true, true, false, false);
                // The lambdas capture this subscriber and call the static helpers below.
                activity.csdDialogwithBtn.setNoListener(() -> logoutToHome(this));
                activity.csdDialogwithBtn.setOkListener(() -> logoutToLogin(this));
                activity.csdDialogwithBtn.show();
            } else {
                /*弹出msg，自动失效*/
                Loading.showMessage(activity.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            // Parse and read failures are only printed; the screen is left unchanged.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Brings HomeActivity forward with CLEAR_TOP, blanks the order flag, user id and login
     * indicator with a synchronous commit, and nulls the session fields in HomeApplication.
     */
    static void logoutToHome(TrsustCarHaveCarSubscriber subscriber) {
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
     * Clears the same state as logoutToHome, adds the "login" extra for HomeActivity and cancels
     * push registration once more.
     */
    static void logoutToLogin(TrsustCarHaveCarSubscriber subscriber) {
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
        super.onError(e);
        // Errors only close the spinner, leaving dataBean and the screen as they were.
        Loading.dissmiss();
    }
}
