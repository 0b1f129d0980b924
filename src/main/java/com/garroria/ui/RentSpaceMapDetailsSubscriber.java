/*
 * Handles the response of a space-details request for RentSpaceMapActivity. onNext hides the
 * loading indicator and checks the JSON "code" field. On success it stores the parsed
 * RentSpaceDetails in the activity's sellSpaceDetails field, then shows its data. On the
 * invalid-login code it shows a re-login dialog whose buttons, through SpaceDetailsNoListener and
 * SpaceDetailsOkListener, call goHomeAndLogout or goHomeToLogin. Any other code shows the server's
 * "info" text.
 */
package com.garroria.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.RentSpaceDetails;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class RentSpaceMapDetailsSubscriber extends NewChannelSubscriber<Object> {
    final RentSpaceMapActivity outer;

    RentSpaceMapDetailsSubscriber(RentSpaceMapActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(Object response) {
        // The indicator is hidden before parsing, so it goes away even when parsing fails.
        Loading.dissmiss();
        ResponseBody responseBody = (ResponseBody) response;
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {
                // The parsed details are kept on the activity, not only passed to setSpaceData.
                outer.sellSpaceDetails = new Gson().fromJson(jsonObject.toString(), RentSpaceDetails.class);
                outer.setSpaceData(outer.sellSpaceDetails.getData());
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
                // The listener classes carry this subscriber, so the static helpers below can
                // reach the activity.
                outer.csdDialogwithBtn.setNoListener(SpaceDetailsNoListener.create(this));
                outer.csdDialogwithBtn.setOkListener(SpaceDetailsOkListener.create(this));
                outer.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Both helpers are package-private statics so the listener classes can call them. They differ
     * only in the "login" extra and the final push cancel in goHomeToLogin.
     */
    static void goHomeAndLogout(RentSpaceMapDetailsSubscriber o) {
        Intent intent = new Intent(o.outer.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        o.outer.startActivity(intent);
        SharedUtil.putString(o.outer.mActivity, "isOrder", "");
        SharedPreferences wxSharedPreferences = o.outer.getApplicationContext().
                getSharedPreferences("Home",
                        Activity.MODE_PRIVATE);
        // commit() blocks until the write is done, so the cleared USER_ID and LOGIN_IND are stored
        // before the in-memory user fields are nulled.
        wxSharedPreferences.edit().putString("USER_ID", "").
                putString("LOGIN_IND", "").
                commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    static void goHomeToLogin(RentSpaceMapDetailsSubscriber o) {
        Intent intent = new Intent(o.outer.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
        // super.onError runs first, then the loading indicator is hidden.
        Loading.dissmiss();
    }
}
