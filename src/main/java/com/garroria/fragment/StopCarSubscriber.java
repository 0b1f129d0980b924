/*
 * Handles a server response that arrives in onNext as a raw okhttp ResponseBody, hiding the
 * loading indicator first. Code 00000 opens PassWebViewActivity with the returned data string as
 * its url. Code 10005 replaces the fragment's csdDialogwithBtn with a cancel/re-login dialog wired
 * back to backToHome and loginAgain. Any other code shows the server's info text, while onError
 * only hides the loading indicator.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.ui.HomeActivity;
import com.garroria.ui.PassWebViewActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class StopCarSubscriber extends NewChannelSubscriber<Object> {
    final SendStopCarFragment fragment;

    StopCarSubscriber(SendStopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The indicator is hidden before parsing, so it goes away on every path, including the
        // JSON and read failures caught below.
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) o;
        {
            try {
                JSONObject jsonReturn = new JSONObject(body.string());
                if (jsonReturn.getString("code").equals("00000")) {
                    Intent intent = new Intent(fragment.mActivity, PassWebViewActivity.class);
                    // data is read as a string; if the key is missing, JSONException is thrown and
                    // nothing opens.
                    intent.putExtra("url", jsonReturn.getString("data"));
                    fragment.startActivity(intent);
                } else {
                    if ("10005".equals(jsonReturn.getString("code"))) {
                        // The previous dialog in the shared field is dismissed first, since the
                        // field is about to point at a new one.
                        if (fragment.csdDialogwithBtn != null) {
                            fragment.csdDialogwithBtn.dismiss();
                        }
                        Loading.showMessage(fragment.mActivity, jsonReturn.getString("info"));
                        RegiesterPush.cancle(fragment.mActivity);
                        fragment.csdDialogwithBtn = new CSDDialogwithBtn(fragment.mActivity, "提示", jsonReturn.getString("info"), "取消", "重新登录", true, true, false, false);
                        fragment.csdDialogwithBtn.setNoListener(StopCarNoListener.create(StopCarSubscriber.this));
                        fragment.csdDialogwithBtn.setOkListener(StopCarOkListener.create(StopCarSubscriber.this));
                        fragment.csdDialogwithBtn.show();
                    } else {
                        // Codes other than 10005 show the server's info text; a missing info key
                        // throws JSONException and shows nothing.
                        Loading.showMessage(fragment.mActivity, jsonReturn.getString("info"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as CollectListSubscriber.backToHome: CLEAR_TOP to HomeActivity, then blank
     * isOrder, USER_ID and LOGIN_IND and null the HomeApplication user objects; commit() writes
     * synchronously.
     */
    static void backToHome(StopCarSubscriber stopCarSubscriber) {
        Intent intent = new Intent(stopCarSubscriber.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        stopCarSubscriber.fragment.startActivity(intent);
        SharedUtil.putString(stopCarSubscriber.fragment.mActivity, "isOrder", "");
        SharedPreferences sharedPreferences = stopCarSubscriber.fragment.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Works like backToHome, and also adds a login extra to the intent and cancels push
     * registration again after the call in onNext.
     */
    static void loginAgain(StopCarSubscriber stopCarSubscriber) {
        Intent intent = new Intent(stopCarSubscriber.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        stopCarSubscriber.fragment.startActivity(intent);
        SharedUtil.putString(stopCarSubscriber.fragment.mActivity, "isOrder", "");
        SharedPreferences sharedPreferences = stopCarSubscriber.fragment.getContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(stopCarSubscriber.fragment.mActivity);
    }


    @Override
    public void onError(Throwable t) {
        // No message is shown on failure; the loading indicator is hidden after the base handling.
        super.onError(t);
        Loading.dissmiss();
    }
}
