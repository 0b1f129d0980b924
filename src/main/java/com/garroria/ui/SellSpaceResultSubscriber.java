/*
 * Handles a server response for SecondAppointActivity. Loading is dismissed, the body is read as
 * JSON, and its code field picks the branch. Code 00000 does nothing more, code 10005 replaces the
 * activity's shared dialog with one whose buttons reach logoutToHome or reloginToHome, and any
 * other code shows the info text.
 */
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

class SellSpaceResultSubscriber extends NewChannelSubscriber {
    private final SecondAppointActivity activity;
    SellSpaceResultSubscriber(SecondAppointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {
        // The indicator is dismissed before parsing, so it closes even when reading or parsing the
        // body fails.
        Loading.dissmiss();
        ResponseBody value = (ResponseBody) ob;
        try {
            // A read failure, or a body that lacks a code key, ends in the catch blocks, which
            // only print the stack trace.
            JSONObject jsonResult = new JSONObject(value.string());
            if (jsonResult.getString("code").equals("00000")) {
            }else if ("10005".equals(jsonResult.getString("code"))) {
                // The previous dialog is dismissed before the field is replaced, so it is not left
                // showing.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录",
                        true, true, false, false);
                // Here this is the subscriber, which is passed to the static helpers so they can
                // reach the activity.
                activity.csdDialogwithBtn.setNoListener(() -> {
                            logoutToHome(this);
                        }
                );
                activity.csdDialogwithBtn.setOkListener(() -> {
                    reloginToHome(this);
                });
                activity.csdDialogwithBtn.show();
            }else {
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, blanks isOrder, USER_ID and LOGIN_IND
     * through a synchronous commit, and sets the cached user objects in HomeApplication to null.
     */
    private static void logoutToHome(SellSpaceResultSubscriber subscriber) {

        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Performs the same reset as logoutToHome, but HomeActivity gets the login extra and
     * RegiesterPush.cancle runs again.
     */
    private static void reloginToHome(SellSpaceResultSubscriber subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);

    }

    /**
     * Error handling is left entirely to NewChannelSubscriber.
     */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
    }
}
