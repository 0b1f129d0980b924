/*
 * Handles the car-match response for ShareCarActivity by parsing the raw response body as JSON and
 * branching on its "code" string. On "00000" the JSON is mapped to MatchCarBean and its floor list
 * goes to activity.setPopWindow. When that list is empty, null is passed instead and spaceId is
 * cleared. On "10005" the activity's dialog is replaced by a two-button dialog that sends the user
 * back to HomeActivity and wipes the stored login state. Any other code only shows the "info"
 * text. The subscriber reads and writes the activity's fields spaceId, csdDialogwithBtn and
 * mActivity directly.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.MatchCarBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class ShareCarMatchSubscriber extends NewChannelSubscriber<Object> {
    final ShareCarActivity activity;

    ShareCarMatchSubscriber(ShareCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {
        // The cast requires the stream to emit an okhttp3 ResponseBody, and a ClassCastException
        // is not caught by either handler below.
        ResponseBody body = (ResponseBody) ob;
        try {
            // string() reads the whole body and can be called only once, so every later read uses
            // jsonResult. A missing "code" or "info" key throws JSONException, which is caught at
            // the end.
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                // Gson maps the bean from the already parsed JSON, re-serialised to a string.
                MatchCarBean o = new Gson().fromJson(jsonResult.toString(), MatchCarBean.class);
                // A null list and an empty list both take the else branch.
                if (o.getData().getFloorList() != null && o.getData().getFloorList().size() > 0) {
                    activity.setPopWindow(o.getData().getFloorList());
                } else {
                    // spaceId is reset before setPopWindow(null), so the activity keeps no space
                    // id from an earlier match.
                    activity.spaceId = "";
                    activity.setPopWindow(null);
                }
            } else {
                if ("10005".equals(jsonResult.getString("code"))) {
                    // Any dialog already showing is dismissed before the field is overwritten, so
                    // only one of these dialogs stays on screen.
                    if (activity.csdDialogwithBtn != null) {
                        activity.csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                    // Push registration is cancelled as soon as this code arrives, before the user
                    // presses either button.
                    RegiesterPush.cancle(activity.mActivity);
                    activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                    // Both buttons return to HomeActivity with CLEAR_TOP and clear isOrder,
                    // USER_ID, LOGIN_IND and the two static user beans. Only the OK button adds
                    // the "login" extra and cancels push a second time.
                    activity.csdDialogwithBtn.setNoListener(() -> {
                        Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        SharedUtil.putString(activity.mActivity, "isOrder", "");
                        SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        // commit() writes synchronously, so the cleared ids are stored before the
                        // listener returns.
                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    });
                    activity.csdDialogwithBtn.setOkListener(() -> {
                        Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("login", "login");
                        activity.startActivity(intent);
                        SharedUtil.putString(activity.mActivity, "isOrder", "");
                        SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(activity.mActivity);
                    });
                    activity.csdDialogwithBtn.show();
                } else {
                    Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                }
            }
        } catch (JSONException e) {
            // Read and parse failures are only logged, and the user sees no message for them.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
