/*
 * Handles the server reply to a sell-space check for SellSpaceMapActivity: the body is read once
 * as JSON and branched on its "code" field. Code 00000 does nothing. Code 10005 runs the same
 * re-login dialog flow as SellOrderSubscriber through the activity's shared csdDialogwithBtn
 * field, and any other code shows the reply's info text.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SellSpaceCheckSubscriber extends NewChannelSubscriber {
    final SellSpaceMapActivity  outer;
    SellSpaceCheckSubscriber(SellSpaceMapActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onNext(Object o) {
        // Called before parsing, so it runs on every reply, including one that fails to parse.
        Loading.dissmiss();
        // A non-ResponseBody item throws ClassCastException, which is not caught here.
        ResponseBody body = (ResponseBody) o;

        try {
            JSONObject jsonObject = new JSONObject(body.string());
            // A successful check changes no state and shows nothing; only the other codes reach
            // the user.
            if (jsonObject.getString("code").equals("00000")) {
                // nothing to do on success
            }else if ("10005".equals(jsonObject.getString("code"))) {
                // Replaces any dialog still held by the activity, so only one is tracked at a
                // time.
                if (    outer.csdDialogwithBtn != null) {
                    outer.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(outer.mActivity);

                outer.csdDialogwithBtn = new CSDDialogwithBtn(outer.mActivity, "提示",
                        jsonObject.getString("info"), "取消",
                        "重新登录", true, true, false, false);
                // No button returns to HomeActivity without the login extra; the Ok button also
                // passes "login" and cancels push a second time. Both reset isOrder, clear USER_ID
                // and LOGIN_IND with a synchronous commit, and null the static HomeApplication
                // fields.
                outer.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(outer.mActivity,HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    outer.startActivity(intent);
                    SharedUtil.putString(outer.mActivity, "isOrder", "");
                    SharedPreferences userIdConfig = outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    userIdConfig.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                outer.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(outer.mActivity,HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login","login");
                    outer.startActivity(intent);
                    SharedUtil.putString(outer.mActivity, "isOrder", "");
                    SharedPreferences userIdConfig = outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    userIdConfig.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(outer.mActivity);
                });
                outer.csdDialogwithBtn.show();

            } else {
                // A reply with no "info" key throws JSONException here, and it is only printed.
                Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
            }

        } catch (JSONException e) {
            // Read and parse errors are only printed, so the user sees no message.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Only delegates to NewChannelSubscriber and does not call Loading.dissmiss here.
        super.onError(e);
    }
}
