/*
 * Processes the server reply for a request started by AddCarListActivity. It dismisses the loading
 * indicator, parses the ResponseBody into a JSONObject and acts on its "code". "00000" finishes
 * the activity. "10005" cancels push registration and replaces the activity's csdDialogwithBtn
 * with a two-button dialog whose handlers both go to HomeActivity and erase stored login data.
 * Every other code shows the "info" text. The class shares state with the activity through its
 * mActivity and csdDialogwithBtn fields.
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

class AddCarListActivity$3 extends NewChannelSubscriber<Object> {
    final AddCarListActivity activity;

    AddCarListActivity$3(AddCarListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object o) {
        // Dismissing first means no outcome below, parse failures included, leaves the indicator
        // on screen.
        Loading.dissmiss();
        // Only a ResponseBody is expected here. Another type raises ClassCastException, which the
        // catches below do not cover.
        ResponseBody json = (ResponseBody) o;
        try {
            // The body can be consumed only once. An IOException while reading is printed and
            // nothing is shown to the user.
            JSONObject jsonObject = new JSONObject(json.string());
            // A reply without "code" makes getString throw JSONException, which only prints a
            // stack trace.
            if ("00000".equals(jsonObject.getString("code"))) {
                this.activity.finish();
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // The activity may already hold a dialog in this field, and it is dismissed here
                // before the reference is overwritten.
                if (this.activity.csdDialogwithBtn != null) {
                    this.activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.activity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(this.activity.mActivity);
                this.activity.csdDialogwithBtn = new CSDDialogwithBtn(this.activity.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                this.activity.csdDialogwithBtn.setNoListener(new DialogNoListener() {
                    // Navigates to HomeActivity with no extra. It then resets "isOrder", blanks
                    // "USER_ID" and "LOGIN_IND" in the "Home" preferences and nulls
                    // HomeApplication.userInfo and loginIdentifierBean. It does not cancel push
                    // again, since that happened before the dialog appeared.
                    public void setOnNoListener() {
                        Intent intent = new Intent(AddCarListActivity$3.this.activity.mActivity, HomeActivity.class);
                        // FLAG_ACTIVITY_CLEAR_TOP: activities above
                        // HomeActivity are cleared.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        AddCarListActivity$3.this.activity.startActivity(intent);
                        SharedUtil.putString(AddCarListActivity$3.this.activity.mActivity, "isOrder", "");
                        SharedPreferences sp = AddCarListActivity$3.this.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        // commit() blocks until the emptied ids are written.
                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    }
                });
                this.activity.csdDialogwithBtn.setOkListener(new DialogOkListener() {
                    // Does the same work as the other handler, but it also puts the "login" extra
                    // on the intent, which HomeActivity can read, and calls RegiesterPush.cancle
                    // once more.
                    public void setOnOkListener() {
                        Intent intent = new Intent(AddCarListActivity$3.this.activity.mActivity, HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("login", "login");
                        AddCarListActivity$3.this.activity.startActivity(intent);
                        SharedUtil.putString(AddCarListActivity$3.this.activity.mActivity, "isOrder", "");
                        SharedPreferences sp = AddCarListActivity$3.this.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(AddCarListActivity$3.this.activity.mActivity);
                    }
                });
                this.activity.csdDialogwithBtn.show();
            } else {
                // For other codes the screen stays open and only the "info" text is shown.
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
        // Parent error handling runs before the indicator is dismissed, which mirrors the start of
        // onNext.
        super.onError(e);
        Loading.dissmiss();
    }
}
