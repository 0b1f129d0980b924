/*
 * Handles a network reply for ShareParkingSpaceActivity by reading the raw ResponseBody as JSON
 * and branching on its "code" string. Code "00000" closes the activity. Code "10005" replaces any
 * open CSDDialogwithBtn with a new one whose two buttons both wipe the stored login state and
 * route back to HomeActivity. Any other code shows the reply's "info" text. The subscriber writes
 * the activity's shared csdDialogwithBtn field, so a dialog left from an earlier reply is
 * dismissed before being replaced.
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

class ShareParkingSpaceActivity$6 extends NewChannelSubscriber<Object> {
    final ShareParkingSpaceActivity shareActivity;

    ShareParkingSpaceActivity$6(ShareParkingSpaceActivity shareActivity) {
        this.shareActivity = shareActivity;
    }

    @Override
    public void onNext(Object o) {
        // The loading indicator is dismissed before parsing, so it closes on every code and also
        // when parsing fails below.
        Loading.dissmiss();
        // The cast relies on the stream emitting a ResponseBody despite the Object type parameter;
        // any other type throws ClassCastException here.
        ResponseBody body = (ResponseBody) o;
        try {
            // string() reads and consumes the whole body, so it can be read only once; a read
            // failure throws IOException, caught below.
            JSONObject jsonResult = new JSONObject(body.string());
            // getString throws JSONException when "code" is absent, which skips every branch and
            // leaves only a stack trace.
            if (jsonResult.getString("code").equals("00000")) {
                this.shareActivity.finish();
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // Dismiss any dialog still open from an earlier reply before the field is
                // overwritten, so the old one is not left showing behind the new one.
                if (this.shareActivity.csdDialogwithBtn != null) {
                    this.shareActivity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.shareActivity.mActivity, jsonResult.getString("info"));
                // Push is cancelled as soon as this code arrives, before the user picks a button;
                // the ok button cancels it a second time.
                RegiesterPush.cancle(this.shareActivity.mActivity);
                this.shareActivity.csdDialogwithBtn = new CSDDialogwithBtn(this.shareActivity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                // Both buttons clear the stored login and return to the home screen; "ok" also asks for a new login
                this.shareActivity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(shareActivity.mActivity, HomeActivity.class);
                    // CLEAR_TOP closes the activities above an existing HomeActivity in the task,
                    // this one included, instead of stacking a new copy on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    shareActivity.startActivity(intent);
                    SharedUtil.putString(shareActivity.mActivity, "isOrder", "");
                    SharedPreferences sp = shareActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    // commit() writes synchronously and blanks USER_ID and LOGIN_IND to empty
                    // strings rather than removing the keys.
                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                this.shareActivity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(shareActivity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The "login" extra is the only difference between this intent and the one
                    // built by the cancel button.
                    intent.putExtra("login", "login");
                    shareActivity.startActivity(intent);
                    SharedUtil.putString(shareActivity.mActivity, "isOrder", "");
                    SharedPreferences sp = shareActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(shareActivity.mActivity);
                });
                this.shareActivity.csdDialogwithBtn.show();
            } else {
                // Any other code only surfaces the server's info text; the activity stays open so
                // the user can retry.
                Loading.showMessage(this.shareActivity.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Defers to NewChannelSubscriber's own error handling, then closes the loading indicator
        // that onNext would otherwise have closed.
        super.onError(e);
        Loading.dissmiss();
    }
}
