/*
 * Handles the server reply to submitting the vehicle registration form on RejestCarActivity. The
 * raw ResponseBody is parsed into a JSONObject and branches on "code". On "00000" it switches the
 * screen to the same registered layout that RejestCarInfoSubscriber uses, shows a
 * RejestSuccessDialog and locks the four text fields. "10005" triggers the shared re-login dialog,
 * and any other code shows the server's "info" text.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.RejestSuccessDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class RejestSubmitSubscriber extends NewChannelSubscriber<Object> {
    /**
     * The activity whose views and dialog field this subscriber changes.
     */
    final RejestCarActivity carActivity;

    RejestSubmitSubscriber(RejestCarActivity carActivity) {
        this.carActivity = carActivity;
    }

    /**
     * Loading.dissmiss is called before reading the body, so a parsing failure cannot skip it.
     * JSONException and IOException are printed only, and the screen stays as it was.
     */
    @Override
    public void onNext(Object response) {
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) response;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            // A missing "code" key throws JSONException here, and no branch runs.
            if ("00000".equals(jsonResult.getString("code"))) {
                // The fields are not refilled from the reply, so they keep what the user typed.
                // Only the layouts change, and they match the ones RejestCarInfoSubscriber shows
                // for an existing registration.
                carActivity.rejestcarImgLL.setVisibility(View.VISIBLE);
                carActivity.rejestcarHintLL.setVisibility(View.GONE);
                carActivity.rejestcarSubmit.setVisibility(View.GONE);
                carActivity.rejest_Fl.setVisibility(View.GONE);
                carActivity.rejestcarLl.setVisibility(View.VISIBLE);
                carActivity.rejestcarSuccess.setVisibility(View.VISIBLE);
                carActivity.rejest_emptyTv.setVisibility(View.VISIBLE);
                // The success dialog is shown before the fields are locked; both happen in the
                // same call, so the user cannot edit in between.
                RejestSuccessDialog dialog=new RejestSuccessDialog ((carActivity.mActivity));
                    dialog.show();
                // setFocusable(false) turns the submitted values into read-only text.
                carActivity.rejestcarNumEt.setFocusable(false);
                carActivity.rejestcarNameEt.setFocusable(false);
                carActivity.rejestcarCarEt.setFocusable(false);
                carActivity.rejestcarEngineEt.setFocusable(false);
            } else {
                if ("10005".equals(jsonResult.getString("code"))) {
                    // The previous dialog, if any, is dismissed before the field is reassigned, so
                    // no dialog is left open without a reference.
                    if (carActivity.csdDialogwithBtn != null) {
                        carActivity.csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(carActivity.mActivity, jsonResult.getString("info"));
                    // Push registration is cancelled as soon as this code arrives.
                    RegiesterPush.cancle(carActivity.mActivity);
                    carActivity.csdDialogwithBtn = new CSDDialogwithBtn(carActivity.mActivity, "提示", jsonResult.getString("info"), "取消",
                            "重新登录", true, true, false, false);
                    // Both buttons go to HomeActivity with CLEAR_TOP and wipe "isOrder",
                    // "USER_ID", "LOGIN_IND" and the two static login objects. The OK button adds
                    // the "login" extra and cancels push registration again.
                    carActivity.csdDialogwithBtn.setNoListener(new DialogNoListener() {
                        @Override
                        public void setOnNoListener() {
                            Intent intent = new Intent(carActivity.mActivity, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            carActivity.startActivity(intent);
                            SharedUtil.putString(carActivity.mActivity,"isOrder","");
                            SharedPreferences sp=carActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                            HomeApplication.userInfo = null;
                            HomeApplication.loginIdentifierBean = null;
                        }
                    });
                    carActivity.csdDialogwithBtn.setOkListener(new DialogOkListener() {
                        @Override
                        public void setOnOkListener() {
                            Intent intent = new Intent(carActivity.mActivity, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("login", "login");
                            carActivity.startActivity(intent);
                            SharedUtil.putString(carActivity.mActivity,"isOrder","");
                            SharedPreferences sp=carActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                            HomeApplication.userInfo = null;
                            HomeApplication.loginIdentifierBean = null;
                            RegiesterPush.cancle(carActivity.mActivity);
                        }
                    });
                    carActivity.csdDialogwithBtn.show();
                } else {
                    // Other codes keep the form open and editable and only show the "info" text,
                    // so the user can correct the input and submit again.
                    Loading.showMessage(carActivity.mActivity, jsonResult.getString("info"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable e) {
        // A stream error only calls Loading.dissmiss after the base handling, which leaves the
        // form unchanged.
        super.onError(e);
        Loading.dissmiss();

    }
}
