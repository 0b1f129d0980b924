/*
 * Handles the server's JSON reply for SecondAppointActivity and acts on its code field. For 00000
 * it maps the reply onto RentPay and opens a RentPayDialog for the selected space, or shows the
 * info text when data is null. For 10005 it cancels push registration and shows a two-button
 * dialog whose handlers return to HomeActivity and clear stored login state. Any other code shows
 * the info text. dataList is indexed with selectorPosition when the reply arrives, not when the
 * request was made.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.RentPay;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.RentPayDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缴费
 */
class SecondAppointActivity$17 extends NewChannelSubscriber {
    /**
     * Owning screen. Every branch reads its mActivity, and the 00000 branch also reads dataList
     * and selectorPosition and stores the new dialog in rentPayDialog.
     */
    final SecondAppointActivity activity;
    /**
     * Passed to RentPayDialog with its last character dropped, so it needs at least one character:
     * "abc" becomes "ab", and an empty value makes substring throw.
     */
    final String finalCarId;

    SecondAppointActivity$17(SecondAppointActivity activity, String finalCarId) {
        this.activity = activity;
        this.finalCarId = finalCarId;
    }

    @Override
    public void onNext(Object o) {
        // Hidden before any parsing, so the indicator is gone even when the body is not valid JSON
        // and the catch blocks only print a trace.
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) o;
        try {
            // ResponseBody.string() consumes the body and can be read only once, so it is parsed a
            // single time and every branch reads this JSONObject. getString throws JSONException
            // when code or info is missing.
            JSONObject object = new JSONObject(body.string());
            if (object.getString("code").equals("00000")) {
                Gson gson = new Gson();
                // Gson maps the whole reply, not just data, onto RentPay. A null data leads to the
                // info message instead of the dialog.
                RentPay rentPay = gson.fromJson(object.toString(), RentPay.class);
                if (rentPay.getData() != null) {
                    // The space rent id comes from the entry at selectorPosition as it stands now,
                    // so that index must still be valid when the reply arrives.
                    activity.rentPayDialog = new RentPayDialog(activity.mActivity, rentPay, activity.dataList.get(activity.selectorPosition).getSpaceRentId(), finalCarId.substring(0, finalCarId.length() - 1));
                    activity.rentPayDialog.setOnItentClick(new SecondAppointActivity$17$1(this));
                    activity.rentPayDialog.show();
                } else {
                    Loading.showMessage(activity.mActivity, object.getString("info"));
                }

            } else if ("10005".equals(object.getString("code"))) {
                Loading.showMessage(activity.mActivity, object.getString("info"));
                RegiesterPush.cancle(activity.mActivity);//注销
                // The No and Ok buttons get listeners made by the two lambdaFactory$ methods, each
                // bound to this subscriber.
                CSDDialogwithBtn mCsdDialogwithBtn1 = new CSDDialogwithBtn(activity.mActivity, "提示", object.getString("info"), "取消", "重新登录", true, true, false, false);
                mCsdDialogwithBtn1.setNoListener(SecondAppointActivity$17$$Lambda$1.lambdaFactory$(this));
                mCsdDialogwithBtn1.setOkListener(SecondAppointActivity$17$$Lambda$2.lambdaFactory$(this));
                mCsdDialogwithBtn1.show();
            } else {
                Loading.showMessage(activity.mActivity, object.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        // Base handling runs first, then the loading indicator is hidden. No message is shown
        // here.
        super.onError(e);
        Loading.dissmiss();
    }

    /**
     * Returns to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, which closes activities above it when
     * it is already in the task. It then blanks isOrder and the Home preferences and nulls the
     * login fields shared through HomeApplication, with no login extra.
     */
    static void _lambda$onNext$0(SecondAppointActivity$17 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        subscriber.activity.mActivity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences preferences = subscriber.activity.mActivity.getSharedPreferences(
                "Home", Context.MODE_PRIVATE);
        // The keys are set to empty strings rather than removed. commit() writes synchronously, so
        // the values are stored before the static fields are cleared.
        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Same reset as _lambda$onNext$0, but the Intent carries login=login, and push registration is
     * cancelled again after the cancel done when the dialog was built.
     */
    static void _lambda$onNext$1(SecondAppointActivity$17 subscriber) {
        Intent intent = new Intent(subscriber.activity.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        subscriber.activity.mActivity.startActivity(intent);
        SharedUtil.putString(subscriber.activity.mActivity, "isOrder", "");
        SharedPreferences preferences = subscriber.activity.mActivity.getSharedPreferences(
                "Home", Context.MODE_PRIVATE);
        preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(subscriber.activity.mActivity);
    }
}
