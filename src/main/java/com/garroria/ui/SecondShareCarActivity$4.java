/*
 * Handles the floor-list response for the owning activity, branching on the JSON "code" string. On
 * "00000" it appends the decoded floors to the activity's floorList and moves selectionFloor to
 * the entry whose picker text equals a fixed label. "10005" shows a cancel/re-login dialog whose
 * handlers send the user back to HomeActivity with the stored login data cleared. Other codes only
 * show the server's "info" text.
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

class SecondShareCarActivity$4 extends NewChannelSubscriber<Object> {
    /**
     * Shared with the activity: floorList, selectionFloor, csdDialogwithBtn and mActivity are all
     * read or replaced here.
     */
    final SecondShareCarActivity activity;

    SecondShareCarActivity$4(SecondShareCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {
        ResponseBody body = (ResponseBody) ob;

        JSONObject json = null;
        try {
            // Parse and read failures are only printed, so floorList and selectionFloor stay
            // untouched on a bad body.
            json = new JSONObject(body.string());

            if (json.getString("code").equals("00000")) {

                Gson gson = new Gson();
                FloorList mainListInfo = gson.fromJson(json.toString(), FloorList.class);

                // addAll appends, so entries already in the list are kept and the scan below also
                // covers them.
                activity.floorList.addAll(mainListInfo.getData().getFloorList());

                // The scan covers the whole list and keeps the last match. For example, with four
                // entries and the label at index 2, selectionFloor becomes 2. With no match,
                // selectionFloor keeps its previous value.
                for (int j = 0; j < activity.floorList.size(); j++) {

                    if ("地下1层".equals(activity.floorList.get(j).getPickerViewText())) {
                        activity.selectionFloor = j;
                    }
                }
            } else if ("10005".equals(json.getString("code"))) {
                // Close the previous prompt so that replacing the field does not leave an
                // unreachable dialog showing.
                if (activity.csdDialogwithBtn != null) {
                    activity.csdDialogwithBtn.dismiss();
                }
                Loading.showMessage(activity.mActivity,  json.getString("info"));
                // Push registration is cancelled as soon as this code arrives, before the user
                // picks either button.
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", json.getString("info"), "取消", "重新登录", true, true, false, false);
                // Cancel path: back to HomeActivity with the activities above it cleared. It
                // blanks "isOrder", USER_ID and LOGIN_IND and drops the cached user objects, but
                // it does not ask for a login.
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder","");
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(
                            "Home", Context.MODE_PRIVATE);
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "")
                            .commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                // Re-login path: the same reset as the cancel path, plus a "login" extra for
                // HomeActivity and one more push-registration cancel.
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login", "login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder","");
                    SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences(
                            "Home", Context.MODE_PRIVATE);
                    // commit() stores the blanked IDs synchronously, before the static user fields
                    // are nulled.
                    preferences.edit().putString("USER_ID", "").putString("LOGIN_IND", "")
                            .commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                    RegiesterPush.cancle(activity.mActivity);
                });

                activity.csdDialogwithBtn.show();
            } else {
                Loading.showMessage(activity.mActivity, json.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
