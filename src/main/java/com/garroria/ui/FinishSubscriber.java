/*
 * Handles the JSON reply of a request issued from SecondShareParkingSpaceActivity by reading the
 * result code from the body. Code 00000 shows the info text and closes the screen. Code 10005
 * replaces the owner's shared dialog with one whose two buttons call the static helpers below
 * through FinishNoListener and FinishOkListener. Any other code only shows the info text. Both
 * helpers reopen HomeActivity and wipe the stored user keys, the order flag and the in-memory user
 * objects; the ok path also adds a login extra and cancels push.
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

class FinishSubscriber extends NewChannelSubscriber<Object> {

    final SecondShareParkingSpaceActivity owner;

    FinishSubscriber(SecondShareParkingSpaceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // Hides the progress indicator before parsing, so it disappears even when the body fails
        // to parse.
        Loading.dissmiss();
        ResponseBody responseBody = (ResponseBody) o;
        try {
            // The body can be read only once. A read failure lands in the IOException branch and a
            // missing code or info key in the JSONException branch; both only print the trace.
            JSONObject jsonResult = new JSONObject(responseBody.string());
            if (jsonResult.getString("code").equals("00000")) {
                Loading.showMessage(owner.mActivity, jsonResult.getString("info"));
                owner.finish();
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // The dialog field is shared with the other subscribers of the same screen, so any
                // earlier dialog is dismissed before a new one takes its place.
                if (owner.csdDialogwithBtn != null) {
                    owner.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(owner.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(owner.mActivity);
                owner.csdDialogwithBtn = new CSDDialogwithBtn(owner.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                owner.csdDialogwithBtn.setNoListener(FinishNoListener.create(this));
                owner.csdDialogwithBtn.setOkListener(FinishOkListener.create(this));
                owner.csdDialogwithBtn.show();
            } else {

                Loading.showMessage(owner.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void openHomeAfterLogout(FinishSubscriber o) {

        Intent intent = new Intent(o.owner.mActivity, HomeActivity.class);
        // Clear-top finishes any activities above an existing HomeActivity in the task instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        o.owner.startActivity(intent);

        SharedUtil.putString(o.owner.mActivity, "isOrder", "");

        SharedPreferences mFragmentSharedPreference = o.owner.getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE);
        mFragmentSharedPreference.edit().putString(
                "USER_ID", "").putString("LOGIN_IND", "").commit();


        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    static void openLoginAfterLogout(FinishSubscriber o) {
        Intent intent = new Intent(o.owner.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        o.owner.startActivity(intent);

        SharedUtil.putString(o.owner.mActivity, "isOrder", "");


        SharedPreferences mFragmentSharedPreference = o.owner.getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE);
        mFragmentSharedPreference.edit().putString(
                "USER_ID", "").putString("LOGIN_IND", "").commit();


        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(o.owner.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Loading.dissmiss();
    }
}
