/*
 * Handles a JSON reply carrying lot tags for SecondShareParkingSpaceActivity. Code 00000 maps the
 * reply to LotTag with Gson and passes a non-empty tag list to the owner's setLotTag. Code 10005
 * replaces the owner's shared dialog with one whose buttons call the two static helpers through
 * lambdas. Other codes show the info text. The helpers reopen HomeActivity with clear-top, blank
 * the saved USER_ID, LOGIN_IND and isOrder values, and null the in-memory user objects.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.LotTag;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class LotTagSubscriber extends NewChannelSubscriber<Object> {

    final SecondShareParkingSpaceActivity owner;

    LotTagSubscriber(SecondShareParkingSpaceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object ob) {
        ResponseBody responseBody = (ResponseBody) ob;
        try {
            JSONObject jsonResult = new JSONObject(responseBody.string());
            // getString throws if code is absent, so such a reply only prints a stack trace.
            if (jsonResult.getString("code").equals("00000")) {

      
                LotTag lotTag = new Gson().fromJson(jsonResult.toString(), LotTag.class);
                // An empty tag list leaves the owner's current tags as they are. A null data
                // object or tag list would throw NullPointerException, which the catch clauses do
                // not cover.
                if (lotTag.getData().getTags().size() > 0) {
                    owner.setLotTag(lotTag.getData().getTags());
                }

            } else if ("10005".equals(jsonResult.getString("code"))) {
                if (owner.csdDialogwithBtn != null) {
                    owner.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(owner.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(owner.mActivity);
                owner.csdDialogwithBtn = new CSDDialogwithBtn(owner.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                // Inside the lambdas, this is the subscriber itself, so each button hands the same
                // instance to the static helpers.
                owner.csdDialogwithBtn.setNoListener(() -> openHomeAfterLogout(this));
                owner.csdDialogwithBtn.setOkListener(() -> openLoginAfterLogout(this));
                owner.csdDialogwithBtn.show();
            } else {

                Loading.showMessage(owner.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void openHomeAfterLogout(LotTagSubscriber o) {

        Intent intent = new Intent(o.owner.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        o.owner.startActivity(intent);
        // Written through SharedUtil, unlike the user keys below, which go straight into the Home
        // preferences.
        SharedUtil.putString(o.owner.mActivity, "isOrder", "");


        SharedPreferences mFragmentSharedPreference = o.owner.getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE);
        mFragmentSharedPreference.edit().putString(
                "USER_ID", "").putString("LOGIN_IND", "").commit();


        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Differs from openHomeAfterLogout only by the login extra on the intent and the final push
     * cancel.
     */
    static void openLoginAfterLogout(LotTagSubscriber o) {
        Intent intent = new Intent(o.owner.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        o.owner.startActivity(intent);

        SharedUtil.putString(o.owner.mActivity, "isOrder", "");


        SharedPreferences mFragmentSharedPreference = o.owner.getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE);
        mFragmentSharedPreference.edit().putString(
                "USER_ID", "").putString("LOGIN_IND", "").commit();


        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(o.owner.mActivity);
    }

}
