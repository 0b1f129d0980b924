/*
 * Handles a reply whose success needs no follow-up: on "00000" it only hides the loading
 * indicator. Non-success replies are handled in the same way as in the other booking subscribers.
 * Code 10005 replaces the activity's shared csdDialogwithBtn with a relogin dialog, and any other
 * code shows the server's info text. onError only delegates to NewChannelSubscriber, so the
 * loading indicator is not hidden on that path.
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

class SecondAppointReloginSubscriber extends NewChannelSubscriber{
    private final SecondAppointActivity secondAppointActivity;

    SecondAppointReloginSubscriber(SecondAppointActivity secondAppointActivity) {
        this.secondAppointActivity = secondAppointActivity;
    }

    @Override
    public void onNext(Object o) {
        // Hides the loading indicator first, so every delivered reply clears it, even one that
        // then fails to parse.
        Loading.dissmiss();
        // The cast assumes a raw OkHttp body. string() consumes it, so the body is read just once.
        ResponseBody responseBody = (ResponseBody) o;
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            // Only non-success codes are handled, and a success reply ends here with nothing else
            // done.
            if (!jsonObject.getString("code").equals("00000")) {
                if ("10005".equals(jsonObject.getString("code"))) {
                    // Dismisses any dialog in the shared slot first, so the new relogin prompt
                    // replaces it rather than stacking.
                    if (secondAppointActivity.csdDialogwithBtn != null){
                        secondAppointActivity.csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(secondAppointActivity.mActivity,jsonObject.getString("info"));
                    // Push registration is cancelled immediately, before the user chooses a
                    // button.
                    RegiesterPush.cancle(secondAppointActivity.mActivity);
                    secondAppointActivity.csdDialogwithBtn = new CSDDialogwithBtn(secondAppointActivity.mActivity,"提示",jsonObject.getString("info"),"取消","重新登录",true,true,false,false);
                    // Cancel returns home and clears "isOrder", USER_ID, LOGIN_IND and the static
                    // user objects, without the "login" extra.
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
                    // Relogin clears the same state, adds the "login" extra for HomeActivity and
                    // cancels push again.
                    secondAppointActivity.csdDialogwithBtn.setOkListener(() -> {

                        Intent intent = new Intent(secondAppointActivity.mActivity,HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("login","login");
                        secondAppointActivity.startActivity(intent);
                        SharedUtil.putString(secondAppointActivity.mActivity,"isOrder","");
                        SharedPreferences sharedPreferences = secondAppointActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        // commit() writes synchronously, so the blanked login values are stored
                        // before the user acts on the home screen.
                        sharedPreferences.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(secondAppointActivity.mActivity);
                    });
                    secondAppointActivity.csdDialogwithBtn.show();
                }else{
                    // Other error codes just show the server's info text.
                    Loading.showMessage(secondAppointActivity.mActivity,jsonObject.getString("info"));
                }
            }
        } catch (JSONException e) {
            // A JSONException or IOException is only logged, so the user sees no message.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onError(Throwable t) {
        // Delegates entirely to the base class, and unlike onNext it leaves the loading indicator
        // as it is.
        super.onError(t);
    }
}
