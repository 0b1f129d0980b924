/*
 * Handles the server reply to a rent-payment request made from RentSpaceDetailsActivity and drives
 * that activity's UI from it. onNext parses the body as JSON and branches on its "code" field. On
 * "00000" it opens a RentPayDialog whose callbacks hand payment or a list refresh back to the
 * activity. On "10005" it clears the stored login and offers a dialog that returns to
 * HomeActivity, and any other code shows the "info" text. The loading indicator is dismissed on
 * both the reply path and the error path, and this class writes the activity's rentPayDialog
 * field.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.OrderPay;
import com.garroria.bean.PayOrder;
import com.garroria.bean.RentPay;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;
import com.garroria.utils.view.dialog.RentPayDialog;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class RentPaySubscriber extends NewChannelSubscriber {
    final RentSpaceDetailsActivity rentSpaceDetailsActivity;
    /**
     * Passed to the dialog with its last character removed, so it must hold at least one
     * character.
     */
    final String finalCarId;

    RentPaySubscriber(RentSpaceDetailsActivity rentSpaceDetailsActivity, String finalCarId) {
        this.rentSpaceDetailsActivity = rentSpaceDetailsActivity;
        this.finalCarId = finalCarId;
    }

    @Override
    public void onNext(Object o) {
        Loading.dissmiss();
        // The channel must emit an OkHttp ResponseBody, or the cast throws ClassCastException.
        // string() consumes the body, so it is read only once, here.
        ResponseBody s = (ResponseBody) o;
        try {
            JSONObject jsonObject = new JSONObject(s.string());
            if (jsonObject.getString("code").equals("00000")) {

                // The whole reply is parsed again by Gson into RentPay; the org.json object was
                // only needed to read the code.
                RentPay rentPay = new Gson().fromJson(jsonObject.toString(), RentPay.class);
                if (rentPay.getData() != null) {
                    // Stored on the activity so the callbacks below can dismiss it. The car id
                    // loses its last character, e.g. "ab1" becomes "ab"; an empty id throws
                    // StringIndexOutOfBoundsException here.
                    rentSpaceDetailsActivity.rentPayDialog = new RentPayDialog(rentSpaceDetailsActivity.mActivity, rentPay, rentSpaceDetailsActivity.spaceRentId, finalCarId.substring(0, finalCarId.length() - 1));
                    rentSpaceDetailsActivity.rentPayDialog.setOnItentClick(new RentPayDialog.onIntentListener() {
                        @Override
                        public void onIntent(List<PayOrder.DataBean.CouponListBean> couponListBean, String s) {
                        }

                        // A failed payment closes the dialog and reloads the space list.
                        @Override
                        public void onFaile() {
                            rentSpaceDetailsActivity.rentPayDialog.dismiss();
                            rentSpaceDetailsActivity.getSpaceList();
                        }

                        @Override
                        public void payWx(OrderPay.DataBean wechate) {
                            rentSpaceDetailsActivity.rentPayDialog.dismiss();
                            rentSpaceDetailsActivity.payWeixin(wechate);
                        }

                        @Override
                        public void payAlipay(String str) {
                            rentSpaceDetailsActivity.rentPayDialog.dismiss();
                            rentSpaceDetailsActivity.payByAl(str);
                        }

                        // Submitting reloads the list but leaves the dialog open, unlike the other
                        // callbacks.
                        @Override
                        public void onSubmit() {
                            rentSpaceDetailsActivity.getSpaceList();
                        }
                    });
                    rentSpaceDetailsActivity.rentPayDialog.show();
                } else {
                    Loading.showMessage(rentSpaceDetailsActivity.mActivity, jsonObject.getString("info"));
                }

            } else if ("10005".equals(jsonObject.getString("code"))) {
                // The server rejected the login: offer to log in again
                Loading.showMessage(rentSpaceDetailsActivity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(rentSpaceDetailsActivity.mActivity);
                CSDDialogwithBtn dialogwithBtn = new com.garroria.utils.view.dialog.CSDDialogwithBtn(rentSpaceDetailsActivity.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                // Cancel still logs out locally: it returns to HomeActivity, clearing activities
                // above it, and blanks isOrder, USER_ID, LOGIN_IND and the static user fields.
                dialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(rentSpaceDetailsActivity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rentSpaceDetailsActivity.mActivity.startActivity(intent);
                    SharedUtil.putString(rentSpaceDetailsActivity.mActivity, "isOrder", "");
                    SharedPreferences preferences = rentSpaceDetailsActivity.mActivity.getSharedPreferences("Home", Context.MODE_PRIVATE);
                    // commit() writes synchronously, so the blank values are stored before the
                    // static user fields are cleared.
                    preferences.edit()
                            .putString("USER_ID", "")
                            .putString("LOGIN_IND", "")
                            .commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                // Does the same clearing as cancel, but adds the "login" extra for HomeActivity
                // and calls RegiesterPush.cancle a second time.
                dialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(rentSpaceDetailsActivity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    rentSpaceDetailsActivity.mActivity.startActivity(intent);
                    SharedUtil.putString(rentSpaceDetailsActivity.mActivity, "isOrder", "");
                    SharedPreferences preferences = rentSpaceDetailsActivity.mActivity.getSharedPreferences("Home", Context.MODE_PRIVATE);
                    preferences.edit()
                            .putString("USER_ID", "")
                            .putString("LOGIN_IND", "")
                            .commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(rentSpaceDetailsActivity.mActivity);
                });
                dialogwithBtn.show();
            } else {
                Loading.showMessage(rentSpaceDetailsActivity.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e) {
            // A malformed body or a missing "code" or "info" key ends here with only a stack
            // trace; the loading indicator is already dismissed.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first; the loading indicator is then closed so it does
        // not stay on screen after a failed request.
        super.onError(e);
        Loading.dissmiss();
    }
}
