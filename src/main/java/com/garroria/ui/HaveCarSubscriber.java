/*
 * Handles a JSON reply for SecondShareParkingSpaceActivity. After hiding the progress indicator it
 * reads the code. On 00000 it maps the reply to HaveCarBean with Gson and hands its data to the
 * owner. On 10005 it swaps the owner's shared dialog for one whose buttons reach the static
 * helpers through HaveCarNoListener and HaveCarOkListener. Any other code shows the info text. The
 * helpers reopen HomeActivity and erase the saved user keys, the order flag and the in-memory user
 * objects.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.HaveCarBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class HaveCarSubscriber extends NewChannelSubscriber<Object> {

    final SecondShareParkingSpaceActivity owner;

    HaveCarSubscriber(SecondShareParkingSpaceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object ob) {
        Loading.dissmiss();
        ResponseBody responseBody = (ResponseBody) ob;
        try {
            // A missing code or info key throws JSONException, and an unreadable body throws
            // IOException. Both are only printed, and the indicator has already been hidden.
            JSONObject jsonResult = new JSONObject(responseBody.string());
            if (jsonResult.getString("code").equals("00000")) {


                // Gson works from the JSONObject's string form because responseBody.string() has
                // already drained the body.
                HaveCarBean o = new Gson().fromJson(jsonResult.toString(), HaveCarBean.class);


                // A reply without data changes nothing. Otherwise the bean is stored in dataBean
                // first, so it is already set when setData runs.
                if (o.getData() != null) {
                    owner.dataBean = o.getData();
                    owner.setData(o.getData());
                }

            } else if ("10005".equals(jsonResult.getString("code"))) {
                if (owner.csdDialogwithBtn != null) {
                    owner.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(owner.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(owner.mActivity);
                owner.csdDialogwithBtn = new CSDDialogwithBtn(owner.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                owner.csdDialogwithBtn.setNoListener(HaveCarNoListener.create(this));
                owner.csdDialogwithBtn.setOkListener(HaveCarOkListener.create(this));
                owner.csdDialogwithBtn.show();
            } else {

                Loading.showMessage(owner.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void openHomeAfterLogout(HaveCarSubscriber o) {

        Intent intent = new Intent(o.owner.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        o.owner.startActivity(intent);
        SharedUtil.putString(o.owner.mActivity, "isOrder", "");


        SharedPreferences mFragmentSharedPreference = o.owner.getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE);
        mFragmentSharedPreference.edit().putString(
                "USER_ID", "").putString("LOGIN_IND", "").commit();


        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    /**
     * Same as openHomeAfterLogout, except for the login extra on the intent and a second push
     * cancel after the stored state is wiped.
     */
    static void openLoginAfterLogout(HaveCarSubscriber o) {
        Intent intent = new Intent(o.owner.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("login", "login");
        o.owner.startActivity(intent);

        SharedUtil.putString(o.owner.mActivity, "isOrder", "");


        SharedPreferences mFragmentSharedPreference = o.owner.getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE);
        mFragmentSharedPreference.edit().putString(
                "USER_ID", "").putString("LOGIN_IND", "").commit();


        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
        RegiesterPush.cancle(o.owner.mActivity);
    }

    @Override
    public void onError(Throwable e) {
        // Delegates error handling to the base subscriber first, then hides the progress indicator
        // shown for the request.
        super.onError(e);
        Loading.dissmiss();
    }
}
