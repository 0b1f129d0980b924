/*
 * Handles the response to an order action for a StopCarFragment and picks the next step from the
 * fragment's current orderBean. On "00000" it either reloads the order with getOrder("") or opens
 * the pay dialog. On "10005" it clears stored login values through the shared two-button dialog,
 * and on any other code it shows the server's info and reloads with the fragment's isOrder value.
 * Both onNext and onError dismiss the loading indicator first.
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

/**
 * This extends the raw NewChannelSubscriber type, so onNext takes Object and casts it to
 * ResponseBody.
 */
class OrderSubscriber extends NewChannelSubscriber {
    final StopCarFragment fragment;

    OrderSubscriber(StopCarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object result) {
        Loading.dissmiss();
        ResponseBody responseBody = (ResponseBody) result;
        try {
            JSONObject jsonObject = new JSONObject(responseBody.string());
            if (jsonObject.getString("code").equals("00000")) {
                // orderBean is read when the response arrives, not when the request was sent.
                // Example: status 1 reloads, status 0 with "0.00" reloads, and status 0 with
                // "12.5" or any other status opens the pay dialog.
                if (fragment.orderBean.getCarIoStatus() == 1) {
                    fragment.getOrder("");
                } else if (fragment.orderBean.getCarIoStatus() == 0 && Double.parseDouble(fragment.orderBean.getAmount()) <= 0){
                    fragment.getOrder("");
                } else {
                    fragment.showPayDialog();
                }
            } else if ("10005".equals(jsonObject.getString("code"))) {
                // The previous dialog is dismissed before the shared field is reassigned.
                if (fragment.csdDialogwithBtn != null) {
                    fragment.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(fragment.mActivity, jsonObject.getString("info"));
                // Push registration is cancelled as soon as this code arrives.
                RegiesterPush.cancle(fragment.mActivity);
                fragment.csdDialogwithBtn = new CSDDialogwithBtn(fragment.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                // Both handlers return to HomeActivity, blank isOrder, USER_ID and LOGIN_IND, and
                // null the static login objects; the OK handler also passes "login" and cancels
                // push again.
                fragment.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(fragment.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                    SharedUtil.putString(fragment.mActivity, "isOrder", "");
                    SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                fragment.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(fragment.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    fragment.startActivity(intent);
                    SharedUtil.putString(fragment.mActivity, "isOrder", "");
                    SharedPreferences sharedPreferences = fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(fragment.mActivity);
                });
                fragment.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(fragment.mActivity, jsonObject.getString("info"));
                // After the message, the order is reloaded with fragment.isOrder rather than the
                // empty string used on success.
                fragment.getOrder(fragment.isOrder);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable exception) {
        // Stream errors only end the loading state; this override adds no reload and no message.
        super.onError(exception);
        Loading.dissmiss();
    }
}
