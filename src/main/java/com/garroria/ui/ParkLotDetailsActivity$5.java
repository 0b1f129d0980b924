/*
 * Loads parking-space details for ParkLotDetailsActivity. onNext hides the loading indicator, then
 * on code 00000 stores the parsed data in spaceBean and hands it to setData. On 10005 it swaps in
 * a re-login dialog, and on any other code it calls setDataVisible and shows the info text.
 * ParkLotDetailsActivity$6 later reads spaceBean for its end and current times, so the reservation
 * step depends on this load. Both callbacks finish with checkAppoint.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.SpaceDetails;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

// 获取车位详情
class ParkLotDetailsActivity$5 extends NewChannelSubscriber<Object> {

    ParkLotDetailsActivity$5(ParkLotDetailsActivity parkLotDetailsActivity) {
        this.activity = parkLotDetailsActivity;
    }

    final ParkLotDetailsActivity activity;

    @Override
    public void onNext(Object ob) {
        // Dismissed before parsing, so the indicator goes away on every outcome, including a
        // caught parse failure.
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) ob;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                SpaceDetails o = new Gson().fromJson(jsonResult.toString(), SpaceDetails.class);
                // Assigned before setData runs, so spaceBean is already current inside it. A null
                // data object is stored and passed on unchanged.
                activity.spaceBean = o.getData();
                activity.setData(o.getData());
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // Same re-login flow as in ParkLotDetailsActivity$4: dismiss the old dialog, show
                // info, cancel push registration, then build and show a new dialog.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false,
                        false);
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences prefer = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    prefer.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences prefer = activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    prefer.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(activity.mActivity);
                });
                activity.csdDialogwithBtn.show();
            } else {
                // setDataVisible runs on this path and in onError, but not after a successful
                // setData.
                activity.setDataVisible();
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        activity.checkAppoint();

    }

    @Override
    public void onError(Throwable throwable) {
        // No message is shown beyond what the base onError does. The rest mirrors onNext's failure
        // branch: hide the indicator, call checkAppoint, then call setDataVisible.
        super.onError(throwable);
        Loading.dissmiss();
        activity.checkAppoint();
        activity.setDataVisible();
    }
}
