/*
 * Handles the parking map response for the space map screen and gives the parsed data to
 * SpaceMapActivity.setSpaceMap. onNext parses the body as JSON and branches on "code". For "00000"
 * it passes the data on. For "10005" it replaces any open dialog with a re-login dialog that
 * clears saved login state. Other codes show "info". The Loading display is dismissed only in that
 * last branch and in onError, and no path here calls checkAppoint.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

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

class SpaceMapParkingSubscriber extends NewChannelSubscriber<Object> {

    final SpaceMapActivity activity;

    SpaceMapParkingSubscriber(SpaceMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {
        ResponseBody body = (ResponseBody) ob;

        JSONObject jsonResult;
        try {
            // body.string() consumes the body, so the text is parsed once and all later reads use
            // jsonResult.
            jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {

                // Gson maps the re-serialized envelope onto ParkingMapBean, and its data object is
                // handed to setSpaceMap as is.
                ParkingMapBean o = new Gson().fromJson(jsonResult.toString(),
                        ParkingMapBean.class);
                activity.setSpaceMap(o.getData());
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // Closing any earlier dialog before reassigning the field keeps a single re-login
                // dialog visible.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity, jsonResult.getString("info"));
                RegiesterPush.cancle(activity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity, "提示",
                        jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity, "isOrder", "");
                    SharedPreferences sharedPreferences = activity.getApplicationContext()
                            .getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();

                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;

                });
                // Differs from the no listener only by the "login" extra sent to HomeActivity and
                // a second RegiesterPush.cancle call.
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity, "isOrder", "");
                    SharedPreferences sharedPreferences = activity.getApplicationContext()
                            .getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();

                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(activity);
                });

                activity.csdDialogwithBtn.show();
            } else {
                // This branch dismisses the Loading display before showing the info text; the
                // other two branches leave it as it is.
                Loading.dissmiss();
                Loading.showMessage(activity, jsonResult
                        .getString("info"));
            }

        } catch (JSONException e) {
            // Parse and read errors are only logged; the Loading display and the map are left as
            // they were.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // On failure the base handling runs first, then the Loading display is closed.
        Loading.dissmiss();
    }
}
