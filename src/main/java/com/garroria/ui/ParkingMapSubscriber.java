/*
 * Handles the response of a parking-map request for RentSpaceMapActivity. onNext reads the raw
 * body and checks its "code" field, then either hands the parsed map data to the activity, shows a
 * re-login dialog, or shows the server's "info" text. The dialog's two buttons run goHomeAndLogout
 * or goHomeToLogin, which return to HomeActivity and wipe the stored login state. The subscriber
 * shares the activity's csdDialogwithBtn field with other subscribers, so any dialog already held
 * there is dismissed before it is replaced.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.ParkingMapBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class ParkingMapSubscriber extends NewChannelSubscriber<Object>{
    final RentSpaceMapActivity outer;

    ParkingMapSubscriber(RentSpaceMapActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(Object response) {
        // onNext expects a ResponseBody; any other type throws ClassCastException, which neither
        // catch block handles.
        ResponseBody responseBody = (ResponseBody) response;
        try {
            // string() reads the whole body and throws IOException if the read fails; a missing
            // "code" field makes getString throw JSONException. Both are only printed, so the user
            // sees no message.
            JSONObject jsonObject = new JSONObject(responseBody.string());

            if (jsonObject.getString("code").equals("00000")) {

                // The same JSON is parsed a second time, by Gson, so the bean receives every field
                // of the response.
                ParkingMapBean parkingMapBean = new Gson().fromJson(jsonObject.toString(), ParkingMapBean.class);
                outer.setSpaceMap(parkingMapBean.getData());

            } else if ("10005".equals(jsonObject.getString("code"))) {
                // login is no longer valid: ask the user to log in again
                if (outer.csdDialogwithBtn!=null){
                    outer.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(outer.mActivity);
                outer.csdDialogwithBtn = new CSDDialogwithBtn(outer.mActivity, "提示",
                        jsonObject.getString("info"),
                        "取消",
                        "重新登录",
                        true, true,
                        false, false);
                // The cancel button logs the user out and returns to HomeActivity without asking
                // it to open login.
                outer.csdDialogwithBtn.setNoListener(() -> goHomeAndLogout(ParkingMapSubscriber.this));
                outer.csdDialogwithBtn.setOkListener(() -> goHomeToLogin(ParkingMapSubscriber.this));
                outer.csdDialogwithBtn.show();
            } else {
                Loading.dissmiss();
                Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    private static void goHomeAndLogout(ParkingMapSubscriber o) {
        Intent intent = new Intent(o.outer.mActivity, HomeActivity.class);
        // CLEAR_TOP finishes any activities above an existing HomeActivity in the task instead of
        // stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        o.outer.startActivity(intent);
        SharedUtil.putString(o.outer.mActivity, "isOrder", "");
        SharedPreferences wxSharedPreferences = o.outer.getApplicationContext().
                getSharedPreferences("Home",
                        Activity.MODE_PRIVATE);
        // commit() writes synchronously, so the blanked USER_ID and LOGIN_IND are on disk before
        // the static user fields are cleared.
        wxSharedPreferences.edit().putString("USER_ID", "").
                putString("LOGIN_IND", "").
                commit();

        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    private static void goHomeToLogin(ParkingMapSubscriber o) {
        Intent intent = new Intent(o.outer.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The "login" extra is what separates this path from goHomeAndLogout; this path also
        // cancels push registration at the end.
        intent.putExtra("login", "login");
        o.outer.startActivity(intent);
        SharedUtil.putString(o.outer.mActivity, "isOrder", "");
        SharedPreferences wxSharedPreferences = o.outer.getApplicationContext()
                .getSharedPreferences("Home",
                        Activity.MODE_PRIVATE);
        wxSharedPreferences.edit().putString("USER_ID", "")
                .putString("LOGIN_IND", "")
                .commit();

        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(o.outer.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // String.valueOf logs the text "null" when the throwable has no message.
        Log.e("444", String.valueOf(e.getMessage()));
        Log.e("444", e.toString());
        Loading.dissmiss();
    }
}
