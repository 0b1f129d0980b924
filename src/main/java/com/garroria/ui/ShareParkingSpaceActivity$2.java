/*
 * Reads a server reply as JSON and branches on its code field. On 00000 the parsed floors are
 * appended to the activity's floorList. On 10005 any open dialog is replaced by a new
 * CSDDialogwithBtn whose two buttons reach the static handlers below through the $2$$Lambda
 * listeners. Other codes just show the info text.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.FloorList;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class ShareParkingSpaceActivity$2 extends NewChannelSubscriber<Object> {
    final ShareParkingSpaceActivity activity;

    ShareParkingSpaceActivity$2(ShareParkingSpaceActivity shareParkingSpaceActivity) {
        this.activity = shareParkingSpaceActivity;
    }

    @Override
    public void onNext(Object response) {
        try {
            // The cast expects an okhttp3 ResponseBody; string() reads the whole body in one go,
            // so the body cannot be read a second time.
            JSONObject _obj = new JSONObject(((ResponseBody) response).string());
            // getString throws JSONException when code is missing, which lands in the catch below
            // and ends the call with nothing shown.
            if (_obj.getString("code").equals("00000")) {
                FloorList bode = new Gson().fromJson(_obj.toString(), FloorList.class);
                this.activity.floorList.addAll(bode.getData().getFloorList());
            } else if ("10005".equals(_obj.getString("code"))) {
                // Login is no longer valid: offer to log in again
                if (this.activity.csdDialogwithBtn != null) {
                    // The old dialog is closed before the field is replaced, otherwise it would
                    // stay on screen with no reference left to dismiss it.
                    this.activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.activity.mActivity, _obj.getString("info"));
                RegiesterPush.cancle(this.activity.mActivity);
                this.activity.csdDialogwithBtn = new CSDDialogwithBtn(this.activity.mActivity, "\u63d0\u793a", _obj.getString("info"), "\u53d6\u6d88", "\u91cd\u65b0\u767b\u5f55", true, true, false, false);
                this.activity.csdDialogwithBtn.setNoListener(ShareParkingSpaceActivity$2$$Lambda$1.lambdaFactory$(this));
                this.activity.csdDialogwithBtn.setOkListener(ShareParkingSpaceActivity$2$$Lambda$2.lambdaFactory$(this));
                this.activity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(this.activity.mActivity, _obj.getString("info"));
            }
        } catch (JSONException e) {
            // Parse and read failures are only logged; the user sees no message and the activity
            // is left unchanged.
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    static void _lambda$onNext$0(ShareParkingSpaceActivity$2 subscriber) {
        Intent in = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(in);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        // commit() writes synchronously, so USER_ID and LOGIN_IND are already empty in storage
        // before the static user fields are nulled.
        subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    static void _lambda$onNext$1(ShareParkingSpaceActivity$2 subscriber) {
        // OK-button handler: same reset as the No path, but the intent carries login=login and
        // push registration is cancelled a second time.
        Intent in = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.putExtra("login", "login");
        subscriber.activity.startActivity(in);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE).edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }
}
