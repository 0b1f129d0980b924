/*
 * Handles the server reply with parking space sale details for SecondAppointActivity. onNext
 * parses the body as JSON and branches on "code". Code "00000" stores the whole parsed reply in
 * sellDetails and passes its data to setSellData. Code "10005" replaces the activity's dialog with
 * one whose buttons use SellLotCancelListener and SellLotReloginListener. Any other code shows the
 * server's "info" text. The package-visible static helpers are what those listeners call.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.SellLotDetails;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车位售卖
 */
class SellLotSubscriber extends NewChannelSubscriber<Object> {

    private final SecondAppointActivity activity;

    SellLotSubscriber(SecondAppointActivity activity) {this.activity = activity; }

    @Override
    public void onNext(Object ob) {
        // The cast expects a ResponseBody; string() consumes it, so it cannot be read a second
        // time.
        ResponseBody body = (ResponseBody) ob;
        try {
            JSONObject jo = new JSONObject(body.string());
            String code = jo.getString("code");

            if ("00000".equals(code)) {
                // sellDetails is replaced even when its data is null, so a reply with empty data
                // still overwrites the previous reply.
                activity.sellDetails = new Gson().fromJson(jo.toString(), SellLotDetails.class);
                if(activity.sellDetails.getData()!=null){
                    activity.setSellData(activity.sellDetails.getData());
                }
            }else if("10005".equals(code)){// 登录失效，提示重新登录
                // The dialog held in the field is dismissed before the field is overwritten, so
                // two dialogs are not left open.
                if(activity.csdDialogwithBtn!=null){
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity, jo.getString("info"));
                RegiesterPush.cancle(activity.mActivity);

                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity,
                        "提示",
                        jo.getString("info"),
                        "取消", "重新登录",
                        true, true,
                        false,
                        false);

                activity.csdDialogwithBtn.setNoListener(SellLotCancelListener.of(this));

                activity.csdDialogwithBtn.setOkListener(SellLotReloginListener.of(this));

                activity.csdDialogwithBtn.show();
            }else{
                // A missing "info" key throws JSONException here, which is only printed.
                Loading.showMessage(activity.mActivity, jo.getString("info"));
            }
        } catch (JSONException e) {
            // Read and parse failures are printed and swallowed, leaving the views as they were.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts HomeActivity with CLEAR_TOP, then empties the order flag, the saved user id and the
     * login indicator, and nulls both static login objects.
     */
    static void logoutAndGoHome(SellLotSubscriber subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);

        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");

        SharedPreferences share = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        share.edit().putString("USER_ID", "")
                .putString("LOGIN_IND", "")
                .commit();

        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Same as logoutAndGoHome, plus a "login" extra for HomeActivity and another
     * RegiesterPush.cancle after the one in onNext.
     */
    static void logoutAndGoHomeWithLogin(SellLotSubscriber subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);

        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");

        SharedPreferences share = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        share.edit().putString("USER_ID", "")
                .putString("LOGIN_IND", "")
                .commit();

        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }
}
