/*
 * Handles a response describing the user's current car or order state and always leaves the
 * activity's view updated, branching on the JSON "code" string. On "00000" with data and a
 * non-empty step, it stores the data and shows it; every other outcome, including "10005" and
 * unknown codes, calls setData(null) first. "10005" additionally cancels push registration and
 * shows a prompt whose buttons clear the saved login and return to HomeActivity. The activity's
 * api and dataBean fields carry the result to later code.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.HaveCarBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SecondShareCarActivity$6 extends NewChannelSubscriber<Object> {
    /**
     * Owning activity; api, dataBean and csdDialogwithBtn are written here.
     */
    final SecondShareCarActivity activity;

    SecondShareCarActivity$6(SecondShareCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {
        ResponseBody body = (ResponseBody) ob;

        JSONObject json = null;
        try {
            // If the body cannot be read or parsed, neither setData path runs and the view keeps
            // its previous state.
            json = new JSONObject(body.string());

            if (json.getString("code").equals("00000")) {
                Gson gson = new Gson();
                HaveCarBean carList = gson.fromJson(json.toString(), HaveCarBean.class);
                // api becomes the step string or null; it is assigned before the check, so even an
                // empty step overwrites the earlier value.
                activity.api = carList.getData() != null ? carList.getData().getStep() : null;

                // Both data and a non-empty step are required. For example, data with step "" sets
                // api to "" and goes to setData(null), and dataBean keeps its old value.
                if (carList.getData() != null && !TextUtils.isEmpty(activity.api)) {
                    activity.dataBean = carList.getData();
                    activity.setData(carList.getData());
                    return;
                } else {
                    activity.setData(null);
                }
            }else if ("10005".equals(json.getString("code"))) {
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                // The view is reset before the dialog, so nothing stale shows behind the prompt.
                activity.setData(null);
                Loading.showMessage(activity.mActivity,  json.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                // The "info" text is both toasted and used as the dialog message.
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", json.getString("info"), "取消", "重新登录", true, true, false, false);
                // Cancel button handler: back to HomeActivity with the activities above it
                // cleared, "isOrder" and both stored login keys blanked, and the cached user
                // objects dropped.
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder","");
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(
                            "Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "")
                            .commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                // Confirm handler: the same reset, plus a "login" extra for HomeActivity and a
                // second push-registration cancel.
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder","");
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(
                            "Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "")
                            .commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(activity.mActivity);
                });

                activity.csdDialogwithBtn.show();
            }  else {
                // An unrecognised code still resets the view before the message is shown.
                activity.setData(null);
                Loading.showMessage(activity.mActivity, json.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
