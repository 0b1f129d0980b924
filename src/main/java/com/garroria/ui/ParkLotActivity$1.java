/*
 * Handles one network response whose body is JSON. onNext reads the body, compares its "code"
 * field, and then does one of three things: converts the whole object into a MyParkingSpaceBean
 * for ParkLotActivity.getParkData, replaces the activity's shared csdDialogwithBtn with a
 * two-button dialog, or shows the "info" text. The dialog's buttons reach the two static reset
 * methods through ParkLotActivity$1$$Lambda$1 and $$Lambda$2. Both reset methods restart
 * HomeActivity and clear stored login state.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.MyParkingSpaceBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class ParkLotActivity$1 extends NewChannelSubscriber<Object> {
    final ParkLotActivity activity;

    ParkLotActivity$1(ParkLotActivity activity) {
        this.activity = activity;
    }

    public void onNext(Object o) {
        // Closing the loader before parsing means it disappears even when reading or parsing fails
        // and the exception is only printed.
        Loading.dissmiss();
        ResponseBody responseBody = (ResponseBody) o;
        try {
            // string() reads the whole body once and throws IOException on a read failure. A body
            // that is not a JSON object throws JSONException instead; both are caught below.
            JSONObject jsonObject = new JSONObject(responseBody.string());
            // If the "code" key is missing, getString throws JSONException. For example,
            // {"info":"x"} shows nothing and only prints a stack trace.
            if (jsonObject.getString("code").equals("00000")) {
                // Gson converts the entire top-level object, not a nested field, so the fields of
                // MyParkingSpaceBean must match the root of the response.
                this.activity.getParkData(new Gson().fromJson(jsonObject.toString(), MyParkingSpaceBean.class));
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // the login is no longer valid: offer to log in again
                if (this.activity.csdDialogwithBtn != null) {
                    // The previous dialog is closed before the field is overwritten, so it cannot
                    // stay on screen with no reference left to dismiss it.
                    this.activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.activity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(this.activity.mActivity);
                // The new dialog is stored in the activity's field, so a later response from this
                // or another subscriber can dismiss it first.
                this.activity.csdDialogwithBtn = new CSDDialogwithBtn(this.activity.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                this.activity.csdDialogwithBtn.setNoListener(ParkLotActivity$1$$Lambda$1.lambdaFactory$(this));
                this.activity.csdDialogwithBtn.setOkListener(ParkLotActivity$1$$Lambda$2.lambdaFactory$(this));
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
     * Runs on the No press. It restarts HomeActivity, blanks "isOrder", USER_ID and LOGIN_IND, and
     * nulls HomeApplication.userInfo and loginIdentifierBean.
     */
    static void _lambda$onNext$0(ParkLotActivity$1 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        // Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences preferences = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the blank values are stored before the statics are
        // nulled. The keys are set to empty strings rather than removed.
        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Runs on the OK press. It is the same reset as the No path plus the "login" extra and a push
     * cancel, which onNext already did when it showed the dialog.
     */
    static void _lambda$onNext$1(ParkLotActivity$1 subscriber) {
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
     * After the base handling, the loader is closed, overRefresh runs and parkLl is made visible.
     */
    public void onError(Throwable e) {
        super.onError(e);
        Loading.dissmiss();
        this.activity.overRefresh();
        this.activity.parkLl.setVisibility(View.VISIBLE);
    }
}
