/*
 * Handles the reply to a parking-lot check made before booking, and decides whether to continue
 * with rejest2(lotId, isAppoint). On "00000" the whole JSON is mapped through Gson into LotCheck.
 * A false data flag opens PassWebViewActivity on the returned URL, and a true flag calls rejest2.
 * Code 10005 shows the relogin dialog and stops. Any other error code, and any error passed to
 * onError, still calls rejest2. Parse or read failures stop the flow without a message.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.LotCheck;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SecondAppointLotCheckSubscriber extends NewChannelSubscriber{
    /**
     * The constructor captures these two values so that each rejest2 call repeats the arguments of
     * the original check.
     */
    private final String lotId;
    private final boolean isAppoint;
    private final SecondAppointActivity secondAppointActivity;

    SecondAppointLotCheckSubscriber(SecondAppointActivity secondAppointActivity, String lotId, boolean isAppoint) {
        this.secondAppointActivity = secondAppointActivity;
        this.lotId = lotId;
        this.isAppoint = isAppoint;
    }

    @Override
    public void onNext(Object o) {
        // Hides the loading indicator before parsing, so it goes away even if the body cannot be
        // read.
        Loading.dissmiss();
        ResponseBody responseBody = (ResponseBody) o;
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {
                // The full response object is re-serialized and mapped, so LotCheck must mirror
                // the top-level shape with the result nested under data.
                LotCheck lotCheck = new Gson().fromJson(jsonObject.toString(), LotCheck.class);
                // With a false flag, only the web page opens and rejest2 is not called here, so
                // booking does not go on from this reply.
                if (!lotCheck.getData().isFlag()){
                    Intent intent1 = new Intent(secondAppointActivity.mActivity, PassWebViewActivity.class);
                    intent1.putExtra("url", lotCheck.getData().getUrl());
                    intent1.putExtra("title", "买卖合同");
                    // Opens the page with a fixed title and type "1" alongside the server-supplied
                    // URL.
                    intent1.putExtra("type", "1");
                    secondAppointActivity.startActivity(intent1);
                }else{
                    // With a true flag, the check passed and booking continues with the stored lot
                    // and mode.
                    secondAppointActivity.rejest2(lotId,isAppoint);
                }
            } else {
                if ("10005".equals(jsonObject.getString("code"))){
                    // Dismisses any dialog in the shared slot before creating a new one, so only
                    // one relogin prompt is visible.
                    if (secondAppointActivity.csdDialogwithBtn != null){
                        secondAppointActivity.csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(secondAppointActivity.mActivity,jsonObject.getString("info"));
                    RegiesterPush.cancle(secondAppointActivity.mActivity);
                    secondAppointActivity.csdDialogwithBtn = new CSDDialogwithBtn(secondAppointActivity.mActivity,"提示",jsonObject.getString("info"),"取消","重新登录",true,true,false,false);
                    // The cancel button goes home and clears stored login fields plus the
                    // in-memory user objects. The relogin button does the same, adds the "login"
                    // extra and cancels push again.
                    secondAppointActivity.csdDialogwithBtn.setNoListener(() -> {

                        Intent intent = new Intent(secondAppointActivity.mActivity,HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        secondAppointActivity.startActivity(intent);
                        SharedUtil.putString(secondAppointActivity.mActivity,"isOrder","");
                        SharedPreferences sharedPreferences = secondAppointActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        // commit() writes synchronously, so the cleared values are stored before
                        // HomeActivity reads them.
                        sharedPreferences.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                    });
                    secondAppointActivity.csdDialogwithBtn.setOkListener(() -> {

                        Intent intent = new Intent(secondAppointActivity.mActivity,HomeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("login","login");
                        secondAppointActivity.startActivity(intent);
                        SharedUtil.putString(secondAppointActivity.mActivity,"isOrder","");
                        SharedPreferences sharedPreferences = secondAppointActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                        sharedPreferences.edit().putString("USER_ID","").putString("LOGIN_IND","").commit();
                        HomeApplication.userInfo = null;
                        HomeApplication.loginIdentifierBean = null;
                        RegiesterPush.cancle(secondAppointActivity.mActivity);
                    });
                    secondAppointActivity.csdDialogwithBtn.show();
                }else{
                    // Other error codes show the info text but still continue with rejest2, so a
                    // failed check does not block booking.
                    Loading.showMessage(secondAppointActivity.mActivity,jsonObject.getString("info"));
                    secondAppointActivity.rejest2(lotId,isAppoint);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onError(Throwable t) {
        super.onError(t);
        Loading.dissmiss();
        // Transport and server errors also fall through to rejest2 after the base handling and
        // hiding the loading indicator.
        secondAppointActivity.rejest2(lotId,isAppoint);
    }
}
