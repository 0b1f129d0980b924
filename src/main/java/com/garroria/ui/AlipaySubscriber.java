/*
 * Handles the server reply to a request for Alipay payment parameters on behalf of a
 * LocalRefuelPayActivity. onNext hides the loading indicator, parses the body as JSON and branches
 * on its "code". On "00000" it passes the nested payInfo string to the activity's payByAl. On
 * "10005" it unbinds push and shows a two-button dialog, and on any other code it shows the
 * reply's "info" text. The dialog buttons reach logout or reLogin through the two listener
 * classes, and both methods clear the saved login state and go back to HomeActivity.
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

class AlipaySubscriber extends NewChannelSubscriber {
    /**
     * The activity whose context, dialog field and payment method every branch uses; it is set
     * once in the constructor.
     */
    final LocalRefuelPayActivity owner;

    AlipaySubscriber(LocalRefuelPayActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object o) {
        // The indicator is hidden before parsing, so it also goes away when the body cannot be
        // read or parsed.
        Loading.dissmiss();
        ResponseBody responseBody = (ResponseBody) o;
        try {
            // string() reads the whole body. A read failure goes to the IOException catch and text
            // that is not JSON goes to the JSONException catch; both only print the trace.
            JSONObject jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {
                // If data, callPayALI or payInfo is missing, getJSONObject or getString throws
                // JSONException and payByAl is not called.
                owner.payByAl(jsonObject.getJSONObject("data").getJSONObject("callPayALI").getString("payInfo"));
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // Any dialog already showing is closed before the field is replaced, so two login
                // prompts never stack.
                if (null != owner.csdDialogwithBtn)
                    owner.csdDialogwithBtn.dismiss();
                Loading.showMessage(owner.mActivity, jsonObject.getString("info"));
                //解绑推送服务
                RegiesterPush.cancle(owner.mActivity);

                // Shows the server's info text with a cancel button and a re-login button; the
                // trailing flags are passed on as the dialog constructor defines them.
                owner.csdDialogwithBtn = new CSDDialogwithBtn(owner.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                // Cancel leads to logout and re-login leads to reLogin; each listener gets this
                // subscriber so it can reach owner.
                owner.csdDialogwithBtn.setNoListener(AlipaySubscriberNoListener.lambdaFactory$(this));
                owner.csdDialogwithBtn.setOkListener(AlipaySubscriberOkListener.lambdaFactory$(this));
                owner.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(owner.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The base class handles the failure first, then the indicator is hidden as in onNext.
        super.onError(throwable);
        Loading.dissmiss();
    }

    /**
     * Runs when cancel is pressed. It returns to HomeActivity with CLEAR_TOP, clears "isOrder",
     * blanks USER_ID and LOGIN_IND in the "Home" preferences and nulls the cached user objects.
     */
    static void logout(final AlipaySubscriber subscriber) {
        //返回首页
        Intent intent = new Intent(subscriber.owner.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.owner.startActivity(intent);
        //清除登录状态
        SharedUtil.putString(subscriber.owner.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.owner.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        // commit writes synchronously, so the blank values are stored before the cached objects
        // are cleared.
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Does the same clean-up as logout, but the intent carries the extra "login" so HomeActivity
     * can tell this path apart, and push is unbound once more at the end.
     */
    static void reLogin(final AlipaySubscriber subscriber) {
        //跳转到登录界面
        Intent intent = new Intent(subscriber.owner.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.owner.startActivity(intent);
        //清除登录状态
        SharedUtil.putString(subscriber.owner.mActivity, "isOrder", "");
        SharedPreferences sp = subscriber.owner.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;

        //解绑推送服务
        RegiesterPush.cancle(subscriber.owner.mActivity);
    }
}
