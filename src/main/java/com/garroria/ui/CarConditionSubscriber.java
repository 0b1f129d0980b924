/*
 * Handles the server reply to a vehicle condition lookup and copies the result into the
 * RejestCarActivity that created this subscriber. The reply arrives as a raw OkHttp ResponseBody,
 * is read into a JSONObject and branches on its "code" string. On "00000" it fills the owner,
 * plate, VIN and engine fields and then calls checkSubmit(true). On "10005" it clears the stored
 * login and offers a dialog that leads back to HomeActivity. Any other code hides the form and
 * shows the "info" text, and onError clears the form in the same way.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.RejestCarBean;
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

class CarConditionSubscriber extends  NewChannelSubscriber<Object>{
    /**
     * The activity whose package-visible views, dialog field and methods this subscriber reads and
     * writes; every UI change below goes through it.
     */
    final RejestCarActivity carActivity;
    CarConditionSubscriber(RejestCarActivity carActivity) {
        this.carActivity = carActivity;
    }

    /**
     * Loading.dissmiss is called before the body is read, so it still runs when reading or parsing
     * throws. JSONException and IOException are only printed, which leaves the views as they were.
     */
    @Override
    public void onNext(Object response) {
        Loading.dissmiss();
        // The cast assumes the stream emits an OkHttp ResponseBody; string() reads the whole body,
        // throws IOException on failure, and can consume the body only once.
        ResponseBody body = (ResponseBody) response;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            // A missing "code" key makes getString throw JSONException, so none of the branches
            // below runs.
            if ("00000".equals(jsonResult.getString("code"))) {
                carActivity.rejestcarLl.setVisibility(View.VISIBLE);
                RejestCarBean rejestCarBean = new Gson().fromJson(jsonResult.toString(), RejestCarBean.class);
                // All four fields follow one rule. A value that is neither null nor "" is set, and
                // setSelection(length) puts the cursor after its last character; for a plate of
                // "A12345" that is position 6. An empty value clears the field, so text from an
                // earlier lookup is not left behind.
                if (!TextUtils.isEmpty(rejestCarBean.getData().getCondition().getOwner())) {
                    carActivity.rejestcarNameEt.setText(rejestCarBean.getData().getCondition().getOwner());
                    carActivity.rejestcarNameEt.setSelection(rejestCarBean.getData().getCondition().getOwner().length());
                } else {
                    carActivity.rejestcarNameEt.setText("");
                }
                if (!TextUtils.isEmpty(rejestCarBean.getData().getCondition().getCarNo())) {
                    carActivity.rejestcarNumEt.setText(rejestCarBean.getData().getCondition().getCarNo());
                    carActivity.rejestcarNumEt.setSelection(rejestCarBean.getData().getCondition().getCarNo().length());
                } else {
                    carActivity.rejestcarNumEt.setText("");
                }
                if (!TextUtils.isEmpty(rejestCarBean.getData().getCondition().getVin())) {
                    carActivity.rejestcarCarEt.setText(rejestCarBean.getData().getCondition().getVin());
                    carActivity.rejestcarCarEt.setSelection(rejestCarBean.getData().getCondition().getVin().length());
                } else {
                    carActivity.rejestcarCarEt.setText("");
                }
                if (!TextUtils.isEmpty(rejestCarBean.getData().getCondition().getEngineNo())) {
                    carActivity.rejestcarEngineEt.setText(rejestCarBean.getData().getCondition().getEngineNo());
                    carActivity.rejestcarEngineEt.setSelection(rejestCarBean.getData().getCondition().getEngineNo().length());
                } else {
                    carActivity.rejestcarEngineEt.setText("");
                }
                // checkSubmit(true) runs only after all four fields hold the new values.
                carActivity.checkSubmit(true);
            } else {
                if ("10005".equals(jsonResult.getString("code"))) {
                    // Any earlier dialog is dismissed before the field is overwritten; otherwise
                    // it would stay on screen with no reference left to close it.
                    if (carActivity.csdDialogwithBtn != null) {
                        carActivity.csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(carActivity.mActivity, jsonResult.getString("info"));
                    // Push registration is cancelled as soon as this code arrives, before the user
                    // picks either button.
                    RegiesterPush.cancle(carActivity.mActivity);
                    carActivity.csdDialogwithBtn = new CSDDialogwithBtn(carActivity.mActivity, "提示", jsonResult.getString("info"), "取消",
                            "重新登录", true, true, false, false);
                    // Both buttons return to HomeActivity and reset the same state: "isOrder", the
                    // "USER_ID" and "LOGIN_IND" entries in the "Home" preferences, and the two
                    // static login objects on HomeApplication. The OK listener also adds a "login"
                    // extra and calls RegiesterPush.cancle a second time.
                    carActivity.csdDialogwithBtn.setNoListener(new DialogNoListener() {
                        @Override
                        public void setOnNoListener() {
                            Intent intent = new Intent(carActivity.mActivity, HomeActivity.class);
                            // CLEAR_TOP means that, if HomeActivity is already in the task, the
                            // activities above it are finished, including this one.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            carActivity.startActivity(intent);
                            SharedUtil.putString(carActivity.mActivity, "isOrder", "");
                            SharedPreferences sp = carActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                            // commit writes synchronously, so the emptied values are stored before
                            // the static fields are nulled.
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
                            // This extra is the only way the Intent differs from the other
                            // button's, and it lets HomeActivity tell the two choices apart.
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
                    // Any other code hides the result layout and empties the four fields before it
                    // shows the server's "info" text, as onError does.
                    carActivity.rejestcarLl.setVisibility(View.GONE);
                    carActivity.rejestcarNameEt.setText("");
                    carActivity.rejestcarNumEt.setText("");
                    carActivity.rejestcarCarEt.setText("");
                    carActivity.rejestcarEngineEt.setText("");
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
     * A transport or stream failure resets the form exactly like an unrecognised code, but it
     * shows no message from here.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Loading.dissmiss();
        carActivity.rejestcarLl.setVisibility(View.GONE);
        carActivity.rejestcarNameEt.setText("");
        carActivity.rejestcarNumEt.setText("");
        carActivity.rejestcarCarEt.setText("");
        carActivity.rejestcarEngineEt.setText("");
    }
}
