/*
 * Handles the server reply to a request from AddCarListActivity. It hides the loading indicator,
 * reads the ResponseBody as JSON and branches on its "code" field. On "00000" the activity
 * finishes. On "10005" it cancels push registration and puts a new two-button dialog into the
 * activity's shared csdDialogwithBtn field, and both buttons return to HomeActivity and clear
 * stored login state. Any other code shows the reply's "info" text. The class reads and writes the
 * activity's mActivity and csdDialogwithBtn fields directly.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class AddCarListActivity$1 extends NewChannelSubscriber<Object> {
    final AddCarListActivity activity;

    AddCarListActivity$1(AddCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // The indicator is dismissed before parsing, so it disappears even when the body cannot be
        // read or parsed.
        Loading.dissmiss();
        // Assumes the stream emits a ResponseBody. Any other object throws ClassCastException,
        // which the catches below do not handle.
        ResponseBody json = (ResponseBody) o;
        try {
            // string() reads the whole body once, and a read failure ends in the IOException catch
            // with no message to the user.
            JSONObject jsonObject = new JSONObject(json.string());
            // getString throws JSONException when "code" is absent, so such a reply is only
            // logged.
            if ("00000".equals(jsonObject.getString("code"))) {
                this.activity.finish();
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // Any dialog already held in the shared field is dismissed before the field is
                // replaced, so the old one is not left showing without a reference.
                if (this.activity.csdDialogwithBtn != null) {
                    this.activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.activity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(this.activity.mActivity);
                this.activity.csdDialogwithBtn = new CSDDialogwithBtn(this.activity.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                this.activity.csdDialogwithBtn.setNoListener(new DialogNoListener() {
                    // Returns to HomeActivity without the "login" extra. It clears "isOrder", the
                    // stored "USER_ID" and "LOGIN_IND" values and the static user objects. Push
                    // registration was already cancelled before the dialog was shown.
                    public void setOnNoListener() {
                        Intent intent = new Intent(AddCarListActivity$1.this.activity.mActivity, HomeActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP, so screens above
                        // HomeActivity are closed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        AddCarListActivity$1.this.activity.startActivity(intent);
                        SharedUtil.putString(AddCarListActivity$1.this.activity.mActivity, "isOrder", "");
                        SharedPreferences sp = AddCarListActivity$1.this.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    }
                });
                this.activity.csdDialogwithBtn.setOkListener(new DialogOkListener() {
                    // This handler differs from the other only in two ways: it adds the "login"
                    // extra, which HomeActivity can read, and it calls RegiesterPush.cancle a
                    // second time.
                    public void setOnOkListener() {
                        Intent intent = new Intent(AddCarListActivity$1.this.activity.mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("login", "login");
                        AddCarListActivity$1.this.activity.startActivity(intent);
                        SharedUtil.putString(AddCarListActivity$1.this.activity.mActivity, "isOrder", "");
                        SharedPreferences sp = AddCarListActivity$1.this.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(AddCarListActivity$1.this.activity.mActivity);
                    }
                });
                this.activity.csdDialogwithBtn.show();
            } else {
                // For any other code the activity stays open and only the server's "info" text is
                // shown.
                Loading.showMessage(this.activity.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Runs the parent's error handling first and then dismisses the indicator, as onNext does,
        // so a failed request does not leave it spinning.
        super.onError(e);
        Loading.dissmiss();
    }
}
