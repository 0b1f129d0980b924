/*
 * Handles the response to the default car number request for the space map screen, writing the
 * result into fields and the plate label of the SpaceMapActivity it was built with. onNext reads
 * the raw body as JSON and branches on its "code" field. For "00000" it fills the car fields. For
 * "10005" it replaces any open dialog with a two-button re-login dialog that clears stored login
 * state. Any other code resets the label and shows the "info" text. Both onNext and onError end by
 * calling checkAppoint on the activity, so that call follows every response, parsed or not.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.DefalutCarNo;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed to Object, but onNext casts each item to an OkHttp ResponseBody, so any other item type
 * throws ClassCastException.
 */
class CarNoSubscriber extends NewChannelSubscriber<Object> {

    final SpaceMapActivity activity;

    CarNoSubscriber(SpaceMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {
        ResponseBody body = (ResponseBody) ob;

        JSONObject jsonResult;
        try {
            // body.string() reads and consumes the whole body, so it can be read only once; a read
            // failure lands in the IOException catch below.
            jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {

                // The JSONObject is turned back into text so Gson can map the whole envelope onto
                // DefalutCarNo.
                DefalutCarNo o = new Gson().fromJson(jsonResult.toString(),
                        DefalutCarNo.class);
                // A null data object leaves dataBean, carNo and carId as they were and only puts
                // the prompt text, in the search_etbg colour, in the plate label.
                if (o.getData() == null) {
                    activity.spacemapCarnum.setText("请选择车牌");
                    activity.spacemapCarnum.setTextColor(activity.getResources().getColor(R.color.search_etbg));
                } else {
                    activity.dataBean = o.getData();
                    activity.carNo = activity.dataBean.getCarNo();
                    // carId is kept as a string; appending "" converts the id, so an id of 42
                    // becomes "42".
                    activity.carId = activity.dataBean.getId() + "";
                    activity.spacemapCarnum.setText(activity.carNo);
                    activity.spacemapCarnum.setTextColor(activity.getResources().getColor(R.color.home_tv_3color));
                }

            } else if ("10005".equals(jsonResult.getString("code"))) {
                // Dismissing the previous dialog before the field is replaced keeps only one such
                // dialog on screen.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity, jsonResult.getString("info"));
                RegiesterPush.cancle(activity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity, "提示",
                        jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                // Both listeners return to HomeActivity with CLEAR_TOP, blank isOrder and the
                // USER_ID and LOGIN_IND preferences with a synchronous commit, and null the static
                // user fields; only the ok listener adds the "login" extra and cancels push
                // registration a second time.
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
                activity.spacemapCarnum.setText("请选择车牌");
                activity.spacemapCarnum.setTextColor(activity.getResources().getColor(R.color.search_etbg));
                Loading.showMessage(activity, jsonResult
                        .getString("info"));
            }

        } catch (JSONException e) {
            // JSON errors, including a missing code or info key, are only logged, and execution
            // still reaches checkAppoint below.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        activity.checkAppoint();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // On a failed request the label falls back to the prompt text, and checkAppoint still
        // runs, as it does in onNext.
        activity.spacemapCarnum.setText("请选择车牌");
        activity.spacemapCarnum.setTextColor(activity.getResources().getColor(R.color.search_etbg));
        activity.checkAppoint();
    }
}
