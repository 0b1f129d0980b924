/*
 * Handles a server reply parsed as an UnOrderPay. Code "00000" makes the fragment show its
 * unpaid-order dialog; code "10005" closes any earlier dialog, shows the message, cancels push and
 * opens a two-button dialog whose listeners come from the lambdaFactory$ calls. Both static
 * methods return to HomeActivity and clear the stored and in-memory login state.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.UnOrderPay;
import com.garroria.ui.HomeActivity;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class StopCarFragment$13 extends NewChannelSubscriber {
    final StopCarFragment fragment;

    StopCarFragment$13(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    public void onNext(Object o) {
        // The item must be a ResponseBody; any other type fails the cast, and neither catch below
        // handles that.
        ResponseBody body = (ResponseBody) o;
        try {
            // string() reads and consumes the whole body at once, so only the parsed object is
            // used below.
            JSONObject jsonObject = new JSONObject(body.string());
            // A reply without "code" throws JSONException, which is caught below; codes other than
            // the two tested do nothing.
            if ("00000".equals(jsonObject.getString("code"))) {
                // Gson parses the same JSON a second time into the typed bean.
                UnOrderPay data = (new Gson()).fromJson(jsonObject.toString(), UnOrderPay.class);
                this.fragment.showUnPayDialog(data.getData().getOrderInfo(), data.getInfo());
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // The fragment has one shared dialog field, so an older dialog is closed before
                // the field is replaced.
                if (this.fragment.csdDialogwithBtn != null) {
                    this.fragment.csdDialogwithBtn.dismiss();
                }

                Loading.showMessage(this.fragment.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(this.fragment.mActivity);
                this.fragment.csdDialogwithBtn = new CSDDialogwithBtn(this.fragment.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                this.fragment.csdDialogwithBtn.setNoListener(StopCarFragment$13$$Lambda$1.lambdaFactory$(this));
                this.fragment.csdDialogwithBtn.setOkListener(StopCarFragment$13$$Lambda$2.lambdaFactory$(this));
                this.fragment.csdDialogwithBtn.show();
            }
        } catch (JSONException e) {
            // Failures are only logged; no message or dialog reaches the user.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts HomeActivity, then blanks "isOrder", sets USER_ID and LOGIN_IND to empty in the
     * "Home" preferences with a synchronous commit, and nulls both HomeApplication login fields.
     */
    static void _lambda$onNext$0(StopCarFragment$13 outer) {
        Intent mIntent = new Intent(outer.fragment.mActivity, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP, so screens above an existing
        // HomeActivity are closed instead of a new one being stacked.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outer.fragment.startActivity(mIntent);
        SharedUtil.putString(outer.fragment.mActivity, "isOrder", "");
        SharedPreferences spf = outer.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
        spf.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Same steps as the method above, plus a "login" extra on the intent and a final push cancel.
     */
    static void _lambda$onNext$1(StopCarFragment$13 outer) {
        Intent mIntent = new Intent(outer.fragment.mActivity, HomeActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mIntent.putExtra("login", "login");
        outer.fragment.startActivity(mIntent);
        SharedUtil.putString(outer.fragment.mActivity, "isOrder", "");
        SharedPreferences spf = outer.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
        spf.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(outer.fragment.mActivity);
    }
}
