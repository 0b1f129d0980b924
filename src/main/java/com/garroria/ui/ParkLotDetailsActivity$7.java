/*
 * Handles a reply for ParkLotDetailsActivity. On code "00000" it passes the "data" string to the
 * activity's payOrder. On code "10005" it swaps in a two-button dialog whose listeners come from
 * the two lambdaFactory$ calls, each given this subscriber. Any other code shows the reply's
 * "info". The two static methods reset the stored login and return to HomeActivity, and they reach
 * the screen only through the subscriber's field.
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

class ParkLotDetailsActivity$7 extends NewChannelSubscriber {
    public ParkLotDetailsActivity$7(final ParkLotDetailsActivity parkLotDetailsActivity) {
        super();
        this.parkLotDetailsActivity = parkLotDetailsActivity;
    }

    /**
     * The two static handlers read the screen through this field, so the subscriber object must
     * stay attached to the activity it was created with.
     */
    final ParkLotDetailsActivity parkLotDetailsActivity;

    public void onNext(Object o) {
        // A non-ResponseBody item throws ClassCastException before the try block.
        ResponseBody responseBody = (ResponseBody) o;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {
                // The "data" value is read as a string, and payOrder receives it without further
                // parsing here.
                parkLotDetailsActivity.payOrder(jsonObject.getString("data"));
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // The previous dialog is dismissed before the field is replaced, so only the new
                // one remains on screen.
                if (null != parkLotDetailsActivity.csdDialogwithBtn) {
                    parkLotDetailsActivity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(parkLotDetailsActivity.mActivity, jsonObject.getString("info"));
                // Push is cancelled as soon as this code arrives, before either button is pressed.
                RegiesterPush.cancle(parkLotDetailsActivity.mActivity);
                parkLotDetailsActivity.csdDialogwithBtn = new CSDDialogwithBtn(parkLotDetailsActivity.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                // Each factory call receives this subscriber, which gives its listener access to
                // the same screen.
                parkLotDetailsActivity.csdDialogwithBtn.setNoListener(ParkLotDetailsActivity$7$$Lambda$1.lambdaFactory$(this));
                parkLotDetailsActivity.csdDialogwithBtn.setOkListener(ParkLotDetailsActivity$7$$Lambda$2.lambdaFactory$(this));
                parkLotDetailsActivity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(parkLotDetailsActivity.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            // On a parse or read failure the trace is printed and nothing is shown or changed on
            // screen.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * No button: back to HomeActivity, with the stored user and order state cleared.
     */
    static void _lambda$onNext$0(ParkLotDetailsActivity$7 subscriber) {
        Intent intent = new Intent(subscriber.parkLotDetailsActivity.mActivity, HomeActivity.class);
        // CLEAR_TOP closes the activities above an existing HomeActivity instead of stacking a new
        // one on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.parkLotDetailsActivity.startActivity(intent);
        SharedUtil.putString(subscriber.parkLotDetailsActivity.mActivity, "isOrder", "");
        SharedPreferences preferences = subscriber.parkLotDetailsActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        // commit writes synchronously, so the cleared values are saved before the static user
        // fields are nulled.
        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Ok button: the same, with the "login" extra, and push is cancelled again.
     */
    static void _lambda$onNext$1(ParkLotDetailsActivity$7 subscriber) {
        Intent intent = new Intent(subscriber.parkLotDetailsActivity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This extra is the only difference from the cancel path's intent.
        intent.putExtra("login", "login");
        subscriber.parkLotDetailsActivity.startActivity(intent);
        SharedUtil.putString(subscriber.parkLotDetailsActivity.mActivity, "isOrder", "");
        SharedPreferences preferences = subscriber.parkLotDetailsActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.parkLotDetailsActivity.mActivity);
    }
}
