/*
 * Handles the reply to the add-forward request: the JSON "code" field chooses among closing the
 * activity, showing a login-expired dialog, or showing the "info" text. The activity passed in
 * supplies the context, the shared dialog field, finish() and startActivity(). The dialog's two
 * buttons lead to helpers that each open HomeActivity and then clear the stored login state.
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

/**
 * Handles the response of the add-forward request; code 10005 shows a re-login dialog.
 */
class AddForwardSubscriber extends NewChannelSubscriber<Object> {

    final AddForwardActivity activity;

    AddForwardSubscriber(AddForwardActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onNext(Object ob) {
        // The cast assumes the stream emits a ResponseBody; any other type throws
        // ClassCastException, which neither catch block handles.
        ResponseBody body = (ResponseBody) ob;
        JSONObject obj;
        try {
            // string() reads the whole body, which can be consumed only once. A read or parse
            // failure is only printed, so the user sees nothing.
            obj = new JSONObject(body.string());

            // getString throws JSONException when "code" is missing, which also ends in the catch
            // below.
            if (obj.getString("code").equals("00000")) {
                activity.finish();
            } else if ("10005".equals(obj.getString("code"))) {
                // The old dialog is dismissed because the field is replaced just after, so only
                // one dialog stays on screen.
                if (null != activity.csdDialogwithBtn) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity, obj.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", obj.getString("info"), "取消", "重新登录", true, true, false, false);
                // The No button calls onCancelLogout and the OK button calls onRelogin, so both
                // choices log the user out.
                activity.csdDialogwithBtn.setNoListener(() -> onCancelLogout(this));
                activity.csdDialogwithBtn.setOkListener(() -> onRelogin(this));
                activity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(activity.mActivity, obj.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

    }

    private static void onCancelLogout(AddForwardSubscriber subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        // CLEAR_TOP finishes any activities above an existing HomeActivity instead of stacking a
        // new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.startActivity(intent);
        // 退出登录  清空预定信息
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences home = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        // commit() writes synchronously. Empty strings are stored rather than the keys being
        // removed.
        home.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    private static void onRelogin(AddForwardSubscriber subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This extra is what sets re-login apart from cancel. This path also cancels push again
        // after clearing.
        intent.putExtra("login", "login");
        subscriber.activity.startActivity(intent);
        // 退出登录   清空预定信息
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences home = subscriber.activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        home.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }

}
