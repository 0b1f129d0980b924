/*
 * Handles a response whose success payload is decoded into AnswerListBean and passed to the
 * activity's getData, branching on the JSON "code" string. "10005" cancels push registration and
 * replaces the shared dialog with a prompt whose two buttons reset login state and return to
 * HomeActivity. Any other code only displays the server's "info" text. Malformed or unreadable
 * bodies are only logged.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.AnswerListBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SecondShareCarActivity$5 extends NewChannelSubscriber<Object> {
    /**
     * Owning activity, whose dialog field, context and getData this subscriber uses.
     */
    final SecondShareCarActivity activity;

    SecondShareCarActivity$5(SecondShareCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {
        ResponseBody body = (ResponseBody) ob;

        JSONObject json = null;
        try {
            // The whole body is read into one string before any branch runs; a failure here skips
            // every branch.
            json = new JSONObject(body.string());

            if (json.getString("code").equals("00000")) {
                Gson gson = new Gson();
                // The full response object, not just its data part, is given to Gson, so
                // AnswerListBean must mirror the top-level layout.
                AnswerListBean mainListInfo = gson.fromJson(json.toString(), AnswerListBean.class);

                activity.getData(mainListInfo);

                return;
            }else if ("10005".equals(json.getString("code"))) {
                // Keeps at most one prompt in csdDialogwithBtn by closing any earlier one before
                // building the new one.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity,  json.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", json.getString("info"), "取消", "重新登录", true, true, false, false);
                // "取消" handler: returns to HomeActivity (CLEAR_TOP), empties "isOrder", USER_ID
                // and LOGIN_IND in storage and nulls the static user fields.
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
                // "重新登录" handler: the same reset, plus a "login" extra on the intent and a repeat
                // of the push cancel done before the dialog opened.
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder","");
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(
                            "Home", Context.MODE_PRIVATE);
                    // commit() finishes the preference write before the method goes on.
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "")
                            .commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(activity.mActivity);
                });

                activity.csdDialogwithBtn.show();
            }  else {
                Loading.showMessage(activity.mActivity, json.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
