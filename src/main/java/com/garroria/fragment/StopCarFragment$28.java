/*
 * Handles a JSON reply for the owning fragment, dismissing the loading indicator first and then
 * branching on the reply's code. Code "00000" shows a fixed message and calls getOrder with an
 * empty string. Code "10005" cancels push registration and replaces fragment.csdDialogwithBtn with
 * a two-button dialog whose handlers clear the stored session and reopen HomeActivity. Any other
 * code shows the reply's info text and calls getOrder with the fragment's isOrder.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class StopCarFragment$28 extends NewChannelSubscriber {
    final StopCarFragment fragment;

    StopCarFragment$28(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object ob) {
        Loading.dissmiss();
        // string() consumes the body, so it is read exactly once into the JSONObject.
        ResponseBody body = (ResponseBody) ob;
        try {
            JSONObject jsonObject = new JSONObject(body.string());
            // A reply without "code" throws JSONException here and ends in the catch below with no
            // message shown.
            if (jsonObject.getString("code").equals("00000")) {
                Loading.showMessage(this.fragment.mActivity, "取消订单成功");
                this.fragment.getOrder("");
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // The shared dialog field may still hold an earlier dialog; dismissing it first
                // keeps it from staying on screen once the field is overwritten.
                if (this.fragment.csdDialogwithBtn != null) {
                    this.fragment.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(this.fragment.mActivity, jsonObject.getString("info"));
                // Push registration is cancelled before the user picks a button; the ok handler
                // cancels it again.
                RegiesterPush.cancle(this.fragment.mActivity);
                this.fragment.csdDialogwithBtn = new CSDDialogwithBtn(this.fragment.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                this.fragment.csdDialogwithBtn.setNoListener(StopCarFragment$28$$Lambda$1.lambdaFactory$(this));
                this.fragment.csdDialogwithBtn.setOkListener(StopCarFragment$28$$Lambda$2.lambdaFactory$(this));
                this.fragment.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(this.fragment.mActivity, jsonObject.getString("info"));
                this.fragment.getOrder(this.fragment.isOrder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * No-button path: clears the stored session and returns to HomeActivity without a login
     * request.
     */
    static void _lambda$onNext$0(StopCarFragment$28 outer) {
        Intent intent = new Intent(outer.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outer.fragment.startActivity(intent);
        SharedUtil.putString(outer.fragment.mActivity, "isOrder", "");
        SharedPreferences sp = outer.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
        // commit() writes synchronously, so the emptied USER_ID and LOGIN_IND are stored before
        // this method returns.
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Ok-button path: the same clearing as the no-button path, plus a "login" extra on the intent
     * and another push cancellation.
     */
    static void _lambda$onNext$1(StopCarFragment$28 outer) {
        Intent intent = new Intent(outer.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        outer.fragment.startActivity(intent);
        SharedUtil.putString(outer.fragment.mActivity, "isOrder", "");
        SharedPreferences sp = outer.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(outer.fragment.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        // The parent's error handling runs first; this override only adds dismissing the loading
        // indicator.
        super.onError(e);
        Loading.dissmiss();
    }
}
