/*
 * Reads a network response body as JSON and branches on its "code" string. "00000" decodes the
 * object into LotTag and hands a non-empty tag list to the owning activity. "10005" cancels push
 * registration and shows a two-button prompt in the activity's shared dialog field. Any other code
 * only shows the "info" text. The two static methods return to HomeActivity and blank the stored
 * login fields; the second one also requests login and cancels push registration again.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.LotTag;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SecondShareCarActivity$2 extends NewChannelSubscriber<Object> {
    /**
     * Owning activity; every branch reads or writes its fields.
     */
    final SecondShareCarActivity activity;

    SecondShareCarActivity$2(SecondShareCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {
        ResponseBody body = (ResponseBody) ob;

        JSONObject json = null;
        try {
            // string() consumes the whole body. A read failure goes to the IOException catch and a
            // non-JSON body goes to the JSONException catch; both only print the trace.
            json = new JSONObject(body.string());

            if (json.getString("code").equals("00000")) {
                Gson gson = new Gson();
                LotTag carList = gson.fromJson(json.toString(), LotTag.class);
                // An empty tag list leaves the activity's current tags as they were instead of
                // clearing them.
                if (carList.getData().getTags().size() > 0) {
                    activity.setLotTag(carList.getData().getTags());
                }
            }else if ("10005".equals(json.getString("code"))) {
                // Dismissing the earlier dialog first keeps a single prompt on screen when several
                // responses carry this code.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity,  json.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                // The message comes from the server's "info" field; the four boolean flags go to
                // the dialog unchanged.
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", json.getString("info"), "取消", "重新登录", true, true, false, false);
                activity.csdDialogwithBtn.setNoListener(SecondShareCarActivity$2$$Lambda$1.lambdaFactory$(this));
                activity.csdDialogwithBtn.setOkListener(SecondShareCarActivity$2$$Lambda$2.lambdaFactory$(this));

                activity.csdDialogwithBtn.show();
            }  else {
                Loading.showMessage(activity.mActivity, json.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blanks "isOrder", USER_ID and LOGIN_IND and nulls the cached user objects, so screens opened
     * afterwards see no logged-in user.
     */
    static void _lambda$onNext$0(SecondShareCarActivity$2 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        // CLEAR_TOP drops the activities above an existing HomeActivity instead of stacking a new
        // copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder","");
        SharedPreferences preferences = subscriber.activity.getApplicationContext().getSharedPreferences(
                "Home", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the cleared values are stored before the cached
        // objects are nulled.
        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "")
                .commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    static void _lambda$onNext$1(SecondShareCarActivity$2 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The "login" extra is the only difference HomeActivity can see between this path and the
        // one above.
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder","");
        SharedPreferences preferences = subscriber.activity.getApplicationContext().getSharedPreferences(
                "Home", Context.MODE_PRIVATE);
        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "")
                .commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }
}
