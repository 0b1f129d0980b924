/*
 * Handles a JSON response with the same branches as ParkLotActivity$2. When "code" is "00000", the
 * list is reloaded via getParkList(1, 100, false). When it is "10005", the shared csdDialogwithBtn
 * is replaced by a dialog wired through ParkLotActivity$3$$Lambda$1 and $$Lambda$2. Otherwise the
 * "info" text is shown. The two static methods restart HomeActivity and wipe stored login state.
 * onNext leaves the loader alone, and onError only calls the base class.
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

class ParkLotActivity$3 extends NewChannelSubscriber<Object> {
    final ParkLotActivity activity;

    ParkLotActivity$3(ParkLotActivity activity) {
        this.activity = activity;
    }

    public void onNext(Object o) {
        ResponseBody responseBody = (ResponseBody) o;
        try {
            // Missing "code" or "info" keys, malformed JSON and body read failures all end in a
            // printed stack trace, with no message shown.
            JSONObject jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {
                // Only the code is checked here; the response body is otherwise ignored and the
                // list is fetched again.
                this.activity.getParkList(1, 100, false);
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // the login is no longer valid: offer to log in again
                if (this.activity.csdDialogwithBtn != null) {
                    // The older dialog is closed before the field points at the new one, so only
                    // one such dialog stays reachable.
                    this.activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.activity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(this.activity.mActivity);
                this.activity.csdDialogwithBtn = new CSDDialogwithBtn(this.activity.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                this.activity.csdDialogwithBtn.setNoListener(ParkLotActivity$3$$Lambda$1.lambdaFactory$(this));
                this.activity.csdDialogwithBtn.setOkListener(ParkLotActivity$3$$Lambda$2.lambdaFactory$(this));
                this.activity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(this.activity.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Runs on the No press: it restarts HomeActivity with CLEAR_TOP, blanks "isOrder", USER_ID and
     * LOGIN_IND, and nulls the user info statics.
     */
    static void _lambda$onNext$0(ParkLotActivity$3 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        // Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences preferences = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Runs on the OK press. It is the same reset as the No path, plus the "login" extra and
     * another push cancel.
     */
    static void _lambda$onNext$1(ParkLotActivity$3 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        // Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences preferences = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }

    /**
     * Only the base handling runs, so this subscriber adds no cleanup of its own on failure.
     */
    public void onError(Throwable e) {
        super.onError(e);
    }
}
