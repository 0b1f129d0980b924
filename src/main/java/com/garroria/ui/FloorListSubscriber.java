/*
 * Handles the JSON reply carrying floor entries for SecondShareParkingSpaceActivity. On code 00000
 * the whole reply is mapped with Gson to FloorList, and its entries are appended to the owner's
 * floorList. On code 10005 the owner's shared dialog is replaced by one whose buttons reach the
 * two static helpers through FloorListNoListener and FloorListOkListener. Otherwise the info text
 * is shown. The helpers reopen HomeActivity and clear the stored user keys, the order flag and the
 * in-memory user objects.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.FloorList;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class FloorListSubscriber extends NewChannelSubscriber<Object> {

    final SecondShareParkingSpaceActivity owner;

    FloorListSubscriber(SecondShareParkingSpaceActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(Object ob) {

        ResponseBody responseBody = (ResponseBody) ob;
        try {
            JSONObject jsonResult = new JSONObject(responseBody.string());
            if (jsonResult.getString("code").equals("00000")) {

                // Re-parses the serialized JSONObject instead of the raw body, because string()
                // has already consumed the body stream.
                FloorList responseBody1 = new Gson().fromJson(jsonResult.toString(),
                        FloorList.class);

                // Appends without clearing, so each successful reply adds its entries after any
                // already held. If getData() or the floor list were null, a NullPointerException
                // would be thrown, which neither catch clause handles.
                owner.floorList.addAll(responseBody1.getData().getFloorList());

            } else if ("10005".equals(jsonResult.getString("code"))) {
                if (owner.csdDialogwithBtn != null) {
                    owner.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(owner.mActivity, jsonResult.getString("info"));
                // Push registration is cancelled here already, before the user picks a button; the
                // ok path cancels it again.
                RegiesterPush.cancle(owner.mActivity);
                owner.csdDialogwithBtn = new CSDDialogwithBtn(owner.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                owner.csdDialogwithBtn.setNoListener(FloorListNoListener.create(this));
                owner.csdDialogwithBtn.setOkListener(FloorListOkListener.create(this));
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

    static void openHomeAfterLogout(FloorListSubscriber o) {

        Intent intent = new Intent(o.owner.mActivity, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        o.owner.startActivity(intent);
        SharedUtil.putString(o.owner.mActivity, "isOrder", "");


        SharedPreferences mFragmentSharedPreference = o.owner.getApplicationContext()
                .getSharedPreferences("Home", Context.MODE_PRIVATE);
        // commit writes synchronously, so the cleared USER_ID and LOGIN_IND are on disk before the
        // helper returns; its boolean result is ignored.
        mFragmentSharedPreference.edit().putString(
                "USER_ID", "").putString("LOGIN_IND", "").commit();


        HomeApplication.userInfo = null;
        HomeApplication.loginIdentifierBean = null;
    }

    static void openLoginAfterLogout(FloorListSubscriber o) {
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

}
