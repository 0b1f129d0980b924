/*
 * Turns one HTTP reply body into an update of the owning ShareCarActivity. The body is read as
 * JSON, and its "code" field picks one of three paths. On "00000" the whole object is mapped by
 * Gson onto AnswerListBean and passed to activity.getData. On "10005" a two-button dialog appears
 * whose buttons clear the saved login state. Any other code shows the reply's "info" text as a
 * message.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.AnswerListBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class ShareCarAnswerSubscriber extends NewChannelSubscriber<Object> {

    /**
     * Every outcome goes through this reference: the parsed bean, the shared dialog field, and the
     * Context used for messages and intents.
     */
    final ShareCarActivity activity;

    ShareCarAnswerSubscriber(ShareCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {
        // The cast assumes the upstream emits OkHttp ResponseBody objects; anything else throws
        // ClassCastException before the try block is entered.
        final ResponseBody body = (ResponseBody) ob;
        try {
            // body.string() consumes the stream, so the body can be read only once. A read failure
            // lands in the IOException handler and malformed JSON or a missing "code" in the
            // JSONException handler; both only print a stack trace and show nothing to the user.
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                // Gson re-reads the serialized JSONObject instead of the raw body because the
                // stream was already consumed when jsonResult was built.
                AnswerListBean object = new Gson().fromJson(jsonResult.toString(), AnswerListBean.class);
                activity.getData(object);
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // Any dialog already held in the shared field is dismissed before the field is
                // overwritten below, so the earlier one does not stay on screen.
                if (activity.csdDialogwithBtn != null) activity.csdDialogwithBtn.dismiss();
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                // Push registration is cancelled as soon as this code arrives, before the user
                // chooses either button.
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                // Both buttons return to HomeActivity with CLEAR_TOP and blank the saved isOrder,
                // USER_ID and LOGIN_IND values and the static user fields. Only the OK button adds
                // the "login" extra and cancels push a second time.
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences share =
                            activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    // commit() writes synchronously, so the blanked ids are stored before the
                    // listener goes on to null the static fields.
                    share.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login","login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences share =
                            activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    share.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(activity.mActivity);

                });
                activity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
