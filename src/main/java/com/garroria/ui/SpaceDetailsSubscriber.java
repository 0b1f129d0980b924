/*
 * Handles the server reply when RentSpaceDetailsActivity loads the details of a rental space.
 * onNext parses the body as JSON and branches on "code". On "00000" it deserializes the reply into
 * RentSpaceDetails, stores it on the activity and passes its data to setSpaceData. On "10005" it
 * replaces any earlier login dialog with one that clears the stored login, and other codes show
 * the "info" text. The loading indicator is dismissed before parsing and again on error.
 */
package com.garroria.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garroria.HomeApplication;
import com.garroria.base.rx.NewChannelSubscriber;
import com.garroria.bean.RentSpaceDetails;
import com.garroria.utils.data.Loading;
import com.garroria.utils.data.SharedUtil;
import com.garroria.utils.push.RegiesterPush;
import com.garroria.utils.view.dialog.CSDDialogwithBtn;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

class SpaceDetailsSubscriber extends NewChannelSubscriber<Object>{
    final RentSpaceDetailsActivity rentSpaceDetailsActivity;

    SpaceDetailsSubscriber(RentSpaceDetailsActivity rentSpaceDetailsActivity) {
        this.rentSpaceDetailsActivity = rentSpaceDetailsActivity;
    }

    @Override
    public void onNext(Object ob) {
        Loading.dissmiss();
        // Any emitted object other than a ResponseBody fails this cast; string() consumes the
        // body, so it is read once.
        ResponseBody s = (ResponseBody) ob;
        try {
            JSONObject jsonObject = new JSONObject(s.string());
            if (jsonObject.getString("code").equals("00000")) {

                // The full reply stays on the activity's sellSpaceDetails field, and only its data
                // part goes to setSpaceData.
                rentSpaceDetailsActivity.sellSpaceDetails = new Gson().fromJson(jsonObject.toString(), RentSpaceDetails.class);
                rentSpaceDetailsActivity.setSpaceData(rentSpaceDetailsActivity.sellSpaceDetails.getData());

            } else if ("10005".equals(jsonObject.getString("code"))) {
                // The server rejected the login: offer to log in again
                if (rentSpaceDetailsActivity.csdDialogwithBtn != null) {
                    // The dialog is kept on the activity, so an earlier one is closed first and
                    // repeated 10005 replies do not stack dialogs.
                    rentSpaceDetailsActivity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(rentSpaceDetailsActivity.mActivity, jsonObject.getString("info"));
                RegiesterPush.cancle(rentSpaceDetailsActivity.mActivity);
                rentSpaceDetailsActivity.csdDialogwithBtn = new com.garroria.utils.view.dialog.CSDDialogwithBtn(rentSpaceDetailsActivity.mActivity, "提示", jsonObject.getString("info"), "取消", "重新登录", true, true, false, false);

                // This starts HomeActivity from the activity itself and reads preferences through
                // the application context; both buttons clear the same stored values.
                rentSpaceDetailsActivity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(rentSpaceDetailsActivity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    rentSpaceDetailsActivity.startActivity(intent);
                    SharedUtil.putString(rentSpaceDetailsActivity.mActivity, "isOrder", "");
                    SharedPreferences preferences = rentSpaceDetailsActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    // commit() writes synchronously, so USER_ID and LOGIN_IND are blank before the
                    // static user fields are set to null.
                    preferences.edit()
                            .putString("USER_ID", "")
                            .putString("LOGIN_IND", "")
                            .commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                // Adds the "login" extra, which the cancel button omits, and calls
                // RegiesterPush.cancle again after clearing.
                rentSpaceDetailsActivity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(rentSpaceDetailsActivity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    rentSpaceDetailsActivity.startActivity(intent);
                    SharedUtil.putString(rentSpaceDetailsActivity.mActivity, "isOrder", "");
                    SharedPreferences preferences = rentSpaceDetailsActivity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    preferences.edit()
                            .putString("USER_ID", "")
                            .putString("LOGIN_IND", "")
                            .commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(rentSpaceDetailsActivity.mActivity);
                });
                rentSpaceDetailsActivity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(rentSpaceDetailsActivity.mActivity, jsonObject.getString("info"));
            }
        } catch (JSONException e1) {
            // A malformed body or a missing key is only logged here, leaving the screen without
            // new data.
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The base class handles the error first; the loading indicator is then closed.
        super.onError(throwable);
        Loading.dissmiss();
    }
}
