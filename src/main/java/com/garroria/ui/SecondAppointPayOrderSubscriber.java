/*
 * Handles the reply that carries payment data for the booking screen. On "00000" the "data" value
 * is passed as a string to the activity's payOrder. Code 10005 replaces the shared
 * csdDialogwithBtn with a relogin dialog, and other codes show the server's info text. This
 * handler never touches the Loading indicator and does not override onError, so failures go to
 * NewChannelSubscriber's own handling.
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

class SecondAppointPayOrderSubscriber extends NewChannelSubscriber{
    private final SecondAppointActivity secondAppointActivity;

    SecondAppointPayOrderSubscriber(SecondAppointActivity secondAppointActivity) {
        this.secondAppointActivity = secondAppointActivity;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes a raw OkHttp body. string() consumes it, so it is read only once.
        ResponseBody responseBody = (ResponseBody) o;
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            // A missing "code" throws JSONException and ends in the catch below, so payOrder is
            // not reached.
            if (jsonObject.getString("code").equals("00000")) {
                // payOrder receives the "data" field as a string.
                secondAppointActivity.payOrder(jsonObject.getString("data"));
            } else {
                if ("10005".equals(jsonObject.getString("code"))) {
                    // Dismisses the previous dialog in the shared slot before replacing it, so
                    // stale prompts do not pile up.
                    if (secondAppointActivity.csdDialogwithBtn != null){
                        secondAppointActivity.csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(secondAppointActivity.mActivity,jsonObject.getString("info"));
                    // Push is cancelled as soon as code 10005 arrives, whichever button is pressed
                    // later.
                    RegiesterPush.cancle(secondAppointActivity.mActivity);
                    secondAppointActivity.csdDialogwithBtn = new CSDDialogwithBtn(secondAppointActivity.mActivity,"提示",jsonObject.getString("info"),"取消","重新登录",true,true,false,false);
                    // Cancel returns home and wipes "isOrder", USER_ID, LOGIN_IND and the static
                    // user objects without asking for a new login.
                    secondAppointActivity.csdDialogwithBtn.setNoListener(() -> {

                        Intent intent = new Intent(secondAppointActivity.mActivity,HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        secondAppointActivity.startActivity(intent);
                        SharedUtil.putString(secondAppointActivity.mActivity,"isOrder","");
                        SharedPreferences sharedPreferences = secondAppointActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        sharedPreferences.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    });
                    // Relogin wipes the same state, passes the "login" extra to HomeActivity and
                    // cancels push a second time.
                    secondAppointActivity.csdDialogwithBtn.setOkListener(() -> {

                        Intent intent = new Intent(secondAppointActivity.mActivity,HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("login","login");
                        secondAppointActivity.startActivity(intent);
                        SharedUtil.putString(secondAppointActivity.mActivity,"isOrder","");
                        SharedPreferences sharedPreferences = secondAppointActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        // commit() is synchronous, so the cleared login values are written before
                        // this listener returns.
                        sharedPreferences.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(secondAppointActivity.mActivity);
                    });
                    secondAppointActivity.csdDialogwithBtn.show();
                }else{
                    // Any other non-success code only shows the info text, and payment does not
                    // start.
                    Loading.showMessage(secondAppointActivity.mActivity,jsonObject.getString("info"));
                }
            }
        } catch (JSONException e) {
            // Parse and read failures are logged only, so the user gets no message and payOrder is
            // not called.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
