/*
 * Fills the owning ShareCarActivity's floor list from a server reply, with the JSON "code" field
 * choosing the path. On "00000" the parsed FloorList entries are appended to activity.floorList.
 * activity.selectionFloor is then pointed at the entry whose picker text equals a fixed label.
 * "10005" clears the saved login state through a dialog, and any other code shows the "info" text.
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

 class ShareCarFloorSubscriber extends NewChannelSubscriber<Object> {

    /**
     * The subscriber writes floorList, selectionFloor and csdDialogwithBtn on this activity
     * directly.
     */
    final ShareCarActivity activity;

    ShareCarFloorSubscriber(ShareCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object ob) {

        // This cast is unchecked; an emission that is not a ResponseBody throws before the try
        // block.
        final ResponseBody body = (ResponseBody) ob;

        try {
            // The stream is consumed here. Read or parse errors are only printed, leaving
            // floorList and selectionFloor as they were.
            JSONObject jsonResult = new JSONObject(body.string());
            if (jsonResult.getString("code").equals("00000")) {
                FloorList object = new Gson().fromJson(jsonResult.toString(), FloorList.class);
                // addAll appends to whatever the list already holds. A null from getData or
                // getFloorList raises NullPointerException, which neither catch block handles.
                activity.floorList.addAll(object.getData().getFloorList());
                // The scan covers the whole list and keeps overwriting, so the last match wins.
                // With entries [A, label, B, label] selectionFloor ends at 3; with no match it
                // keeps its earlier value.
                for (int i = 0; i < activity.floorList.size(); i++) {
                    if ("地下1层".equals(activity.floorList.get(i).getPickerViewText())) {
                        activity.selectionFloor =i;
                    }
                }
            } else if ("10005".equals(jsonResult.getString("code"))) {
                // Close any visible dialog before the shared field is replaced, so the old one is
                // not left showing.
                if (activity.csdDialogwithBtn != null) activity.csdDialogwithBtn.dismiss();
                Loading.showMessage(activity.mActivity, jsonResult.getString("info"));
                RegiesterPush.cancle(activity.mActivity);
                activity.csdDialogwithBtn = new CSDDialogwithBtn(activity.mActivity, "提示", jsonResult.getString("info"), "取消", "重新登录", true, true, false, false);
                // The cancel button only navigates home and blanks the stored ids and static user
                // fields. The OK button below also passes the "login" extra and cancels push once
                // more.
                activity.csdDialogwithBtn.setNoListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences share =
                            activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    share.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
                    HomeApplication.userInfo = null;
                    HomeApplication.loginIdentifierBean = null;
                });
                activity.csdDialogwithBtn.setOkListener(() -> {
                    Intent intent = new Intent(activity.mActivity, HomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("login","login");
                    activity.startActivity(intent);
                    SharedUtil.putString(activity.mActivity, "isOrder", "");
                    SharedPreferences share =
                            activity.getApplicationContext().getSharedPreferences("Home", Context.MODE_PRIVATE);
                    share.edit().putString("USER_ID", "").putString("LOGIN_IND", "").commit();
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
    }
}
