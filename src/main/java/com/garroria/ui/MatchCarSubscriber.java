/*
 * Parses the raw response body as JSON and branches on its code string: 00000 hands the floor list
 * to the activity's popup, 10005 clears the stored login state behind a cancel or re-login dialog,
 * and any other code shows the server's info text. It works entirely by writing fields and calling
 * methods on the owning SecondShareCarActivity, such as spaceId, csdDialogwithBtn and
 * setPopWindow.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.MatchCarBean;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车位分享 请求楼层列表
 */
class MatchCarSubscriber extends NewChannelSubscriber<Object> {
    final  SecondShareCarActivity outer;

    MatchCarSubscriber(SecondShareCarActivity outer) {
        this.outer=outer;
    }

    @Override
    public void onNext(Object ob) {
        // The cast assumes the upstream emits an okhttp3 ResponseBody; body.string() reads and
        // consumes the body, so it can be read only once here.
        ResponseBody body = (ResponseBody) ob;
        try {
            JSONObject jsonResult = new JSONObject(body.string());
            // A missing code key throws JSONException, which is caught below and only printed,
            // leaving the UI unchanged.
            if (jsonResult.getString("code").equals("00000")) {
                MatchCarBean o=new Gson().fromJson(jsonResult.toString(),MatchCarBean.class);
                // A null or empty list clears spaceId and passes null to setPopWindow, so the
                // popup is never handed an empty list.
                if (o.getData().getFloorList() != null && o.getData().getFloorList().size() > 0) {
                    outer.setPopWindow(o.getData().getFloorList());
                } else {
                    outer.spaceId = "";
                    outer.setPopWindow(null);
                }
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // Any dialog already held in the shared field is dismissed before it is replaced,
                // so only one is left showing.
                if (outer.csdDialogwithBtn != null) {
                    outer.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(outer.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(outer.mActivity);
                outer.csdDialogwithBtn = new CSDDialogwithBtn(outer.mActivity, "提示", jsonResult.getString("info"), "取消",
                        "重新登录", true, true, false, false);
                // Cancel returns to HomeActivity with CLEAR_TOP, then blanks isOrder, USER_ID and
                // LOGIN_IND (commit writes synchronously) and nulls the static user fields.
                outer.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(outer.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    outer.startActivity(intent);
                    SharedUtil.putString(outer.mActivity, "isOrder", "");
                    SharedPreferences sp = outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;

                });
                // Re-login does the same clearing but adds the login extra and cancels push
                // registration a second time.
                outer.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(outer.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    outer.startActivity(intent);
                    SharedUtil.putString(outer.mActivity, "isOrder", "");
                    SharedPreferences sp = outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    sp.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(outer.mActivity);
                });
                outer.csdDialogwithBtn.show();
            }

            else {
                Loading.showMessage(outer.mActivity, jsonResult.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
