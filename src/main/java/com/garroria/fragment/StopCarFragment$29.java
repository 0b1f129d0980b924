/*
 * Handles a JSON reply for a request tied to lotId, dismissing the loading indicator first. A code
 * other than "00000" shows the reply's info text; for "10005" it shows the re-login dialog, whose
 * buttons clear the stored session and reopen HomeActivity. With "00000", the data.status field
 * picks the next step. Status "10000" opens the SecondAppointActivity route with the fragment's
 * coordinates and lotId, "10010" calls showOpenDialog for lotId, and any other status shows
 * data.title and data.content through showDialog.
 */
package com.garroria.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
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

class StopCarFragment$29 extends NewChannelSubscriber {
    final StopCarFragment fragment;
    /**
     * Captured at construction; both lot-specific branches use this value rather than any fragment
     * field.
     */
    final String lotId;

    StopCarFragment$29(StopCarFragment fragment, String lotId) {
        this.fragment = fragment;
        this.lotId = lotId;
    }

    @Override
    public void onNext(Object ob) {
        Loading.dissmiss();
        try {
            JSONObject jsonObject = new JSONObject(((ResponseBody) ob).string());
            // data is read only after code is "00000", so error replies without a data object
            // cannot throw on it.
            if (!jsonObject.getString("code").equals("00000")) {
                if ("10005".equals(jsonObject.getString("code"))) {
                    if (this.fragment.csdDialogwithBtn != null) {
                        this.fragment.csdDialogwithBtn.dismiss();
                    }
                    Loading.showMessage(this.fragment.mActivity, jsonObject.getString("info"));
                    RegiesterPush.cancle(this.fragment.mActivity);
                    this.fragment.csdDialogwithBtn = new CSDDialogwithBtn(this.fragment.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);
                    this.fragment.csdDialogwithBtn.setNoListener(StopCarFragment$29$$Lambda$1.lambdaFactory$(this));
                    this.fragment.csdDialogwithBtn.setOkListener(StopCarFragment$29$$Lambda$2.lambdaFactory$(this));
                    this.fragment.csdDialogwithBtn.show();
                } else {
                    Loading.showMessage(this.fragment.mActivity, jsonObject.getString("info"));
                }
            } else if ("10000".equals(jsonObject.getJSONObject("data").getString("status"))) {
                Bundle bundle = new Bundle();
                // mLatitude and mLongitude are read when the reply arrives, not when the request
                // was made.
                bundle.putString("lat", this.fragment.mLatitude + "");
                bundle.putString("lng", this.fragment.mLongitude + "");
                bundle.putString("id", this.lotId);
                ARouter.getInstance().build("/ui/SecondAppointActivity").with(bundle).greenChannel().navigation();
            } else if ("10010".equals(jsonObject.getJSONObject("data").getString("status"))) {
                this.fragment.showOpenDialog(this.lotId);
            } else {
                // Fallback for every other status: a reply lacking title or content throws here
                // and no dialog appears.
                this.fragment.showDialog(jsonObject.getJSONObject("data").getString("title"), jsonObject.getJSONObject("data").getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * No-button path: clears the stored session and returns to HomeActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, without a login request.
     */
    static void _lambda$onNext$0(StopCarFragment$29 outer) {
        Intent intent = new Intent(outer.fragment.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        outer.fragment.startActivity(intent);
        SharedUtil.putString(outer.fragment.mActivity, "isOrder", "");
        SharedPreferences sp = outer.fragment.getActivity().getSharedPreferences("Home", Context.MODE_PRIVATE);
        // The emptied preferences are written synchronously by commit() before the static user
        // fields are cleared.
        sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Ok-button counterpart of the method above: adds a "login" extra to the intent and cancels
     * push registration again after clearing.
     */
    static void _lambda$onNext$1(StopCarFragment$29 outer) {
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
        // Keeps the parent's error handling and only adds hiding the loading indicator.
        super.onError(e);
        Loading.dissmiss();
    }
}
