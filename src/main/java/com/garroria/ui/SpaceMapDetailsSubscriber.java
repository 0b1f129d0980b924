/*
 * Handles the details response for the space map and passes the parsed data to
 * SpaceMapActivity.setSpaceData, along with a changeFloor flag fixed when the subscriber is
 * created. onNext closes the Loading display first, then parses the body as JSON and branches on
 * "code". For "00000" it stores and applies the data. For "10005" it swaps in a re-login dialog
 * that clears saved login state. Other codes show "info". Both callbacks finish with checkAppoint
 * on the activity, so it runs after every outcome.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.SpaceDetails;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SpaceMapDetailsSubscriber extends NewChannelSubscriber<Object> {

    final SpaceMapActivity activity;
    /**
     * Passed unchanged to setSpaceData; this class does not read it otherwise.
     */
    final boolean changeFloor;

    SpaceMapDetailsSubscriber(SpaceMapActivity activity, boolean changeFloor) {
        this.activity = activity;
        this.changeFloor = changeFloor;
    }

    @Override
    public void onNext(Object ob) {
        // Dismissed before parsing, so the Loading display closes even when the body is unreadable
        // or the code is not "00000".
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) ob;

        JSONObject jsonResult;
        try {
            jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {

                SpaceDetails o = new Gson().fromJson(jsonResult.toString(),
                        SpaceDetails.class);
                // spaceBean is assigned before setSpaceData runs, so the field already holds the
                // new data during that call.
                activity.spaceBean = o.getData();
                activity.setSpaceData(o.getData(), changeFloor);

            } else if ("10005".equals(jsonResult.getString("code"))) {
                // Only one re-login dialog is kept: the previous one is closed before the field is
                // overwritten.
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
                // Same steps as the no listener, plus the "login" extra for HomeActivity and a
                // second push cancellation.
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
                Loading.showMessage(activity, jsonResult
                        .getString("info"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This call sits outside the try block, so it runs after parse and read failures too.
        activity.checkAppoint();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // Mirrors onNext: the Loading display closes and checkAppoint still runs when the request
        // fails.
        Loading.dissmiss();
        activity.checkAppoint();
    }
}
