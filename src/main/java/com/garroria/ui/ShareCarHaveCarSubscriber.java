/*
 * Applies the server's reply about the user's current record to ShareCarActivity. A "00000" reply
 * is mapped to HaveCarBean. The activity's api field receives the data's step. setData gets the
 * data only when a non-empty step is present, and null otherwise. Every non-success code also
 * calls setData(null) before its message or dialog. Read or parse failures skip setData entirely,
 * so the screen keeps its previous state.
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

class ShareCarHaveCarSubscriber extends NewChannelSubscriber<Object> {

    /**
     * The activity receives api, dataBean and the dialog field from this subscriber, and its
     * setData decides what the screen shows.
     */
    final ShareCarActivity activity;

    ShareCarHaveCarSubscriber(ShareCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {

        // The cast expects an OkHttp ResponseBody; any other emission throws before the try block.
        final ResponseBody body = (ResponseBody) ob;

        try {
            // The body can be read only once. Failures here are printed and no setData call
            // follows.
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                HaveCarBean object = new Gson().fromJson(jsonResult.toString(), HaveCarBean.class);
                // On success api is always reassigned, becoming null when data is absent, so a
                // step from an earlier reply does not survive a fresh one.
                activity.api = object.getData() != null ? object.getData().getStep() : null;
                // TextUtils.isEmpty treats null and "" alike. A step of "2" stores dataBean and
                // passes the data on. A step of "" passes null and leaves dataBean holding its old
                // value.
                if (object.getData() != null && !TextUtils.isEmpty(activity.api)) {
                    activity.dataBean = object.getData();
                    activity.setData(object.getData());
                } else {
                    activity.setData(null);
                }
            } else if ("10005".equals(jsonResult.getString("code"))) {
                if (activity.csdDialogwithBtn != null) activity.csdDialogwithBtn.dismiss();
                // The screen is reset before the dialog is built, so nothing from an earlier
                // record remains visible behind it.
                activity.setData(null);
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                // Both buttons go to HomeActivity with CLEAR_TOP and blank the stored ids. Only OK
                // adds the "login" extra and cancels push again.
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences share =
                            activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    share.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login","login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences share =
                            activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    share.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(activity.mActivity);
                });
                activity.csdDialogwithBtn.show();
            } else {
                // Other codes also reset the screen first, then show the server's "info" text.
                activity.setData(null);
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
