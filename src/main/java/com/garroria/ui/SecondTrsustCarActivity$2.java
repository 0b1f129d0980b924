/*
 * Handles each response body sent to this subscriber as JSON with code and info fields. Code
 * "00000" is mapped with Gson onto LotTag, and a non-empty tag list goes to the activity's
 * setLotTag. Code "10005" replaces the activity's csdDialogwithBtn with a two-button dialog wired
 * to the two static handlers below. Any other code only shows info.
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

class SecondTrsustCarActivity$2 extends NewChannelSubscriber<Object> {
    /**
     * Owning activity; its csdDialogwithBtn is replaced here, and its mActivity is the Context for
     * messages, dialogs and intents.
     */
    final SecondTrsustCarActivity activity;

    SecondTrsustCarActivity$2(SecondTrsustCarActivity secondTrsustCarActivity) {
        this.activity = secondTrsustCarActivity;
    }

    @Override
    public void onNext(Object obj) {
        try {
            // The cast assumes the stream emits an okhttp ResponseBody; string() consumes the
            // body, and a read failure lands in the IOException catch, where it is only printed.
            JSONObject jsonResult = new JSONObject(((ResponseBody) obj).string());
            if (jsonResult.getString("code").equals("00000")) {
                // Gson maps the whole re-serialized response onto LotTag; with zero tags setLotTag
                // is skipped, leaving the activity's tags as they were.
                LotTag lotTag = new Gson().fromJson(jsonResult.toString(), LotTag.class);
                if (lotTag.getData().getTags().size() > 0) {
                    this.activity.setLotTag(lotTag.getData().getTags());
                }
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // Login no longer valid: offer to log in again
                if (this.activity.csdDialogwithBtn != null) {
                    // Dismissing the earlier dialog before the field is overwritten stops it from
                    // lingering on screen with no reference left to close it.
                    this.activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.activity.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(this.activity.mActivity);
                this.activity.csdDialogwithBtn = new CSDDialogwithBtn(this.activity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                this.activity.csdDialogwithBtn.setNoListener(SecondTrsustCarActivity$2$$Lambda$1.lambdaFactory$(this));
                this.activity.csdDialogwithBtn.setOkListener(SecondTrsustCarActivity$2$$Lambda$2.lambdaFactory$(this));
                this.activity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(this.activity.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Cancel: go back home with the stored login cleared
    static void _lambda$onNext$0(SecondTrsustCarActivity$2 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        // CLEAR_TOP finishes the activities above an existing HomeActivity in the task, this one
        // included, instead of stacking another home screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        // commit writes synchronously; the keys are set to empty strings rather than removed, so
        // readers find blank values, not missing keys.
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    // Log in again: go back home asking for the login screen, with the stored login cleared
    static void _lambda$onNext$1(SecondTrsustCarActivity$2 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The login extra, plus a second RegiesterPush.cancle call, is all that separates this
        // path from the cancel path.
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }
}
