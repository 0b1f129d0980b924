/*
 * Loads the details of a space for sale into SellSpaceMapActivity: the reply body is read once as
 * JSON and branched on its "code" field. On code 00000, Gson maps the reply to SellSpaceDetails
 * and stores it in the activity's sellSpaceDetails field, and its data is then shown through
 * setSpaceData. SellOrderSubscriber later reads the spaceSellId from that field. Code 10005 runs
 * the shared re-login dialog flow, and other codes show the info text.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.SellSpaceDetails;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SellSpaceDetailsSubscriber extends NewChannelSubscriber<Object> {
    final SellSpaceMapActivity  outer;
    SellSpaceDetailsSubscriber(SellSpaceMapActivity outer) {
        this.outer = outer;
    }
    @Override
    public void onNext(Object o) {
        // Called before parsing, so it runs even when the body cannot be read or parsed.
        Loading.dissmiss();
        ResponseBody body = (ResponseBody) o;

        try {
            JSONObject jsonObject = new JSONObject(body.string());
            if (jsonObject.getString("code").equals("00000")) {
                // Stored before setSpaceData, and it overwrites any earlier details, so a later
                // sell order reply uses the space loaded most recently.
                outer.sellSpaceDetails = new Gson().fromJson(jsonObject.toString(), SellSpaceDetails.class);
                outer.setSpaceData(outer.sellSpaceDetails.getData());

            } else if ("10005".equals(jsonObject.getString("code"))) {
                // Keeps at most one re-login dialog in the activity's shared field by dismissing
                // the previous one first.
                if (outer.csdDialogwithBtn != null) {
                    outer.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
                // Runs as soon as the code is seen, whichever button is picked later.
                RegiesterPush.cancle(outer.mActivity);

                outer.csdDialogwithBtn = new CSDDialogwithBtn(outer.mActivity, "提示",
                        jsonObject.getString("info"), "取消",
                        "重新登录", true, true, false, false);
                // No button returns to HomeActivity without the login extra; the Ok button below
                // adds the "login" extra and cancels push again. Both clear the same stored values
                // and static fields.
                outer.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(outer.mActivity,HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    outer.startActivity(intent);
                    SharedUtil.putString(outer.mActivity, "isOrder", "");
                    SharedPreferences userIdConfig = outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    userIdConfig.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                outer.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(outer.mActivity,HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login","login");
                    outer.startActivity(intent);
                    SharedUtil.putString(outer.mActivity, "isOrder", "");
                    SharedPreferences userIdConfig = outer.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    userIdConfig.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(outer.mActivity);
                });
                outer.csdDialogwithBtn.show();

            } else {
                // Other codes leave sellSpaceDetails unchanged and only show the info text.
                Loading.showMessage(outer.mActivity, jsonObject.getString("info"));
            }

        } catch (JSONException e) {
            // Read and parse errors are only printed, so sellSpaceDetails keeps its previous
            // value.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Unlike the other two subscribers, this one also calls Loading.dissmiss on error, after
        // the parent's handling.
        Loading.dissmiss();
    }
}
