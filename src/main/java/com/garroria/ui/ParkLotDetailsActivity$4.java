/*
 * Fetches the default car number for ParkLotDetailsActivity and writes the result straight into
 * the activity's fields and views. onNext reads the raw body as JSON and branches on its code. On
 * 00000 it stores the parsed car data in dataBean and shows its number. On 10005 it replaces any
 * open csdDialogwithBtn with a re-login dialog. Any other code shows the server's info text. Both
 * onNext and onError end by calling checkAppoint, and onError also resets the label to its
 * placeholder text.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.R;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.DefalutCarNo;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

// 获取默认车牌
class ParkLotDetailsActivity$4 extends NewChannelSubscriber<Object> {

    ParkLotDetailsActivity$4(ParkLotDetailsActivity parkLotDetailsActivity) {
        this.activity = parkLotDetailsActivity;
    }
    /**
     * Activity whose public fields and views this subscriber reads and overwrites.
     */
    final ParkLotDetailsActivity activity;

    @Override
    public void onNext(Object ob) {
        // The cast assumes the request delivers an OkHttp ResponseBody. string() consumes the
        // whole body, so it is read once here and reused through jsonResult.
        ResponseBody body = (ResponseBody) ob;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                DefalutCarNo o = new Gson().fromJson(jsonResult.toString(), DefalutCarNo.class);
                // When data is null, the earlier dataBean is kept and only the label reverts to
                // the placeholder text and color.
                if (o.getData() != null) {
                    activity.dataBean = o.getData();
                    // The view may be null, so every label write in this class is guarded.
                    if (null != activity.parklotdetailsCarnum) {
                        activity.parklotdetailsCarnum.setText(o.getData().getCarNo());
                        activity.parklotdetailsCarnum.setTextColor(activity.getResources().getColor(R.color.home_tv_3color));
                    }

                } else {
                    if (null != activity.parklotdetailsCarnum) {
                        activity.parklotdetailsCarnum.setText("请选择车牌");
                        activity.parklotdetailsCarnum.setTextColor(activity.getResources().getColor(R.color.search_etbg));
                    }

                }
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // The old dialog held in this field is dismissed before the field is overwritten,
                // so it is not left showing once replaced.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                // Push registration is cancelled here before the user picks a button, and the ok
                // listener cancels it a second time.
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false,
                        false);
                // The no listener returns to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP and clears
                // the isOrder flag, USER_ID, LOGIN_IND and the static user state. commit writes
                // synchronously before the lambda returns.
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
                // This listener does the same clean-up as the no listener, but also passes the
                // login extra to HomeActivity.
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
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after every branch, including a caught JSON or read failure.
        activity.checkAppoint();
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        // checkAppoint runs before the label reset, and the reset replaces any car number shown by
        // an earlier success.
        activity.checkAppoint();
        if (null != activity.parklotdetailsCarnum) {
            activity.parklotdetailsCarnum.setText("请选择车牌");
            activity.parklotdetailsCarnum.setTextColor(activity.getResources().getColor(R.color.search_etbg));
        }
    }
}
