/*
 * Handles the response of a rent-payment request started from RentSpaceMapActivity. On success
 * with data, onNext builds a RentPayDialog from the parsed RentPay, the activity's spaceSellId and
 * carId, and wires it to RentPayDialogListener, which calls back into the activity to pay or
 * reload. On the invalid-login code it shows a re-login dialog whose buttons reach goHomeAndLogout
 * and goHomeToLogin through RentPayNoListener and RentPayOkListener. Other codes, or success
 * without data, show the server's "info" text.
 */
package com.garroria.ui;

import android.app.Activity;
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

class RentSpaceMapPaySubscriber extends NewChannelSubscriber {
    final RentSpaceMapActivity outer;
    /**
     * Kept for building the pay dialog; it must not be empty, as the note in onNext explains.
     */
    final String carId;

    RentSpaceMapPaySubscriber(RentSpaceMapActivity outer, String carId) {
        this.outer = outer;
        this.carId = carId;
    }

    @Override
    public void onNext(Object response) {
        Loading.dissmiss();
        ResponseBody responseBody = (ResponseBody) response;
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {
                RentPay rentPay = new Gson().fromJson(jsonObject.toString(), RentPay.class);
                if (rentPay.getData() != null) {
                    // The last character of carId is dropped, so "12," becomes "12". An empty
                    // carId makes substring throw StringIndexOutOfBoundsException, which the catch
                    // blocks do not handle.
                    outer.rentPayDialog = new RentPayDialog(outer.mActivity, rentPay, outer.spaceSellId, carId.substring(0, carId.length() - 1));
                    // The dialog is stored on the activity so RentPayDialogListener can dismiss it
                    // through subscriber.outer.
                    outer.rentPayDialog.setOnItentClick(new RentPayDialogListener(this));
                    outer.rentPayDialog.show();
                } else {
                    Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
                }

            } else if ("10005".equals(jsonObject.getString("code"))) {
                // login is no longer valid: ask the user to log in again
                Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(outer.mActivity);
                // Unlike in the other subscribers, this dialog is a local and is not stored in the
                // activity's csdDialogwithBtn field, so no earlier dialog is looked up or
                // dismissed here.
                CSDDialogwithBtn csdDialogwithBtn = new CSDDialogwithBtn(outer.mActivity, "提示",
                        jsonObject.getString("info"),
                        "取消",
                        "重新登录",
                        true, true,
                        false, false);
                csdDialogwithBtn.setNoListener(RentPayNoListener.create(this));
                csdDialogwithBtn.setOkListener(RentPayOkListener.create(this));
                csdDialogwithBtn.show();
            } else {
                Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    static void goHomeAndLogout(RentSpaceMapPaySubscriber o) {
        Intent intent = new Intent(o.outer.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // These helpers start the activity and read preferences through mActivity rather than the
        // application context; the "Home" preferences file is the same one either way.
        o.outer.mActivity.startActivity(intent);
        SharedUtil.putString(o.outer.mActivity, "isOrder", "");
        SharedPreferences wxSharedPreferences = o.outer.mActivity.
                getSharedPreferences("Home",
                        Activity.MODE_PRIVATE);
        wxSharedPreferences.edit().putString("USER_ID", "").
                putString("LOGIN_IND", "").
                commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    static void goHomeToLogin(RentSpaceMapPaySubscriber o) {
        Intent intent = new Intent(o.outer.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The "login" extra is the only difference between this intent and the one built in
        // goHomeAndLogout.
        intent.putExtra("login", "login");
        o.outer.mActivity.startActivity(intent);
        SharedUtil.putString(o.outer.mActivity, "isOrder", "");
        SharedPreferences wxSharedPreferences = o.outer.mActivity
                .getSharedPreferences("Home",
                        Activity.MODE_PRIVATE);
        // commit() writes synchronously, so the preferences are stored before the static user
        // fields are cleared.
        wxSharedPreferences.edit().putString("USER_ID", "")
                .putString("LOGIN_IND", "")
                .commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(o.outer.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Loading.dissmiss();
    }
}
