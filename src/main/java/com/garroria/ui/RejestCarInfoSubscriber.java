/*
 * Handles the server reply that returns an already registered vehicle's details and switches
 * RejestCarActivity into a read-only result view. The raw ResponseBody is parsed into a JSONObject
 * and branches on "code". On "00000" it makes the four text fields non-focusable, swaps the
 * visible layouts, fills the fields from data.result and loads the stored image. On "10005" it
 * runs the same re-login dialog flow as the other subscribers on this activity, and any other code
 * only shows the "info" text.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.ImageManager;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.RejestDetails;
import com.garroria.listener.DialogNoListener;
import com.garroria.listener.DialogOkListener;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class RejestCarInfoSubscriber extends NewChannelSubscriber<Object>{
    /**
     * The activity this subscriber updates. The fields, layouts and dialog it touches are that
     * activity's package-visible members.
     */
    final RejestCarActivity carActivity;

    RejestCarInfoSubscriber(RejestCarActivity carActivity) {
        this.carActivity = carActivity;
    }

    /**
     * Loading.dissmiss runs first, so it still runs if the body cannot be read or parsed. JSON and
     * IO failures are printed and change no view.
     */
    @Override
    public void onNext(Object response) {
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) response;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            if ("00000".equals(jsonResult.getString("code"))) {
                // setFocusable(false) stops the user from editing the details once the server
                // reports them, so the fields only display values.
                carActivity.rejestcarNameEt.setFocusable(false);
                carActivity.rejestcarNumEt.setFocusable(false);
                carActivity.rejestcarCarEt.setFocusable(false);
                carActivity.rejestcarEngineEt.setFocusable(false);
                // These seven visibility changes form the registered-state layout: the image and
                // success views show, while the hint, submit button and rejest_Fl hide.
                // RejestSubmitSubscriber applies the same set after a successful submit.
                carActivity.rejestcarImgLL.setVisibility(View.VISIBLE);
                carActivity.rejestcarHintLL.setVisibility(View.GONE);
                carActivity.rejestcarSubmit.setVisibility(View.GONE);
                carActivity.rejest_Fl.setVisibility(View.GONE);
                carActivity.rejestcarLl.setVisibility(View.VISIBLE);
                carActivity.rejestcarSuccess.setVisibility(View.VISIBLE);
                carActivity.rejest_emptyTv.setVisibility(View.VISIBLE);
                // The same JSON text is parsed a second time, this time by Gson into
                // RejestDetails; the code check above used the JSONObject.
                RejestDetails rejestCarBean = new Gson().fromJson(jsonResult.toString(), RejestDetails.class);
                // Unlike the condition lookup, an empty value here leaves the field's current text
                // in place rather than clearing it. A non-empty value is set with the cursor moved
                // to its end, for example position 17 for a 17-character VIN.
                if (!TextUtils.isEmpty(rejestCarBean.getData().getResult().getOwner())) {
                    carActivity.rejestcarNameEt.setText(rejestCarBean.getData().getResult().getOwner());
                    carActivity.rejestcarNameEt.setSelection(rejestCarBean.getData().getResult().getOwner().length());
                }
                if (!TextUtils.isEmpty(rejestCarBean.getData().getResult().getCarNo())) {
                    carActivity.rejestcarNumEt.setText(rejestCarBean.getData().getResult().getCarNo());
                    carActivity.rejestcarNumEt.setSelection(rejestCarBean.getData().getResult().getCarNo().length());
                }
                if (!TextUtils.isEmpty(rejestCarBean.getData().getResult().getVin())) {
                    carActivity.rejestcarCarEt.setText(rejestCarBean.getData().getResult().getVin());
                    carActivity.rejestcarCarEt.setSelection(rejestCarBean.getData().getResult().getVin().length());
                }
                if (!TextUtils.isEmpty(rejestCarBean.getData().getResult().getEngineNo())) {
                    carActivity.rejestcarEngineEt.setText(rejestCarBean.getData().getResult().getEngineNo());
                    carActivity.rejestcarEngineEt.setSelection(rejestCarBean.getData().getResult().getEngineNo().length());
                }
                // The image URL from the result is loaded into rejestcarIv through the shared
                // ImageManager instance.
                ImageManager.getInstance().loadImageempty(carActivity.mActivity, rejestCarBean.getData().getResult().getImg(), carActivity.rejestcarIv);
            } else {
                if ("10005".equals(jsonResult.getString("code"))) {
                    // An earlier dialog is closed before its reference is replaced, so it does not
                    // stay on screen.
                    if (carActivity.csdDialogwithBtn != null) {
                        carActivity.csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(carActivity.mActivity, jsonResult.getString("info"));
                    // Push registration is cancelled before the dialog appears, whichever button
                    // is chosen later.
                    RegiesterPush.cancle(carActivity.mActivity);
                    carActivity.csdDialogwithBtn = new CSDDialogwithBtn(carActivity.mActivity, "提示", jsonResult.getString("info"), "取消",
                            "重新登录", true, true, false, false);
                    // Both listeners clear "isOrder", empty "USER_ID" and "LOGIN_IND" in the
                    // "Home" preferences with a synchronous commit, and null the two static login
                    // objects. CLEAR_TOP finishes the activities above an existing HomeActivity.
                    carActivity.csdDialogwithBtn.setNoListener(new DialogNoListener() {
                        @Override
                        public void setOnNoListener() {
                            Intent intent = new Intent(carActivity.mActivity, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            carActivity.startActivity(intent);
                            SharedUtil.putString(carActivity.mActivity, "isOrder", "");
                            SharedPreferences sp = carActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                            HomeApplication.userInfo = null;
                            HomeApplication.loginIdentifierBean = null;
                        }
                    });
                    carActivity.csdDialogwithBtn.setOkListener(new DialogOkListener() {
                        @Override
                        public void setOnOkListener() {
                            // The OK path differs only by the "login" extra and a second
                            // RegiesterPush.cancle call.
                            Intent intent = new Intent(carActivity.mActivity, HomeActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("login", "login");
                            carActivity.startActivity(intent);
                            SharedUtil.putString(carActivity.mActivity, "isOrder", "");
                            SharedPreferences sp = carActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                            sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                            HomeApplication.userInfo = null;
                            HomeApplication.loginIdentifierBean = null;
                            RegiesterPush.cancle(carActivity.mActivity);
                        }
                    });
                    carActivity.csdDialogwithBtn.show();
                } else {
                    // Other failure codes leave every field and layout unchanged and only show the
                    // server's "info" text.
                    Loading.showMessage(carActivity.mActivity, jsonResult.getString("info"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * After the base handling, a stream error only calls Loading.dissmiss; the form keeps whatever
     * state it had.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Loading.dissmiss();

    }
}
